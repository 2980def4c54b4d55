/*
 * Describes a cached HTML page and its resources for offline use. Each AssetConfig ties a URL to a
 * local path plus a response time and an update time, and the Gson field names set the stored JSON
 * keys. merge builds a new config from this one, taking times from a second config matched by URL.
 * updateResource, putResource and addResource edit the resource list in place, creating it on
 * first use. equals and hashCode cover the serialized fields only, and lastModified is transient,
 * so Gson skips it.
 */
package app.ads;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfflineConfig {

    @SerializedName("html_url")
    private String htmlUrl;
    @SerializedName("html")
    private AssetConfig html;
    @SerializedName("resources")
    private List<AssetConfig> resources;
    /**
     * merge does not copy this, so a merged config starts at 0.
     */
    public transient long lastModified;

    /**
     * Needs a non-null argument and a non-null html on this config, since both are dereferenced.
     * Only this config's resources survive: ones found only in the argument are dropped, and a
     * null list here stays null in the result.
     */
    public OfflineConfig merge(OfflineConfig offlineConfig) {
        OfflineConfig newConfig = new OfflineConfig();
        newConfig.htmlUrl = this.htmlUrl;
        newConfig.html = this.html.merge(offlineConfig.html);
        if (this.resources != null) {
            List<AssetConfig> mergedResources = new ArrayList<AssetConfig>();
            for (AssetConfig src : this.resources) {
                // getResource returns the first asset with an equal URL, or null when none
                // matches, which AssetConfig.merge treats as nothing to take.
                mergedResources.add(src.merge(offlineConfig.getResource(src.getUrl())));
            }
            newConfig.resources = mergedResources;
        }
        return newConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OfflineConfig)) {
            return false;
        }
        OfflineConfig offlineConfig = (OfflineConfig) o;
        String htmlUrl2 = this.htmlUrl;
        String htmlUrl3 = offlineConfig.htmlUrl;
        if (htmlUrl2 == null ? htmlUrl3 != null : !htmlUrl2.equals(htmlUrl3)) {
            return false;
        }
        AssetConfig html2 = this.html;
        AssetConfig html3 = offlineConfig.html;
        if (html2 == null ? html3 != null : !html2.equals(html3)) {
            return false;
        }
        List<AssetConfig> resources2 = this.resources;
        List<AssetConfig> resources3 = offlineConfig.resources;
        if (resources2 == null ? resources3 != null : !resources2.equals(resources3)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String htmlUrl2 = this.htmlUrl;
        int i = 43;
        // Uses the 59/43 scheme; with all fields null the result is ((43 + 59) * 59 + 43) * 59 +
        // 43 = 357642.
        int result = (htmlUrl2 == null ? 43 : htmlUrl2.hashCode()) + 59;
        AssetConfig html2 = this.html;
        int result2 = (result * 59) + (html2 == null ? 43 : html2.hashCode());
        List<AssetConfig> resources2 = this.resources;
        int i2 = result2 * 59;
        if (resources2 != null) {
            i = resources2.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        StringBuilder of = new StringBuilder("OfflineConfig(htmlUrl=");
        of.append(this.htmlUrl);
        of.append(", html=");
        of.append(this.html);
        of.append(", resources=");
        of.append(this.resources);
        of.append(", lastModified=");
        return of.append(this.lastModified).append(")").toString();
    }

    public AssetConfig getHtml() {
        return html;
    }

    /**
     * Searches the list in order. TextUtils.equals also matches null to null, and with duplicate
     * URLs the first one wins.
     */
    public AssetConfig getResource(String url) {
        if (resources == null) {
            return null;
        }
        for (AssetConfig asset : resources) {
            if (TextUtils.equals(asset.getUrl(), url)) {
                return asset;
            }
        }
        return null;
    }

    /**
     * An existing asset always gets the new path and updateTime, but keeps its responseTime unless
     * that is 0; a new asset gets now for both. Example: existing times 0 and 5 with now 9 give 9
     * and 9, and existing 3 and 5 give 3 and 9.
     */
    public void updateResource(String url, String path, long now) {
        if (resources == null) {
            resources = new ArrayList<AssetConfig>();
        } else {
            for (AssetConfig asset : resources) {
                if (TextUtils.equals(asset.getUrl(), url)) {
                    asset.setPath(path);
                    if (asset.getResponseTime() == 0) {
                        asset.setResponseTime(now);
                    }
                    asset.setUpdateTime(now);
                    return;
                }
            }
        }
        AssetConfig asset = new AssetConfig();
        asset.setUrl(url);
        asset.setPath(path);
        asset.setResponseTime(now);
        asset.setUpdateTime(now);
        resources.add(asset);
    }

    /**
     * Copies the path and both times from sourceConfig, which must be non-null, onto the asset
     * with this URL or onto a new one. Unlike updateResource, the response time is always
     * overwritten.
     */
    public void putResource(String url, AssetConfig sourceConfig) {
        if (resources == null) {
            resources = new ArrayList<AssetConfig>();
        } else {
            for (AssetConfig asset : resources) {
                if (TextUtils.equals(asset.getUrl(), url)) {
                    asset.setPath(sourceConfig.getPath());
                    asset.setResponseTime(sourceConfig.getResponseTime());
                    asset.setUpdateTime(sourceConfig.getUpdateTime());
                    return;
                }
            }
        }
        AssetConfig asset = new AssetConfig();
        asset.setUrl(url);
        asset.setPath(sourceConfig.getPath());
        asset.setResponseTime(sourceConfig.getResponseTime());
        asset.setUpdateTime(sourceConfig.getUpdateTime());
        resources.add(asset);
    }

    /**
     * Appends without checking for an existing URL, so duplicates are possible and getResource
     * returns the earlier one.
     */
    public void addResource(AssetConfig resourceConfig) {
        if (resources == null) {
            resources = new ArrayList<AssetConfig>();
        }
        resources.add(resourceConfig);
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public void setHtml(AssetConfig html) {
        this.html = html;
    }

    public List<AssetConfig> getResources() {
        return resources;
    }

    /**
     * A null html or a null entry in the list passes; any present asset whose path is null or
     * empty fails the whole config.
     */
    public boolean isValid() {
        if (html != null && TextUtils.isEmpty(html.getPath())) {
            return false;
        }
        if (resources != null) {
            for (AssetConfig asset : resources) {
                if (asset != null && TextUtils.isEmpty(asset.getPath())) {
                    return false;
                }
            }
        }
        return true;
    }

    public static class AssetConfig {

        @SerializedName("url")
        private String url;
        @SerializedName("path")
        private String path;
        @SerializedName("response_time")
        private long responseTime;
        @SerializedName("update_time")
        private long updateTime;

        /**
         * Keeps url and path from this asset. responseTime comes from the argument when that is
         * positive, else from this; updateTime comes from this when positive, else from the
         * argument, else stays 0. Example: this 100/0 with argument 200/300 gives 200/300, and
         * this 100/50 with argument 0/300 gives 100/50.
         */
        public AssetConfig merge(AssetConfig wrapper) {
            AssetConfig newAssetConfig = new AssetConfig();
            newAssetConfig.url = this.url;
            newAssetConfig.path = this.path;
            long j = this.responseTime;
            if (wrapper != null && wrapper.responseTime > 0) {
                j = wrapper.responseTime;
            }
            newAssetConfig.responseTime = j;
            long j2 = this.updateTime;
            if (j2 > 0) {
                newAssetConfig.updateTime = j2;
            } else if (wrapper != null) {
                newAssetConfig.updateTime = wrapper.updateTime;
            }
            return newAssetConfig;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AssetConfig)) {
                return false;
            }
            AssetConfig assetConfig = (AssetConfig) o;
            String url2 = this.url;
            String url3 = assetConfig.url;
            if (url2 == null ? url3 != null : !url2.equals(url3)) {
                return false;
            }
            String path2 = this.path;
            String path3 = assetConfig.path;
            if (path2 == null ? path3 != null : !path2.equals(path3)) {
                return false;
            }
            if (this.responseTime == assetConfig.responseTime && this.updateTime == assetConfig.updateTime) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            String url2 = this.url;
            int i = 43;
            int result = (url2 == null ? 43 : url2.hashCode()) + 59;
            String path2 = this.path;
            if (path2 != null) {
                i = path2.hashCode();
            }
            int result2 = ((result * 59) + i) * 59;
            long j = this.responseTime;
            // Each long is folded to an int by XORing its high and low halves, as Long.hashCode
            // does.
            int result3 = (result2 + ((int) (j ^ (j >>> 32)))) * 59;
            long j2 = this.updateTime;
            return ((int) (j2 ^ (j2 >>> 32))) + result3;
        }

        @Override
        public String toString() {
            StringBuilder of = new StringBuilder("OfflineConfig.AssetConfig(url=");
            of.append(this.url);
            of.append(", path=");
            of.append(this.path);
            of.append(", responseTime=");
            of.append(this.responseTime);
            of.append(", updateTime=");
            return of.append(this.updateTime).append(")").toString();
        }

        public String getPath() {
            return path;
        }

        public void setResponseTime(long responseTime) {
            this.responseTime = responseTime;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getResponseTime() {
            return responseTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }
    }
}
