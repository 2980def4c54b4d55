/*
 * An interstitial that is loaded by ad unit id and shown using a Context.
 */
package app.ads.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface InterstitialAdListenerAd {

  void loadAd(@NonNull String unitId);

  void showAd(@NonNull Context context);
}
