// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;

public class MBMediaView extends FrameLayout {
    public MBMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
    }
}
