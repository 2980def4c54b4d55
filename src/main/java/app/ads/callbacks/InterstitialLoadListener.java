/*
 * Load listener that fixes the loaded ad type to Object and declares nothing more.
 */
package app.ads.callbacks;

import ads.mediation2.AppWallAdForwarder;

public interface InterstitialLoadListener extends AdLoadListener<Object> {
}
