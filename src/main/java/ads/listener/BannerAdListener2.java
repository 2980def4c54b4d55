/*
 * Ad event callbacks plus a setter taking an AdError2, for banner ads.
 */
package ads.listener;

import androidx.annotation.NonNull;

import ad.video.AdError2;

public interface BannerAdListener2 extends AdEventListener{

    void setBannerListener(@NonNull AdError2 listener);
}
