/*
 * Keeps one AdRegistry, built with AdFormatParser and zeroed tracking info, in a lazily created
 * singleton, and posts a listener to the loader for an ad ID as message code 6.
 */
package ads.interstitial2;

import android.os.Message;

import ad.video.AdListener2;
import ad.video.AdLoader;
import ad.video.AdRegistry;
import app.ads.TrackingInfo;

public class AdRequestDispatcher {
    public final AdRegistry adManager;

    private AdRequestDispatcher() {
        TrackingInfo tracker = new TrackingInfo(0, 0, 0);
        this.adManager = new AdRegistry(new AdFormatParser(), tracker);
    }

    /**
     * Java class initialization creates INSTANCE once, on the first read of this holder.
     */
    public static class Singleton {
        public static final AdRequestDispatcher INSTANCE = new AdRequestDispatcher();
    }

    /**
     * 发送消息
     */
    public void sendMessage(String adId, AdListener2 listener) {
        AdLoader loader = adManager.getLoader(adId);
        // A null listener posts nothing, though the loader is still looked up.
        if (listener != null) {
            Message message = new Message();
            message.what = 6;
            message.obj = listener;
            loader.handler.sendMessage(message);
        }
    }
}
