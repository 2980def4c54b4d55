// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served by Maven
// Central): only the members this app calls. It asks no server; the status is NOT_REQUIRED.
package com.google.android.ump;

public interface ConsentInformation {
    int getConsentStatus();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }
}
