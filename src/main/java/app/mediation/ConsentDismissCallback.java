package app.mediation;

import android.util.Log;

import java.util.Objects;

public final class ConsentDismissCallback implements t9.b_2.a_2 {
    public final ConsentManager manager;
    public final ConsentManager.ConsentCallback callback;

    /**
     * The error is logged only when non-null, but the callback is always answered with
     * canRequestAds. It must be an androidx.core.view.a_2, or the cast throws.
     */
    @Override
    public final void a(t9.e_2 error) {
        ConsentManager manager = this.manager;
        ConsentManager.ConsentCallback callback = this.callback;
        Objects.requireNonNull(manager);
        if (error != null) {
            Log.d("MediationConsentManager", String.format("%s: %s", error.a, error.b));
        }
        boolean canRequestAds = manager.canRequestAds();
        ((androidx.core.view.a_2) callback).e(canRequestAds);
    }

    public ConsentDismissCallback(ConsentManager manager, ConsentManager.ConsentCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
}
