/*
 * Routes FullImageInterstitial pager events: slide completion shows the intermediate layout and
 * hides the pager, while a slide click runs the install click-through.
 */
package app.interstitial2;

import android.view.View;

import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import app.ads.pager.AdSlideListener;

public final class SliderCompleteListener implements AdSlideListener, ViewPagerCustomScroll.OnSlideCompleteListener {
    public final FullImageInterstitial host;
    
    @Override
    public void onComplete() {
        // The intermediate layout is shown before the pager is hidden, and both calls go through
        // the null-safe setViewsVisibility.
        host.setViewsVisibility(View.VISIBLE, host.intermediateLayout);
        host.setViewsVisibility(View.GONE, host.pager);
    }
    
    public SliderCompleteListener(FullImageInterstitial host, int type) {
        super();
        this.host = host;
    }
    
    @Override
    public void onSlideClicked() {
        host.handleInstallClick();
    }
}
