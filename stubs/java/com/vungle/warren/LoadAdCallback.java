// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String id);

    void onError(String id, VungleException exception);
}
