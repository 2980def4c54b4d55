// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served by Maven
// Central): only the members this app calls. Showing the form shows nothing; it is dismissed at
// once without error.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
