/*
 * Handles a failure signal for an offline HTML fetch by checking whether OfflineWebCache still
 * holds a cached file for url and path. It reports onUrlPair(path, null) to the owner's callback
 * when the file exists and onUrl(path) when it does not.
 */
package app.ads;

import io.reactivex.functions.Consumer;

public class OfflineHtmlCallback implements Consumer<Throwable> {
    public final long startTime;
    public final String path;
    public final String url;
    public final WebResourceCache owner;

    @Override
    public void accept(Throwable o) {
        // The throwable does not change the outcome; its message and the timing string are built
        // and then discarded, and a null owner callback makes both branches do nothing.
        o.getMessage();
        boolean success = OfflineWebCache.getCachedFilePath(this.url, this.path, true) != null;
        String.format("handle, done offline html: %s, htmlSuccess: %s, success: %s, used: %dms", owner.url,
                String.valueOf(success), Boolean.FALSE, Long.valueOf(System.currentTimeMillis() - this.startTime));
        if (success) {
            WebResourceCache.Callback callback = owner.callback;
            if (callback != null) {
                callback.onUrlPair(this.path, null);
                return;
            }
            return;
        }
        WebResourceCache.Callback callback2 = owner.callback;
        if (callback2 != null) {
            callback2.onUrl(this.path);
        }
    }

    public OfflineHtmlCallback(WebResourceCache owner, String url, String path, long startTime) {
        this.owner = owner;
        this.url = url;
        this.path = path;
        this.startTime = startTime;
    }
}
