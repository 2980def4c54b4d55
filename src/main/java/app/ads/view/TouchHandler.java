package app.ads.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * One listener class for two views, chosen by kind; any kind other than 0 is treated as the pager.
 */
public final class TouchHandler implements View.OnTouchListener {
    // 0: touch on the video opens the ad, otherwise: touch on the image pager
    public final int kind;
    public final VideoAdView owner;

    public TouchHandler(VideoAdView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            // The ad is opened once per gesture, when the touch is lifted.
            case 0:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    owner.onInstallClick();
                }
                // Returning false leaves the event unconsumed, so the view still handles the
                // gesture itself.
                return false;
            default:
                owner.pager.release();
                owner.pager.resetScrollDuration();
                return false;
        }
    }
}
