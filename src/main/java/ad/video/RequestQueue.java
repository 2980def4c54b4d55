/*
 * Holds request entries waiting for drainPreloadQueue.
 */
package ad.video;

import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

public class RequestQueue {
    public final List<RequestQueue.RequestEntry> entries = new LinkedList<>();

    public static class RequestEntry {
        public AdListener2 listener;
        public final AdParser loaderCallback;
        /**
         * Slot id from checkPreload; type 1 sends it as wid when it is numeric, and type 2 passes
         * it to fetchInterstitialAd.
         */
        public final String key;
        /**
         * 1 is a server preload and 2 an interstitial fetch; drainPreloadQueue drops any other
         * value.
         */
        public final int type;
        /**
         * Set for type 2 so that cancelRequest can dispose the running fetch.
         */
        public Disposable task;

        public RequestEntry(String key, AdParser callback, int type, AdListener2 listener) {
            this.key = key;
            this.loaderCallback = callback;
            this.type = type;
            this.listener = listener;
        }
    }
}
