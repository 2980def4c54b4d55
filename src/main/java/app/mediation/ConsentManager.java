/*
 * Wraps the UMP ConsentInformation, obtained once from the context in the constructor, and turns
 * its consent status into a yes or no on requesting ads. ConsentCallback carries that answer out
 * of the consent flow.
 */
package app.mediation;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInformation consentInformation;

    /** Told once consent gathering ends, with whether ads may now be requested. */
    public interface ConsentCallback {
        void onConsentGathered(boolean canRequestAds);
    }

    public ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public boolean canRequestAds() {
        ConsentInformation consentInformation = this.consentInformation;
        // True only for statuses 3 and 1; any other value, 2 included, gives false.
        return consentInformation.getConsentStatus() == 3 || consentInformation.getConsentStatus() == 1;
    }
}
