/*
 * Binds the loader and request entry of a type 1 preload to the wrapper that drainPreloadQueue
 * passes to Requests.fetchFile.
 */
package ad.video;

public class PreloadCallback implements ResponseCallback {
    public final AdLoader loader;
    public final RequestQueue.RequestEntry entry;

    public PreloadCallback(AdLoader loader, RequestQueue.RequestEntry entry) {
        this.loader = loader;
        this.entry = entry;
    }
}
