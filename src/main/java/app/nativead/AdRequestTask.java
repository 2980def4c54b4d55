package app.nativead;

import android.text.TextUtils;

import app.ads.AdvertData;
import app.ads.AnalyticsParams;
import app.ads.DecoderHandle;
import app.ads.JsonParser;
import app.ads.Requests;

public class AdRequestTask implements Runnable {
    public final NativeAdLoader owner;

    @Override
    public void run() {
        String placementId = owner.placementId;
        NativeAdFetchHost responseHandler = owner.responseCallback;
        NativeAdFetcher requestHandle = new NativeAdFetcher(responseHandler);

        AnalyticsParams params = new AnalyticsParams("https://apia.fenreria.global/advert/native");
        params.body.put("source", "self");

        // wid is sent only when placementId parses as an int. Empty, non-numeric or out-of-range
        // IDs are skipped, and the request goes out with source alone.
        if (!TextUtils.isEmpty(placementId)) {
            try {
                Integer widNumber = Integer.parseInt(placementId);
                params.body.put("wid", widNumber);
            } catch (Exception ignored) {}
        }

        String endpoint = params.url;
        String requestBody = params.toJsonObject().toString();

        // The AdvertData is read from the response's "data" field.
        JsonParser<AdvertData> parser = new JsonParser<AdvertData>(AdvertData.class, new String[]{"data"});

        DecoderHandle request = Requests.fetchFile(endpoint, requestBody, parser, requestHandle);
        // This is kept so cancelDownload can cancel the request.
        owner.pendingRequest = new AdSourceWrapper(request);
    }

    public AdRequestTask(NativeAdLoader owner) {
        this.owner = owner;
    }
}
