/*
 * Serves as one touch listener for six ad hosts, each of which has its own image pager. Each
 * constructor overload picks a type code from 0 to 5 and stores the host as an Object. onTouch
 * casts the host back according to that code and calls release and resetScrollDuration on its
 * pager.
 */
package app.interstitial2;

import android.view.MotionEvent;
import android.view.View;

import app.ads.view.BigImageAdView;
import app.ads.view.FullImageAdView;
import app.ads.view.SmallImageAdView;

public final class TouchListener implements View.OnTouchListener {
    /**
     * The type code is set only together with target in a constructor, so it always matches the
     * class of the stored host.
     */
    public final int type;
    public final Object target;
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Every branch returns false, so the touch is not consumed and the pager's own touch
        // handling still runs for swipes and clicks.
        switch (type) {
            case 0: {
                final BigImageInterstitial host = (BigImageInterstitial)target;
                host.viewPager.release();
                host.viewPager.resetScrollDuration();
                return false;
            }
            case 1: {
                final FullImageInterstitial host2 = (FullImageInterstitial)target;
                host2.pager.release();
                host2.pager.resetScrollDuration();
                return false;
            }
            case 2: {
                final SmallImageInterstitial host3 = (SmallImageInterstitial)target;
                host3.viewPager.release();
                host3.viewPager.resetScrollDuration();
                return false;
            }
            case 3: {
                final BigImageAdView host4 = (BigImageAdView)target;
                host4.pager.release();
                host4.pager.resetScrollDuration();
                return false;
            }
            case 4: {
                final FullImageAdView host5 = (FullImageAdView)target;
                host5.pager.release();
                host5.pager.resetScrollDuration();
                return false;
            }
            // The default branch covers type 5, SmallImageAdView, since no constructor produces
            // any other code.
            default: {
                final SmallImageAdView host6 = (SmallImageAdView)target;
                host6.pager.release();
                host6.pager.resetScrollDuration();
                return false;
            }
        }
    }
    
    /**
     * The overloads assign these codes: 0 BigImageInterstitial, 1 FullImageInterstitial, 2
     * SmallImageInterstitial, 3 BigImageAdView, 4 FullImageAdView, 5 SmallImageAdView.
     */
    public TouchListener(BigImageInterstitial host) {
        super();
        type = 0;
        this.target = host;
    }
    
    public TouchListener(FullImageInterstitial host) {
        super();
        type = 1;
        this.target = host;
    }
    
    public TouchListener(SmallImageInterstitial host) {
        super();
        type = 2;
        this.target = host;
    }
    
    public TouchListener(BigImageAdView host) {
        super();
        type = 3;
        this.target = host;
    }
    
    public TouchListener(FullImageAdView host) {
        super();
        type = 4;
        this.target = host;
    }
    
    public TouchListener(SmallImageAdView host) {
        super();
        type = 5;
        this.target = host;
    }
}
