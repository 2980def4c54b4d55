// Stand-in for the AdColony SDK (com.adcolony.sdk, not served by Maven Central): only the members this
// app calls.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {
    public AdColonyAdView(Context context) {
        super(context);
    }

    public boolean destroy() {
        return true;
    }
}
