package app.ads;

import android.text.TextUtils;

import app.util.JsonUtils;

public class AdConfig {
    @dc.b_2("easyLogInfo")
    private ApiEndpointConfig easyLog;

    @dc.b_2("apiHost")
    private String apiHost;

    @dc.b_2("feature_config")
    private FeatureConfig featureConfig;

    @dc.b_2("publisher_flag")
    private cc.o_2 publisherFlag;

    @dc.b_2("uid")
    private String userId;

    @dc.b_2("publisherName")
    private String publisherName;

    @dc.b_2("ad_expire_time")
    private int adExpireTime;

    @dc.b_2("interstitial_skip_time")
    private int interstitialSkipTime;

    @dc.b_2("styleWids")
    private PlacementWidsConfig styleWids;

    // ~~~~~~ Getter ~~~~~~~~~

    public int getAdExpireTime() {
        return adExpireTime;
    }

    public String getApiHost() {
        return apiHost;
    }

    public ApiEndpointConfig getEasyLog() {
        return easyLog;
    }

    public FeatureConfig getFeatureConfig() {
        return featureConfig;
    }

    public int getInterstitialSkipTime() {
        return interstitialSkipTime;
    }

    public cc.o_2 getPublisherFlag() {
        return publisherFlag;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public PlacementWidsConfig getStyleWids() {
        return styleWids;
    }

    public String getUserId() {
        return userId;
    }

    //-------- nested classes ----------

    public static class ApiEndpointConfig {
        @dc.b_2("scheme")
        private String scheme;

        @dc.b_2("host")
        private String host;

        @dc.b_2("path")
        private String path;

        @dc.b_2("key")
        private String key;

        @dc.b_2("secret") private String secret;

        public String getHost() {
            return host;
        }

        public String getKey() {
            return key;
        }

        public String getPath() {
            return path;
        }

        public String getScheme() {
            return scheme;
        }

        public String getSecret() {
            return secret;
        }
    }

    /**
     * Wid lists per placement. Any of them is null when its key is missing.
     */
    public static class PlacementWidsConfig {
        @dc.b_2("bannerWids") private String[] bannerWids;
        @dc.b_2("floatIconWids") private String[] floatIconWids;
        @dc.b_2("interstitialWids") private String[] interstitialWids;

        @dc.b_2("landingPageWids") private String[] landingPageWids;
        @dc.b_2("mrecWids") private String[] mrecWids;
        @dc.b_2("nativeWids") private String[] nativeWids;
        @dc.b_2("popupBannerWids") private String[] popupBannerWids;

        @dc.b_2("rewardedVideoWids") private String[] rewardedVideoWids;
        @dc.b_2("splashWids") private String[] splashWids;

        /**
         * Tolerates null: a null array or no match gives false. A null wid matches a null element,
         * because TextUtils.equals treats two nulls as equal.
         */
        public static boolean containsWid(String[] wids, String wid) {
            if (wids != null) {
                for (String it : wids) {
                    if (TextUtils.equals(it, wid)) return true;
                }
            }
            return false;
        }

        public boolean isBannerWid(String wid) {
            return containsWid(bannerWids, wid);
        }

        public String[] getBannerWids() {
            return bannerWids;
        }

        public boolean isFloatIconWid(String wid) {
            return containsWid(floatIconWids, wid);
        }

        public String[] getFloatIconWids() {
            return floatIconWids;
        }

        public boolean isInterstitialWid(String wid) {
            return containsWid(interstitialWids, wid);
        }

        public String[] getInterstitialWids() {
            return interstitialWids;
        }

        public String[] getLandingPageWids() {
            return landingPageWids;
        }

        public boolean isMrecWid(String wid) {
            return containsWid(mrecWids, wid);
        }

        public String[] getMrecWids() {
            return mrecWids;
        }

        public boolean isNativeWid(String wid) {
            return containsWid(nativeWids, wid);
        }

        public String[] getNativeWids() {
            return nativeWids;
        }

        public String[] getPopupBannerWids() {
            return popupBannerWids;
        }

        public String[] getRewardedVideoWids() {
            return rewardedVideoWids;
        }

        public String[] getSplashWids() {
            return splashWids;
        }
    }

    public static class FeatureConfig {
        @dc.b_2("interstitial")
        private AdStyleConfig interstitial;

        @dc.b_2("reward_video")
        private AdStyleConfig rewardVideo;

        @dc.b_2("splash_ad")
        private SplashConfig splashConfig;

        public AdStyleConfig getInterstitial() {
            return interstitial;
        }

        public AdStyleConfig getRewardVideo() {
            return rewardVideo;
        }

        /**
         * styles is looked up by style id. Each getter below falls back to its default when the id
         * is missing, the entry is not a cc.r_2, a key is absent, or reading throws.
         */
        public static class AdStyleConfig {
            @dc.b_2("general")
            private GeneralConfig general;

            @dc.b_2("styles")
            private cc.r_2 styles;

            // 可点击区域配置
            public String[] getClickAreas(String id) {
                // Returns null, not an empty array, when unset. An empty click_areas list gives an
                // empty array, and one element that cannot be read makes the whole result null.
                if (styles == null) return null;

                cc.o_2 adStyle = styles.y(id);
                if (adStyle != null && (adStyle instanceof cc.r_2)) {
                    cc.r_2 adObj = adStyle.l();
                    if (adObj.B("click_areas")) {
                        try {
                            cc.l_2 areas = adObj.y("click_areas").i();
                            String[] result = new String[areas.size()];
                            for (int i = 0; i < areas.size(); i++) {
                                result[i] = areas.v(i).p();
                            }
                            return result;
                        } catch (Exception e) { }
                    }
                }
                return null;
            }

            // 关闭icon的展示时间
            public int getCloseIconShowTime(String id) {
                // -1 means not configured. It is also returned when the value cannot be read.
                if (styles == null) return -1;

                cc.o_2 adStyle = styles.y(id);
                if (adStyle != null && (adStyle instanceof cc.r_2)) {
                    cc.r_2 adObj = adStyle.l();
                    if (adObj.B("close_icon_show_time")) {
                        try {
                            return adObj.y("close_icon_show_time").h();
                        } catch (Exception e) { }
                    }
                }
                return -1;
            }

            public GeneralConfig getGeneral() {
                return general;
            }

            // last_overlay_ad 的 position 配置
            public String getLastOverlayPosition(String id) {
                cc.r_2 result = null;
                if (styles == null) return null;

                cc.o_2 adStyle = styles.y(id);
                if (adStyle != null && (adStyle instanceof cc.r_2)) {
                    cc.r_2 adObj = adStyle.l();
                    // Any exception while fetching last_overlay_ad leaves result null, so the
                    // method returns null.
                    try {
                        result = adObj.y("last_overlay_ad").l();
                    } catch (Exception e) {}
                }
                if (result == null) return null;
                // Also null when last_overlay_ad has no position key.
                return JsonUtils.getString(result, "position", null);
            }

            // 播放区域是否可点击
            public boolean isPlayAreaClickable(String id) {
                // Defaults to true: the play area counts as clickable unless play_area_clickable
                // under last_overlay_ad says otherwise, and an unreadable value keeps true.
                boolean clickable = true;
                cc.r_2 result = null;
                if (styles == null) return clickable;

                cc.o_2 adStyle = styles.y(id);
                if (adStyle != null && (adStyle instanceof cc.r_2)) {
                    cc.r_2 adObj = adStyle.l();
                    try {
                        result = adObj.y("last_overlay_ad").l();
                    } catch (Exception e) {}
                }
                if (result == null) return clickable;

                if (result.B("play_area_clickable")) {
                    try {
                        clickable = result.y("play_area_clickable").e();
                    } catch (Exception e) {}
                }
                return clickable;
            }

            public cc.r_2 getStyles() {
                return styles;
            }

            public static class GeneralConfig {
                @dc.b_2("neg_feedback")
                private NegFeedbackConfig negFeedback;

                public NegFeedbackConfig getNegFeedback() {
                    return negFeedback;
                }

                public static class NegFeedbackConfig {

                    /**
                     * Both counts are 0 when their keys are missing.
                     */
                    @dc.b_2("close_times_threshold")
                    private int closeTimesThreshold;

                    @dc.b_2("total_show_times")
                    private int totalShowTimes;

                    public int getCloseTimesThreshold() {
                        return closeTimesThreshold;
                    }

                    public int getTotalShowTimes() {
                        return totalShowTimes;
                    }
                }
            }
        }

        public static class SplashConfig {
            @dc.b_2("skip_ad_interval")
            private int skipAdInterval;
        }
    }
}
