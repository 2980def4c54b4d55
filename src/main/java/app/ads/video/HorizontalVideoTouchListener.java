/*
 * Routes touches from a view of HorizontalVideoActivity by kind. With kind 0, used on the video, a
 * finger lift counts as an ad click; with any other kind, used on the fallback pager, every touch
 * event calls release and resetScrollDuration on the pager. onTouch returns false in every case,
 * so the touched view still handles the event, and the pager can still be swiped.
 */
package app.ads.video;

import android.view.MotionEvent;
import android.view.View;

public final class HorizontalVideoTouchListener implements View.OnTouchListener {

    public final int kind;
    public final HorizontalVideoActivity activity;

    public HorizontalVideoTouchListener(HorizontalVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind){
            case 0:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    activity.handleAdClick();
                }

            break;

            default:{
                {
                    final HorizontalVideoActivity mActivity = activity;
                    mActivity.imagePager.release();
                    mActivity.imagePager.resetScrollDuration();
                    return false;
                }
            }

        }
        return false;
    }
}
