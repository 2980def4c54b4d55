/*
 * Load listener that binds AdT to Object and adds no members.
 */
package app.ads.callbacks;

import ads.mediation2.InterstitialAdForwarder;

public interface RewardedLoadListener extends AdLoadListener<Object> {
}
