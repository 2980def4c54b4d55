/*
 * A single-method contract for showing an interstitial using a non-null Context.
 */
package app.ads.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface InterstitialAdapter {
  void showAd(@NonNull Context context);
}
