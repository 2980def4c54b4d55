/*
 * Wraps a WebResourceCache.Callback so that each callback first clears the URL from the
 * OfflineManager's fetchingUrls, then forwards the same arguments to the delegate.
 */
package app.ads;

public class CacheEvictingListener implements WebResourceCache.Callback {

    public final OfflineManager cache;
    public final WebResourceCache.Callback delegate;

    public CacheEvictingListener(OfflineManager plugin, WebResourceCache.Callback delegate) {
        this.cache = plugin;
        this.delegate = delegate;
    }

    @Override
    public void onUrl(String url) {
        // The entry is removed under its query-stripped form. A null URL skips the removal but is
        // still forwarded, and a null delegate just ends the call.
        if (url != null) {
            this.cache.fetchingUrls.remove(UrlUtils.stripQuery(url));
        }
        if (this.delegate != null) {
            this.delegate.onUrl(url);
        }
    }

    @Override
    public void onUrlPair(String url, String fileName) {
        if (url != null) {
            this.cache.fetchingUrls.remove(UrlUtils.stripQuery(url));
        }
        if (this.delegate != null) {
            this.delegate.onUrlPair(url, fileName);
        }
    }
}
