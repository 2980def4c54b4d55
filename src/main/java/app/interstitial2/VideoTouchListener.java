/*
 * Touch handler for VerticalVideoInterstitial. Mode 0, set on the video, turns a lifted touch into
 * a click-through. Any other mode, set on the fallback pager, releases the pager and resets its
 * scroll duration on every touch event.
 */
package app.interstitial2;

import android.view.MotionEvent;
import android.view.View;

public final class VideoTouchListener implements View.OnTouchListener {
    public final VerticalVideoInterstitial owner;
    public final int action;

    public VideoTouchListener(VerticalVideoInterstitial owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(action) {
            case 0:
                // Lifting a touch from the video counts as a click on the ad
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    owner.openClickThrough();
                }
                // Returning false leaves the event unconsumed, so the view still handles it.
                return false;
            default:
                owner.viewPager.release();
                owner.viewPager.resetScrollDuration();
                return false;
        }
    }
}
