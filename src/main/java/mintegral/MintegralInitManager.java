/*
 * Tracks Mintegral SDK start-up and receives its result, passing it to each queued InitCallback
 * once.
 */
package mintegral;

import ad.video.AdError2;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.ArrayList;

public class MintegralInitManager implements SDKInitStatusListener {

    public interface InitCallback {
        void onSuccess();

        void onFailure(AdError2 error);
    }

    public static MintegralInitManager instance;

    public boolean initializing = false;
    public boolean initialized = false;
    /**
     * Callbacks waiting for the running init; the list is cleared after each result, so no
     * callback is called twice.
     */
    public final ArrayList<InitCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public void onInitFail(String s) {
        // Resetting both flags lets the next initialize2 call start init again.
        initializing = false;
        initialized = false;

        for (InitCallback pendingCallback : pendingCallbacks) {
            pendingCallback.onFailure(new AdError2(s));
        }
        pendingCallbacks.clear();
    }

    @Override
    public void onInitSuccess() {
        initializing = false;
        // From now on initialize2 answers new callers at once, without queueing.
        initialized = true;

        for (InitCallback pendingCallback : pendingCallbacks) {
            pendingCallback.onSuccess();
        }
        pendingCallbacks.clear();
    }
}
