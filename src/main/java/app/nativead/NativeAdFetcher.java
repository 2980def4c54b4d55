/*
 * Receives the result of an ad request and turns it into either a loaded NativeAdSession or an
 * AdError2. Both outcomes go to the host, which is cast to NativeAdLoader.LoaderHost. A success is
 * only applied to a loader that is still loading and has no ad. The ad is then stored, the timeout
 * and download are cancelled, the listener is told, an update to the ad view is posted, and the
 * ad's resource download starts if its URL is a network URL.
 */
package app.nativead;

import android.util.Log;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import app.ads.AdObject;
import app.ads.AdvertData;
import app.ads.FlowImageAdData;
import app.ads.FlowImgThreeAdObject;
import app.ads.FlowVideoAd;
import app.ads.LoadListener;
import app.ads.ResourceCacheManager;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.Callback;
import interactive.AdError2;

public final class NativeAdFetcher implements LoadListener<AdvertData> {
    public final NativeAdFetchHost fetchHost;

    public NativeAdFetcher(NativeAdFetchHost host) {
        this.fetchHost = host;
    }

    /**
     * Code mapping: -1000 becomes 4001; a positive HTTP code such as 404 is kept, with the
     * response body as the message; 0 and other negative codes become 5005.
     */
    @Override
    public void onError(int httpCode, String errorBody, String message) {
        AdError2 error;
        Log.e("FenreRia", "NativeAdFetcher, onFailed: " + httpCode + ", " + message);
        if (httpCode == -1000) {
            error = new AdError2(4001, "Request Error: " + httpCode);
        } else if (httpCode > 0) {
            error = new AdError2(httpCode, errorBody);
        } else {
            error = new AdError2(5005, "Request Error: " + httpCode);
        }
        ((NativeAdLoader.LoaderHost) fetchHost).onFailure(error);
    }

    /**
     * The ad is accepted only if the advert is valid, its type is exactly "ssp", and its adObject
     * is a valid image, video or three-image flow ad. Any failure gives the same 4001 error.
     */
    @Override
    public void onSuccess(AdvertData advert) {
        AdError2 error;

        boolean formatOk;
        if (!advert.isValid()) {
            Log.e("FenreRia", "NativeAdFetcher, Data format is not standardized");
            error = new AdError2(4001, "Data format is not standardized");
        } else if (!"ssp".equals(advert.type)) {
            Log.e("FenreRia", "NativeAdFetcher, Data format is not standardized");
            error = new AdError2(4001, "Data format is not standardized");
        } else {
            AdObject data = advert.adObject;
            formatOk = data instanceof FlowImageAdData
                    || data instanceof FlowVideoAd
                    || data instanceof FlowImgThreeAdObject;
            if (!formatOk || !data.isValid()) {
                Log.e("FenreRia", "NativeAdFetcher, Data format is not standardized");
                error = new AdError2(4001, "Data format is not standardized");
            } else {
                error = null;
            }
        }

        if (error == null) {
            NativeAdLoader.LoaderHost host = (NativeAdLoader.LoaderHost) this.fetchHost;
            NativeAdSession session = new NativeAdSession(advert);
            NativeAdLoader loader = host.loader;
            // Responses that arrive after the loader stopped loading, for example after a timeout,
            // or after an ad was already set, are dropped without a callback.
            if (!loader.hasLoadedAd() && loader.loading) {
                loader.loading = false;
                loader.cancelTimeout();
                loader.pendingRequest = null;
                loader.loadedAd = session;
                session.tracker = loader.listener;
                AdsSdk sdk = AdsSdk.Holder.INSTANCE;
                // The loader's lifecycle callback is removed from the SDK's listener list once the
                // ad has loaded.
                sdk.listeners.remove(loader.lifecycleCallback);
                loader.cancelDownload();
                Callback l = loader.listener;
                if (l != null) {
                    l.onStart(loader);
                }
                FrameLayout view = loader.nativeAdView;
                if (view != null) {
                    // The view update is posted rather than run directly, so it happens on the
                    // view's UI thread.
                    view.post(new AdViewUpdateRunnable(loader));
                }
                String resourceUrl = loader.getResourceUrl();
                // The ad's resource is fetched only when its URL is an http or https URL, and it
                // reports to the loader's download callback.
                if (URLUtil.isNetworkUrl(resourceUrl)) {
                    ResourceCacheManager.getInstance().loadResource(sdk.getContext(), resourceUrl, loader.downloadCallback);
                }
            }
        } else {
            ((NativeAdLoader.LoaderHost) this.fetchHost).onFailure(error);
        }
    }
}
