// Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk, not served by Maven Central):
// only the members this app calls.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    LevelPlayBannerListener listener;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }
}
