// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    public VungleBanner(Context context) {
        super(context);
    }

    public void destroyAd() {
    }

    public void disableLifeCycleManagement(boolean disable) {
    }

    public void renderAd() {
    }
}
