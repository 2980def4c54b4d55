/*
 * Turns a NativeAdViews value into a View that can be displayed.
 */
package app.ads.api;

import android.view.View;

import ads.views.NativeAdViews;

public interface BannerViewFactory {

  View createView(NativeAdViews adView);

}
