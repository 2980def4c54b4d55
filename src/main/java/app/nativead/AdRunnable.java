package app.nativead;

import com.garterix.ads.mediation.adapter.ui.MediaView;
import com.fenreria.sdk.nativead.NativeAdView;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import backends.Backend;
import callbacks.CompletionSource;
import core.SdkConfig;
import events.Event;
import events.Payload;
import scheduling.EventScheduler;

import java.util.List;

/**
 * One Runnable for three unrelated tasks. The constructor used fixes kind, and run casts owner and
 * value1 to value3 back to that constructor's parameter types, so each kind must keep its field
 * order.
 */
public final class AdRunnable implements Runnable {

    public final Object owner;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final int kind;

    public AdRunnable(NativeAdLoader loader, NativeAdView adView, MediaView mediaView, List clickableViews) {
        this.kind = 0;
        this.owner = loader;
        this.value1 = adView;
        this.value2 = mediaView;
        this.value3 = clickableViews;
    }

    public AdRunnable(EventScheduler eventScheduler, Event event, CompletionSource completionSource, Payload payload) {
        this.kind = 1;
        this.owner = eventScheduler;
        this.value1 = event;
        this.value2 = completionSource;
        this.value3 = payload;
    }

    public AdRunnable(LevelPlayNativeAd levelPlayNativeAd, AdapterNativeAdData adapterNativeAdData, AdapterNativeAdViewBinder adapterNativeAdViewBinder, AdInfo adInfo) {
        this.kind = 2;
        this.owner = levelPlayNativeAd;
        this.value1 = adapterNativeAdData;
        this.value2 = adapterNativeAdViewBinder;
        this.value3 = adInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeAdLoader nativeAdLoader = (NativeAdLoader)this.owner;
                NativeAdView nativeAdView = (NativeAdView)this.value1;
                MediaView mediaView = (MediaView)this.value2;
                List list = (List)this.value3;

                // The view, media view and clickable views are stored and applied even when no ad
                // is loaded yet.
                nativeAdLoader.nativeAdView = nativeAdView;
                nativeAdView.setMediaView(mediaView);
                nativeAdView.setClickableViews(list);

                if (!nativeAdLoader.hasLoadedAd()) {
                    return;
                }

                // Register the view only while the loaded ad is valid and not expired
                NativeAdSession session = nativeAdLoader.loadedAd;
                if (session.adData != null && session.adData.isValid()) {
                    int linkTimeSeconds = SdkConfig.ConfigHolder.INSTANCE.adExpirySeconds;
                    // Below 60 seconds the limit becomes 3000 seconds. Example: 30 gives 3,000,000
                    // ms, and 300 gives 300,000 ms.
                    long timeoutMs = (linkTimeSeconds < 60 ? 3000 : linkTimeSeconds) * 1000L;
                    // An ad older than the limit is not registered, and registered stays false.
                    if (System.currentTimeMillis() - session.createTime <= timeoutMs) {
                        nativeAdLoader.registered = true;
                        nativeAdView.l(nativeAdLoader);
                    }
                }
                return;
            case 1:
                EventScheduler eventScheduler = (EventScheduler)this.owner;
                Event event = (Event)this.value1;
                CompletionSource completionSource = (CompletionSource)this.value2;
                Payload payload = (Payload)this.value3;

                try {
                    Backend backend = eventScheduler.backends.get(event.getBackendName());

                    // An unknown backend name completes the source with an
                    // IllegalArgumentException and schedules nothing.
                    if (backend == null) {
                        String errorMessage = String.format("Transport backend '%s' is not registered", event.getBackendName());
                        EventScheduler.logger.warning(errorMessage);
                        completionSource.complete(new IllegalArgumentException(errorMessage));
                        return;
                    }

                    Payload decoded = backend.decorate(payload);
                    eventScheduler.executor.execute(new com.applovin.exoplayer2.a.j_2(eventScheduler, event, decoded));
                    // Completion is signalled once the task is handed to the executor, not after
                    // it has run.
                    completionSource.complete(null);
                    return;
                } catch (Exception e) {
                    EventScheduler.logger.warning("Error scheduling event " + e.getMessage());
                    completionSource.complete(e);
                    return;
                }
            // Kind 2, and any other kind value, ends up here.
            default:
                LevelPlayNativeAd ad = (LevelPlayNativeAd) this.owner;
                LevelPlayNativeAd.e(ad, (AdapterNativeAdData) this.value1, (AdapterNativeAdViewBinder) this.value2, (AdInfo) this.value3);
                return;
        }
    }
}
