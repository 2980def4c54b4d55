/*
 * Holds an ad configuration that Gson fills from JSON through the SerializedName keys. It covers
 * top-level host, user, publisher and timing values, plus nested objects for a logging endpoint,
 * the wid lists of each placement type and per-format feature settings. A key missing from the
 * JSON leaves object fields null and int fields 0. PlacementWidsConfig answers membership
 * questions through one shared linear scan, containsWid. AdStyleConfig keeps its styles as a raw
 * JsonObject and reads per-style values on demand, returning a fallback value when the JSON shape
 * does not match instead of throwing.
 */
package app.ads;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;


public class AdConfig {
    /**
     * Filled from the easyLogInfo object. It is null when that key is absent, so anything read
     * through getEasyLog needs a null check first.
     */
    @SerializedName("easyLogInfo")
    private ApiEndpointConfig easyLog;

    @SerializedName("apiHost")
    private String apiHost;

    @SerializedName("feature_config")
    private FeatureConfig featureConfig;

    /**
     * Declared as JsonElement, so a primitive, object or array under publisher_flag all
     * deserialize without a type error. Callers have to inspect the element type themselves.
     */
    @SerializedName("publisher_flag")
    private JsonElement publisherFlag;

    @SerializedName("uid")
    private String userId;

    @SerializedName("publisherName")
    private String publisherName;

    /**
     * A primitive int, so an absent key leaves 0, which cannot be told apart from an explicit 0 in
     * the JSON.
     */
    @SerializedName("ad_expire_time")
    private int adExpireTime;

    /**
     * Same rule as adExpireTime: 0 when interstitial_skip_time is missing.
     */
    @SerializedName("interstitial_skip_time")
    private int interstitialSkipTime;

    /**
     * Each array inside may be null when its key is missing; the is* checks below handle that by
     * returning false.
     */
    @SerializedName("styleWids")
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

    public JsonElement getPublisherFlag() {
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
        /**
         * Endpoint parts are stored as separate strings, and nothing in this class joins them into
         * a URL.
         */
        @SerializedName("scheme")
        private String scheme;

        @SerializedName("host")
        private String host;

        @SerializedName("path")
        private String path;

        @SerializedName("key")
        private String key;

        @SerializedName("secret") private String secret;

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
     * Only banner, float icon, interstitial, mrec and native lists have an is* membership check.
     * Landing page, popup banner, rewarded video and splash lists are reachable only through their
     * getters.
     */
    public static class PlacementWidsConfig {
        @SerializedName("bannerWids") private String[] bannerWids;
        @SerializedName("floatIconWids") private String[] floatIconWids;
        @SerializedName("interstitialWids") private String[] interstitialWids;

        @SerializedName("landingPageWids") private String[] landingPageWids;
        @SerializedName("mrecWids") private String[] mrecWids;
        @SerializedName("nativeWids") private String[] nativeWids;
        @SerializedName("popupBannerWids") private String[] popupBannerWids;

        @SerializedName("rewardedVideoWids") private String[] rewardedVideoWids;
        @SerializedName("splashWids") private String[] splashWids;

        /**
         * Linear scan that returns false for a null array. TextUtils.equals treats two nulls as
         * equal, so a null wid matches a null entry. Example: wids {"a","b"} with wid "b" gives
         * true; wids null gives false.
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

        /**
         * Returns the internal array itself, so changing an element through it changes the config
         * seen by isBannerWid.
         */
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

    /**
     * Per-format settings. Interstitial and reward video share the AdStyleConfig shape; splash
     * uses its own type.
     */
    public static class FeatureConfig {
        @SerializedName("interstitial")
        private AdStyleConfig interstitial;

        @SerializedName("reward_video")
        private AdStyleConfig rewardVideo;

        @SerializedName("splash_ad")
        private SplashConfig splashConfig;

        public AdStyleConfig getInterstitial() {
            return interstitial;
        }

        public AdStyleConfig getRewardVideo() {
            return rewardVideo;
        }

        /**
         * styles is looked up by style id. Each getter below falls back to its default when the id
         * is missing, the entry is not a JsonObject, a key is absent, or reading throws.
         */
        public static class AdStyleConfig {
            @SerializedName("general")
            private GeneralConfig general;

            /**
             * Raw object keyed by style id; each getter below digs into the entry for one id by
             * hand.
             */
            @SerializedName("styles")
            private JsonObject styles;

            // 可点击区域配置
            public String[] getClickAreas(String id) {
                // Copies the click_areas array element by element into a new String array. If the
                // value is not an array, or any element cannot be read as a string, the exception
                // is caught and null is returned rather than a partly filled array. Example:
                // ["a","b"] gives {"a","b"}.
                if (styles == null) return null;

                JsonElement adStyle = styles.get(id);
                if (adStyle != null && (adStyle instanceof JsonObject)) {
                    JsonObject adObj = adStyle.getAsJsonObject();
                    if (adObj.has("click_areas")) {
                        try {
                            JsonArray areas = adObj.get("click_areas").getAsJsonArray();
                            String[] result = new String[areas.size()];
                            for (int i = 0; i < areas.size(); i++) {
                                result[i] = areas.get(i).getAsString();
                            }
                            return result;
                        } catch (Exception e) { }
                    }
                }
                return null;
            }

            // 关闭icon的展示时间
            public int getCloseIconShowTime(String id) {
                // -1 serves as the "not configured" value. getAsInt on a non-numeric string throws
                // NumberFormatException, which is caught, so that case also yields -1.
                if (styles == null) return -1;

                JsonElement adStyle = styles.get(id);
                if (adStyle != null && (adStyle instanceof JsonObject)) {
                    JsonObject adObj = adStyle.getAsJsonObject();
                    if (adObj.has("close_icon_show_time")) {
                        try {
                            return adObj.get("close_icon_show_time").getAsInt();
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
                // Reads styles[id].last_overlay_ad.position. When last_overlay_ad is absent, get
                // returns null and calling getAsJsonObject on it throws; the catch leaves result
                // null, so the method returns null.
                JsonObject result = null;
                if (styles == null) return null;

                JsonElement adStyle = styles.get(id);
                if (adStyle != null && (adStyle instanceof JsonObject)) {
                    JsonObject adObj = adStyle.getAsJsonObject();
                    try {
                        result = adObj.get("last_overlay_ad").getAsJsonObject();
                    } catch (Exception e) {}
                }
                if (result == null) return null;
                return result.has("position") ? result.get("position").getAsString() : null;
            }

            // 播放区域是否可点击
            public boolean isPlayAreaClickable(String id) {
                // Defaults to true, so the play area counts as clickable unless
                // last_overlay_ad.play_area_clickable exists and reads as a boolean. A style
                // without last_overlay_ad, or with an unreadable flag, stays clickable.
                boolean clickable = true;
                JsonObject result = null;
                if (styles == null) return clickable;

                JsonElement adStyle = styles.get(id);
                if (adStyle != null && (adStyle instanceof JsonObject)) {
                    JsonObject adObj = adStyle.getAsJsonObject();
                    try {
                        result = adObj.get("last_overlay_ad").getAsJsonObject();
                    } catch (Exception e) {}
                }
                if (result == null) return clickable;

                if (result.has("play_area_clickable")) {
                    try {
                        clickable = result.get("play_area_clickable").getAsBoolean();
                    } catch (Exception e) {}
                }
                return clickable;
            }

            public JsonObject getStyles() {
                return styles;
            }

            public static class GeneralConfig {
                @SerializedName("neg_feedback")
                private NegFeedbackConfig negFeedback;

                public NegFeedbackConfig getNegFeedback() {
                    return negFeedback;
                }

                public static class NegFeedbackConfig {

                    /**
                     * Both thresholds fall back to 0 when neg_feedback omits them.
                     */
                    @SerializedName("close_times_threshold")
                    private int closeTimesThreshold;

                    @SerializedName("total_show_times")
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
            @SerializedName("skip_ad_interval")
            private int skipAdInterval;
        }
    }
}
