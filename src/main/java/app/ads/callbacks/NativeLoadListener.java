/*
 * Load listener whose loaded ad is typed as Object, with no extra methods.
 */
package app.ads.callbacks;

import app.ads.api.BannerViewFactory;

public interface NativeLoadListener extends AdLoadListener<Object> {
}
