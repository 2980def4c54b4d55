/*
 * Fetches one icon ad over the network, loads its image into the host view's icon, then wires up
 * click handling and reports progress through the listener. A load runs as fetch, then processAd,
 * then imageCallback; fetchCall and imageCall hold whichever request is in flight, and each
 * callback clears its own handle. adData and showClose, set in processAd, are shared with
 * imageCallback and IconClickListener. destroy cancels both requests and clears adData, so a late
 * image result stops at its adData check.
 */
package interactive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import fenreria.tracker.AdFailure;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.Config;
import fenreria.tracker.SdkSettings;
import fenreria.tracker.TrackerManager;

import com.antivirusmaster.oneboostcleaner.R;

import ads.RandomStrings;
import app.ads.AnalyticsParams;
import app.ads.DrawableDecoder;
import app.ads.ImageRequest;
import app.ads.JsonParser;
import app.ads.LoadListener;
import app.ads.Requests;
import app.ads.ResultCallback;
import io.reactivex.disposables.Disposable;

import model.AdData;

/**
 * Icon AdController.
 */
public class IconAdController implements AdController {
    /**
     * Host view; supplies the icon and close views and the destroyed flag checked when a fetch
     * succeeds.
     */
    public final InteractiveAdView view;
    public AdListener2 listener;
    /**
     * Non-null only while a data fetch is in flight; load refuses to start another until it is
     * cleared.
     */
    public Disposable fetchCall;
    public AdData adData;
    /**
     * Handle of the icon image load, cleared when imageCallback reports either outcome or by
     * destroy.
     */
    public Disposable imageCall;
    /**
     * Close-button flag of the latest load, read when the image arrives.
     */
    public boolean showClose;

    public IconAdController(InteractiveAdView view) {
        this.view = view;
        // Tapping close hides the whole ad view, not just the button, and reports onCloseClick
        // with a null widget; the view's listener substitutes itself before forwarding.
        view.getCloseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
                if (null != listener) {
                    listener.onCloseClick(null);
                }
            }
        });
    }

    @Override
    public void load(Context context, final boolean isShowIconCloseBtn, String unitId) {
        // Only one fetch at a time: a call made while fetching is dropped with a log, and its
        // arguments, including a new close-button flag, are lost.
        if (fetchCall != null) {
            Log.e("FenreRia-Interactive", "is fetching. please try again later.");
            return;
        }

        final LoadListener<AdData> loadListener = new LoadListener<AdData>() {
            @Override
            public void onError(int errorCode, String message, String response) {
                Log.e("FenreRia-Interactive", "fetch data failed, please check the network");
                fetchCall = null;
                if (listener != null) {
                    AdFailure error;
                    // Maps request codes to ad errors: -1000 becomes 5003, any positive code
                    // passes through with the server message, and zero or any other negative, e.g.
                    // -1, becomes 5005 with "Request Error: -1".
                    if (errorCode == -1000) {
                        error = new AdError2(5003, "Request Error: " + errorCode);
                    } else if(errorCode > 0){
                        error = new AdError2(errorCode, message);
                    } else {
                        error = new AdError2(5005, "Request Error: " + errorCode);
                    }
                    listener.onError(null, error);
                }
            }

            @Override
            public void onSuccess(AdData adData) {
                // Cleared first so a later load can start even when the view turns out to be gone.
                fetchCall = null;
                // A detached view gets no onStart and no image load.
                if (view.destroyed) {
                    return;
                }
                if (listener != null) {
                    listener.onStart(null);
                }

                processAd(adData, isShowIconCloseBtn);
            }
        };
        // Credentials come from the SDK's global config; empty values are only logged and the
        // request is still sent.
        Config config = AdsSdk.Holder.INSTANCE.config;
        String appKey = config.name;
        String appSecret = config.label;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            Log.e("FenreRia", "error: appKey or appSecret is empty");
        }
        // The SDK's API host is a setting (R.string.ads_fenreria_server), by default this machine.
        AnalyticsParams request = new AnalyticsParams(context.getString(R.string.ads_fenreria_server) + "/api/ig/sdk/query");
        request.params.put("appKey", appKey);
        // Six random characters per request, sent alongside the millisecond timestamp.
        String nonce = RandomStrings.generate(6);
        request.params.put("nonce", nonce);
        Long timestamp = System.currentTimeMillis();
        request.params.put("timestamp", timestamp);
        SdkSettings sdkContext = SdkSettings.Holder.INSTANCE;
        request.params.put("deviceId", sdkContext.deviceId);
        String network = String.valueOf(request.params.get("network"));
        request.params.put("network", network);
        request.params.put("sdkVersion", "2.1");
        // The device id is sent twice, as deviceId and as advertiserId.
        request.params.put("advertiserId", sdkContext.deviceId);
        // widgetId is added only when unitId parses as an integer; a non-numeric id such as "abc"
        // is silently left out and the query goes out without it.
        if (!TextUtils.isEmpty(unitId)) {
            try {
                Integer widgetId = Integer.parseInt(unitId);
                request.params.put("widgetId", widgetId);
            } catch (Exception ignored) {
            }
        }
        // fetch adData
        fetchCall = Requests.fetchWithHeaders(request.host, request.toStringMap(), appSecret, new JsonParser<>(AdData.class), loadListener);
    }

    @Override
    public void setVisibility(int visibility) {

    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        // Disposing the fetch keeps loadListener from running after teardown, and nulling it lets
        // a later load start.
        if (null != fetchCall) {
            fetchCall.dispose();
            fetchCall = null;
        }
        if (null != imageCall) {
            imageCall.dispose();
            imageCall = null;
        }
        // Drops the drawable but keeps the listener and view, so the same controller can load
        // again.
        view.getIconView().setImageDrawable(null);
        adData = null;
    }

    private void processAd(AdData adData, boolean isShowIconCloseBtn) {
        // An ad without an icon URL ends the load here: onStart has already fired, but neither
        // onComplete nor an error follows.
        if (TextUtils.isEmpty(adData.getIconUrl())) {
            Log.e("FenreRia-Interactive", "icon url is empty");
            return;
        }

        // Stored before the image request so imageCallback and IconClickListener can read them
        // when it finishes.
        this.adData = adData;
        this.showClose = isShowIconCloseBtn;
        // load image.
        final Context context = view.getContext();
        final String requestUrl = adData.getIconUrl();
        DrawableDecoder decoder = new DrawableDecoder(null);
        ImageView iconView = view.getIconView();
        ImageRequest<Drawable> request = new ImageRequest<>(context, requestUrl, 0, 0, decoder);
        // Icon view and callback are both passed as weak references.
        request.targetView = new WeakReference<>(iconView);
        request.callback = new WeakReference<>(imageCallback);
        imageCall = request.load();
    }

    /**
     * Kept in a field because the image request holds it only through a WeakReference; this strong
     * reference keeps it reachable until the result arrives.
     */
    public final ResultCallback<Drawable> imageCallback = new ResultCallback<Drawable>() {
        @Override
        public void onResult(Drawable result) {
            imageCall = null;

            View closeBtn = view.getCloseView();
            // adData is null after destroy, so a result that lands later changes nothing and fires
            // no trackers.
            if (adData == null || closeBtn == null) {
                return;
            }
            if (showClose) {
                closeBtn.setVisibility(View.VISIBLE);
            } else {
                closeBtn.setVisibility(View.GONE);
            }

            // One impression is reported per successful image load, before onComplete.
            TrackerManager.getInstance().sendTrackers(new String[]{adData.getImpressionUrl()});

            // ad's loaded
            if (listener != null) {
                // onComplete comes before the click handler is installed below, so the icon
                // ignores taps until its image is shown.
                listener.onComplete(null);
            }
            // set listener
            view.getIconView().setOnClickListener(new IconClickListener(IconAdController.this));
        }


        @Override
        public void onError() {
            // Image failure goes through onEvent with code 5000, not onError; adData stays set but
            // no click handler is installed.
            imageCall = null;
            if (listener != null) {
                AdFailure adError = new AdError2(5000, "Load image.");
                listener.onEvent(null, adError);
            }
        }
    };
}
