package loaders;

import ads.listener.FullScreenAdListener;
import ads.listener.MediationAdLoader;
import app.AppResult;
import app.ads.api.InterstitialAdapter;
import inhouse.InhouseAppOpen;
import listeners.AppAdListener;

/**
 * Turns the cross-promotion server's answer for an app-open unit into an in-house app-open ad and
 * hands it to the waterfall (listener), which also receives the failures (app/AdCallback).
 */
public class AppAdLoader implements AppAdListener {
    public final MediationAdLoader<InterstitialAdapter, FullScreenAdListener> listener;

    public AppAdLoader(MediationAdLoader<InterstitialAdapter, FullScreenAdListener> listener) {
        this.listener = listener;
    }

    public void onAdLoaded(AppResult ad) {
        InhouseAppOpen appOpen = new InhouseAppOpen(ad);
        appOpen.callback = listener.onSuccess(appOpen);
    }
}
