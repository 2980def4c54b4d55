/*
 * Maps each ad format to the string type code that identifies it and the AdObject subclass that
 * represents it. Several formats share one class. For example, the single-image and large-image
 * native formats both use FlowImageAdData, while each rewarded-video variant has its own code.
 */
package com.fenreria.sdk;

import app.ads.AdObject;
import app.ads.FlowImageAdData;
import app.ads.FlowImgThreeAdObject;
import app.ads.FlowVideoAd;
import app.ads.InterstitialAdData;
import app.ads.InterstitialAdObject;
import app.ads.RewardedVideo201Ad;
import app.ads.RewardedVideoAdObject;
import app.ads.RewardedVideoAdObject2;
import app.ads.RewardedVideoAdObject3;
import app.ads.RewardedVideoAdObject4;
import app.ads.SplashAdObject;
import app.ads.SplashVideoAd;

/**
 * 广告类型枚举.
 */
public enum AdType {
    //信息流单图
    NATIVE_IMG_S_ONE("23", FlowImageAdData.class),

    //信息流多图
    NATIVE_IMG_S_THREE("2", FlowImgThreeAdObject.class),

    //信息流大图
    NATIVE_IMG_B("3", FlowImageAdData.class),

    //视频
    NATIVE_VIDEO("5", FlowVideoAd.class),

    //插屏
    INTERSTITIAL("7", InterstitialAdObject.class),

    //激励0
    REWARDED_VIDEO("8", RewardedVideoAdObject2.class),

    //激励1
    REWARDED_VIDEO1("9", RewardedVideoAdObject3.class),

    //激励2
    REWARDED_VIDEO2("10", RewardedVideoAdObject4.class),

    //激励3
    REWARDED_VIDEO3("11", RewardedVideoAdObject.class),

    //激励4
    REWARDED_VIDEO4("12", InterstitialAdData.class),

    //激励201
    REWARDED_VIDEO201("201", RewardedVideo201Ad.class),

    //开屏
    SPLASH_IMG("19", SplashAdObject.class),

    //开屏视频
    SPLASH_VIDEO("21", SplashVideoAd.class);

    /**
     * String code for the format, such as "23" for single-image native or "201" for
     * REWARDED_VIDEO201; the codes are not consecutive.
     */
    public final String typeCode;

    /**
     * AdObject subclass used for this format; it is not unique across the constants.
     */
    public final Class<? extends AdObject> adClass;

    AdType(String typeCode, Class<? extends AdObject> adClass) {
        this.typeCode = typeCode;
        this.adClass = adClass;
    }
}
