/*
 * Load listener that fixes the loaded ad type to Object and adds no methods.
 */
package app.ads.callbacks;

import ads.mediation2.AppOpenAdForwarder;

public interface BannerLoadListener extends AdLoadListener<Object> {
}
