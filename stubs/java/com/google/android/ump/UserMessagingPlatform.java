// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served by Maven
// Central): only the members this app calls. No consent server is asked; consent is not required.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return () -> ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
