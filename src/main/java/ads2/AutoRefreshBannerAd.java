/*
 * Wraps a small or medium-rectangle banner in a view whose impression callbacks drive a refresh
 * timer on a main-thread Handler. When an impression starts, refreshTask is posted with a delay
 * shortened by the time since the ad's last recorded impression. Each run reloads the ad only if
 * the ad reports it is loaded, and while autoRefresh holds it reposts itself 30 seconds later.
 * Ending the impression clears running and cancels the task.
 */
package ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.nativead.ImpressionView;
import fenreria.tracker.Callback;

public class AutoRefreshBannerAd extends ImpressionView {
    public final BannerAd ad;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean autoRefresh = true;
    public boolean running;
    /**
     * Removing callbacks before reposting keeps at most one pending copy of the task on the
     * handler.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (ad.isAdLoaded()) {
                ad.loadAd();
            }

            if (autoRefresh) {
                handler.removeCallbacks(this);
                handler.postDelayed(this, 30000);
            }
        }
    };


    @Override
    public void onImpressionStart() {
        running = true;
        if (autoRefresh) {
            handler.removeCallbacks(refreshTask);
            //cần lấy time smart, fix delay time dựa vào thời gian trước đó
            long lastAdImpressionTime = ad.getLastImpressionTime();
            int refreshDelay = 30;
            // Seconds since the last impression: 12 s ago gives a delay of 30 - 12 = 18 s, and 29
            // s ago gives max(2, 1) = 2 s. With no impression recorded (0), the default 30 s
            // stays.
            int lastAdImpressionTime1 = (int) ((System.currentTimeMillis() - lastAdImpressionTime) / 1000);
            if (lastAdImpressionTime > 0 && lastAdImpressionTime1 > 0) {
                refreshDelay = Math.max(2, 30 - lastAdImpressionTime1);
            }


            handler.postDelayed(refreshTask, refreshDelay * 1000);
        }
    }

    @Override
    public void onImpressionEnd(float f, long l) {
        running = false;
        handler.removeCallbacks(refreshTask);
    }

    public AutoRefreshBannerAd(Context context, String placementId, int type) {
        super(context);
        if (1 == type) {
            this.ad = new SmallBannerAd(this, placementId);
        } else if (2 == type) {
            this.ad = new MrecBannerAd(this, placementId);
        } else {
            throw new IllegalArgumentException("Unsuppored type");
        }

    }

    public void setAutoRefresh(boolean flag) {
        if (flag) {
            // Reschedules only when switching from off to on during a running impression, so
            // turning it on twice leaves the pending task alone.
            if (!autoRefresh && running) {
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 30000);
            }
        } else {
            handler.removeCallbacks(refreshTask);
        }
        autoRefresh = flag;
    }

    public void setAdListener(Callback callback) {
        ad.setListener(callback);
    }
}
