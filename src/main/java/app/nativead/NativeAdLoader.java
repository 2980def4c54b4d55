/*
 * Loads one native ad per startLoading call and reports the outcome to an AdImpressionInfo
 * listener. startLoading resets state and arms a 120-second timeout. If the SDK is ready, it posts
 * an AdRequestTask to the main thread; otherwise it waits for lifecycleCallback.onReady and starts
 * over. Request failures arrive through LoaderHost and media cache results through
 * downloadCallback, and loading and loadedAd decide which of these callbacks still act. The asset
 * getters switch on the advert object's concrete type and return null when nothing is loaded.
 */
package app.nativead;

import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import com.fenreria.sdk.nativead.NativeAdView;

import java.util.concurrent.TimeUnit;

import app.rx.scheduler.Schedulers;
import fenreria.tracker.AdFailure;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.ReadyCallback;
import interactive.AdError2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import tracker.AdWidget;

import app.ads.AdObject;
import app.ads.AdvertData;
import app.ads.FlowImageAdData;
import app.ads.FlowImgThreeAdObject;
import app.ads.FlowVideoAd;
import app.ads.ResourceCacheManager;
import app.ads.AdAsset.AdAssetButton;
import app.ads.AdAsset.AdAssetImages;
import app.ads.AdAsset.AdAssetTag;
import app.ads.AdAsset.AdAssetText;
import app.ads.AdAsset.AdAssetVideo;

public class NativeAdLoader implements AdWidget {

    public final String placementId;
    public final int adType;
    public boolean loading = false;
    /**
     * Cleared by each startLoading and set by AdRunnable when it binds a view to an unexpired ad.
     */
    public boolean registered = false;
    public NativeAdView nativeAdView;
    public NativeAdSession loadedAd;

    public AdImpressionInfo listener;
    /**
     * Set by AdRequestTask. cancelDownload disposes and clears it.
     */
    public AdSourceCallback pendingRequest;
    /**
     * At most one timer is held, because startTimeout cancels the previous one first.
     */
    public Disposable timeoutTask;

    public final NativeAdFetchHost responseCallback = new LoaderHost();

    /**
     * The request's failure side; NativeAdFetcher reaches the loader through it.
     */
    public final class LoaderHost implements NativeAdFetchHost {
        public final NativeAdLoader loader = NativeAdLoader.this;

        @Override
        public void onFailure(AdFailure adfailure) {
            // Failures after an ad is loaded, or after loading stopped, are ignored, so onError is
            // sent at most once per load.
            if (hasLoadedAd() || !loading) {
                return;
            }
            pendingRequest = null;
            loading = false;
            cancelTimeout();
            // Unregisters the ready listener in case this load was waiting for SDK initialization.
            AdsSdk.Holder.INSTANCE.listeners.remove(lifecycleCallback);
            cancelDownload();
            AdError2 failure = (AdError2) adfailure;
            // The listener gets a fresh AdError2 with the same code and message.
            AdError2 aderror = new AdError2(failure.code, failure.message);
            if (listener != null) {
                listener.onError(NativeAdLoader.this, aderror);
            }
        }
    }

    public final ResourceCacheManager.DownloadCallback downloadCallback = new ResourceCacheManager.DownloadCallback() {
        @Override
        public void onSuccess(String url, String localPath) {
            // Acts only while an ad is loaded and no new load is running, so cache results that
            // arrive after startLoading has cleared loadedAd are dropped.
            if (!hasLoadedAd() || loading) {
                return;
            }
            // Media in the cache: the listener's onClose, which nothing else sends.
            if (listener != null) {
                listener.onClose(NativeAdLoader.this);
            }
        }

        @Override
        public void onFailure(String url) {
            if (!hasLoadedAd() || loading) {
                return;
            }
            // A media download failure goes to onEvent, not onError, and the ad stays loaded.
            AdError2 adError = new AdError2(5101, "Media download error.");
            if (listener != null) {
                listener.onEvent(NativeAdLoader.this, adError);
            }
        }
    };

    public final ReadyCallback lifecycleCallback = new ReadyCallback() {
        @Override
        public void onReady() {
            // Runs only if a load is still waiting. startLoading then re-checks initialization and
            // arms a new timeout.
            if (!loading) {
                return;
            }
            cancelTimeout();
            startLoading();
        }
    };

    public NativeAdLoader(String placementId, int adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public boolean hasLoadedAd() {
        return loadedAd != null;
    }

    public final void startLoading() {
        // Clearing loadedAd first makes hasLoadedAd false, which reopens LoaderHost.onFailure and
        // silences downloadCallback for the new load.
        loadedAd = null;
        loading = true;
        registered = false;

        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        // With the SDK not yet initialized, the request is deferred to lifecycleCallback, while
        // the timeout is still armed.
        if (!sdk.initialized) {
            sdk.scheduleRetry();
            startTimeout();
            sdk.addListener(lifecycleCallback);
            return;
        }
        startTimeout();
        // loadedAd was just cleared, so getResourceUrl returns null here and only the previous
        // request is disposed.
        cancelDownload();
        new Handler(Looper.getMainLooper()).post(new AdRequestTask(this));
    }

    /**
     * Returns the desc text of the loaded advert object. The getters below repeat this dispatch
     * over the three advert types and return null for any other type.
     */
    public AdAssetText getPrimaryMediaInfo() {
        if (loadedAd == null) return null;
        AdvertData data = loadedAd.adData;
        if (data == null) return null;
        AdObject obj = data.adObject;
        if (obj instanceof FlowImageAdData) {
            return ((FlowImageAdData) obj).getDesc();
        }
        if (obj instanceof FlowVideoAd) {
            return ((FlowVideoAd) obj).getDesc();
        }
        if (obj instanceof FlowImgThreeAdObject) {
            return ((FlowImgThreeAdObject) obj).getDesc();
        }
        return null;
    }

    /**
     * Returns the advert object's button asset.
     */
    public AdAssetButton getImageAsset() {
        if (loadedAd == null) return null;
        AdvertData data = loadedAd.adData;
        if (data == null) return null;
        AdObject obj = data.adObject;
        if (obj instanceof FlowImageAdData) {
            return ((FlowImageAdData) obj).getButton();
        }
        if (obj instanceof FlowVideoAd) {
            return ((FlowVideoAd) obj).getButton();
        }
        if (obj instanceof FlowImgThreeAdObject) {
            return ((FlowImgThreeAdObject) obj).getButton();
        }
        return null;
    }

    public AspectRatioProvider getAdInfo() {
        if (loadedAd == null) return null;
        return loadedAd.viewState;
    }

    /**
     * A video URL is preferred. An image URL is returned only for exactly one image, so a
     * three-image ad yields null.
     */
    public final String getResourceUrl() {
        if (loadedAd == null) return null;
        LoadedAdInfo adInfo = loadedAd.viewState;
        if (adInfo == null) return null;

        String url = null;
        AdAssetVideo video = adInfo.mediaAsset;
        if (video != null) {
            url = video.getUrl();
        } else {
            AdAssetImages images = adInfo.imageAsset;
            if (images != null && images.getImages() != null && adInfo.imageAsset.getImages().length == 1) {
                url = adInfo.imageAsset.getImages()[0].getUrl();
            }
        }
        return url;
    }

    /**
     * Returns the advert object's tag asset.
     */
    public AdAssetTag getTextAsset() {
        if (loadedAd == null) return null;
        AdvertData data = loadedAd.adData;
        if (data == null) return null;
        AdObject obj = data.adObject;
        if (obj instanceof FlowImageAdData) {
            return ((FlowImageAdData) obj).getTag();
        }
        if (obj instanceof FlowVideoAd) {
            return ((FlowVideoAd) obj).getTag();
        }
        if (obj instanceof FlowImgThreeAdObject) {
            return ((FlowImgThreeAdObject) obj).getTag();
        }
        return null;
    }

    /**
     * Returns the advert object's title text.
     */
    public AdAssetText getCallToActionAsset() {
        if (loadedAd == null) return null;
        AdvertData data = loadedAd.adData;
        if (data == null) return null;
        AdObject obj = data.adObject;
        if (obj instanceof FlowImageAdData) {
            return ((FlowImageAdData) obj).getTitle();
        }
        if (obj instanceof FlowVideoAd) {
            return ((FlowVideoAd) obj).getTitle();
        }
        if (obj instanceof FlowImgThreeAdObject) {
            return ((FlowImgThreeAdObject) obj).getTitle();
        }
        return null;
    }

    public final void cancelDownload() {
        if (pendingRequest != null) {
            AdSourceWrapper wrapper = (AdSourceWrapper) pendingRequest;
            wrapper.request.dispose();
            pendingRequest = null;
        }
        String url = getResourceUrl();
        // Only network URLs are unregistered from the cache, so a null or local path returns here.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        ResourceCacheManager.getInstance().removeCallback(url, downloadCallback);
    }

    public final void startTimeout() {
        cancelTimeout();
        // Fires once after 120 seconds on the app scheduler and hands this loader to
        // LoadTimeoutConsumer.
        timeoutTask = Observable.timer(120L, TimeUnit.SECONDS, Schedulers.getScheduler())
                .subscribe(new LoadTimeoutConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final void cancelTimeout() {
        Disposable task = timeoutTask;
        if (task != null) {
            task.dispose();
            // Clearing the field makes repeated calls do nothing.
            timeoutTask = null;
        }
    }
}
