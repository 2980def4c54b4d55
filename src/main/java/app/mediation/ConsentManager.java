package app.mediation;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzd;

public class ConsentManager {
    public static ConsentManager instance;
    public final t9.c_2 consentInformation;

    public interface ConsentCallback {
    }

    public ConsentManager(Context context) {
        this.consentInformation = zzd.zza(context).zzb();
    }

    /**
     * True only for consent statuses 3 and 1. Every other status, including 2, which triggers the
     * form, gives false.
     */
    public boolean canRequestAds() {
        t9.c_2 consentInformation = this.consentInformation;
        return consentInformation.getConsentStatus() == 3 || consentInformation.getConsentStatus() == 1;
    }
}
