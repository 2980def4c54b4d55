/*
 * Shared Pangle start-up state and the PAGSdk init callback. fail and success both clear the
 * in-progress flag, record whether start-up succeeded, notify each waiting listener once and empty
 * the queue.
 */
package pangle;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import ad.video.AdError2;

import java.util.ArrayList;

public class PangleSdkManager implements PAGSdk.PAGInitCallback {
    public static PangleSdkManager instance;
    public boolean initializing = false;
    public boolean initialized = false;
    public final ArrayList<PangleInitListener> pendingCallbacks = new ArrayList<>();

    @Override
    public void fail(int code, String msg) {
        initializing = false;
        // initialized stays false, so the next initialize2 starts a fresh init.
        initialized = false;
        for (PangleInitListener cb : pendingCallbacks) {
            // The error text joins code and message; for example, code 4000 with message "bad id"
            // becomes "[4000] bad id".
            cb.onError(new AdError2("[" + code + "] " + msg));
        }
        pendingCallbacks.clear();
    }

    @Override
    public void success() {
        initializing = false;
        initialized = true;
        for (PangleInitListener cb : pendingCallbacks) {
            cb.onReady();
        }
        pendingCallbacks.clear();
    }

    public interface PangleInitListener {
        void onReady();

        void onError(AdError2 error);
    }
}
