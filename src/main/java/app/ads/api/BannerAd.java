/*
 * A banner ad that hands out a non-null View to display and can be destroyed.
 */
package app.ads.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface BannerAd {

  void destroy();

  @NonNull
  View getView();

}
