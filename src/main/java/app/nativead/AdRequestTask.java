/*
 * Builds and sends the native ad request for its loader. It reads the loader's placement id, wraps
 * the loader's response host in a NativeAdFetcher, and posts a JSON body to the native advert
 * path. The resulting subscription is stored on the loader so NativeAdLoader.cancelDownload can
 * dispose it.
 */
package app.nativead;

import android.text.TextUtils;

import com.antivirusmaster.oneboostcleaner.R;

import app.ads.AdvertData;
import app.ads.AnalyticsParams;
import app.ads.JsonParser;
import app.ads.Requests;
import fenreria.tracker.AdsSdk;
import io.reactivex.disposables.Disposable;

public class AdRequestTask implements Runnable {
    public final NativeAdLoader owner;

    @Override
    public void run() {
        String placementId = owner.placementId;
        NativeAdFetchHost responseHandler = owner.responseCallback;
        NativeAdFetcher requestHandle = new NativeAdFetcher(responseHandler);

        // The SDK's API host is a setting (R.string.ads_fenreria_server), by default this machine.
        AnalyticsParams params = new AnalyticsParams(AdsSdk.Holder.INSTANCE.getContext().getString(R.string.ads_fenreria_server) + "/advert/native");
        params.params.put("source", "self");

        // A non-numeric id such as "abc" makes parseInt throw, and the exception is swallowed, so
        // the request goes out without "wid".
        if (!TextUtils.isEmpty(placementId)) {
            try {
                Integer widNumber = Integer.parseInt(placementId);
                params.params.put("wid", widNumber);
            } catch (Exception ignored) {}
        }

        String endpoint = params.host;
        String requestBody = params.toJsonObject().toString();

        // The AdvertData is read from the "data" field of the response.
        JsonParser<AdvertData> parser = new JsonParser<AdvertData>(AdvertData.class, new String[]{"data"});

        Disposable request = Requests.fetchFile(endpoint, requestBody, parser, requestHandle);
        // This overwrites whatever request the loader held before.
        owner.pendingRequest = new AdSourceWrapper(request);
    }

    public AdRequestTask(NativeAdLoader owner) {
        this.owner = owner;
    }
}
