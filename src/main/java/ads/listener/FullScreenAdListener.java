/*
 * Ad event callbacks plus a setter taking an AdError2, for full-screen ads.
 */
package ads.listener;

import androidx.annotation.NonNull;

import ad.video.AdError2;

public interface FullScreenAdListener extends AdEventListener {

    void setFullScreenListener(@NonNull AdError2 listener);
}
