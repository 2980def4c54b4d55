/*
 * Represents a splash ad whose only content is a video asset, valid only when that asset exists
 * and has a non-empty URL.
 */
package app.ads;

import android.text.TextUtils;

import app.annotation.Identified;

public class SplashVideoAd extends AdObject {

    @Identified(id = 6)
    private AdAsset.AdAssetVideo video;

    @Override
    public String toString() {
        return new StringBuilder("SplashVideoAdObject(video=").append(video).append(")").toString();
    }

    @Override
    public boolean isValid() {
        AdAsset.AdAssetVideo adVideo = video;
        return adVideo != null && !TextUtils.isEmpty(adVideo.getUrl());
    }
}
