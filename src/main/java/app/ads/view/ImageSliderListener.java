/*
 * Connects the FullImageAdView pager to its owner. A tap on a slide opens the promoted app and
 * reports the click. When the slideshow completes, the owner's null-tolerant setViewsVisibility
 * reveals the intermediate install panel and hides the pager.
 */
package app.ads.view;

import android.view.View;

import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import app.ads.pager.AdSlideListener;
import util.AdUtils;

public final class ImageSliderListener implements AdSlideListener, ViewPagerCustomScroll.OnSlideCompleteListener {
    public final FullImageAdView owner;


    @Override
    public void onSlideClicked() {
        AdUtils.openAd(this.owner.activity, this.owner.adData.clickUrl, this.owner.adData.packageName);
        if (this.owner.listener != null) this.owner.listener.onAdClicked();
    }

    @Override
    public void onComplete() {
        this.owner.setViewsVisibility(View.VISIBLE, this.owner.intermediateLayout);
        this.owner.setViewsVisibility(View.GONE, this.owner.pager);
    }

    public ImageSliderListener(FullImageAdView fullImageAdView, int i) {
        this.owner = fullImageAdView;
    }
}
