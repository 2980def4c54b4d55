package app.interstitial2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Type 0 opens the click-through when a touch is lifted; any other type resets the pager scroll.
 * It never consumes the touch.
 */
public final class SlideTouchListener implements View.OnTouchListener {

    public final int type;
    
    public final HorizontalVideoInterstitial host;

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (type) {
            case 0: {
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    this.host.openClickThrough();
                }
                return false;
            }
            default: {
                final HorizontalVideoInterstitial host = this.host;
                host.viewPager.release();
                host.viewPager.resetScrollDuration();
                return false;
            }
        }
    }

    /**
     * Only 0 selects the click-through branch; any other value resets the pager.
     */
    public SlideTouchListener(HorizontalVideoInterstitial host, int type) {
        super();
        this.type = type;
        this.host = host;

    }

}
