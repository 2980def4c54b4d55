/*
 * A full-screen ad that is shown using a non-null Context.
 */
package app.ads.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface FullscreenAd {

  void showAd(@NonNull Context context);

}
