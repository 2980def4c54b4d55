package app.ads.util;

import android.os.CountDownTimer;

/**
 * Pausable count-down of the in-house full-screen ads: onTick gets the whole seconds left,
 * onComplete runs once at the end. clicked records that the user left through the ad; a cancelled
 * timer reports nothing more.
 */
public class CountdownTimer {
    public interface Listener {
        void onTick(long secondsLeft);

        void onComplete();
    }

    public final long interval;
    public final Listener listener;
    public long remaining;
    public boolean clicked;
    public boolean cancelled;
    public boolean done;
    public CountDownTimer timer;

    public CountdownTimer(long total, long interval, Listener listener) {
        this.remaining = total;
        this.interval = interval;
        this.listener = listener;
    }

    public void start() {
        resume();
    }

    /** Continues from where pause left off; does nothing once finished. */
    public void resume() {
        if (done || timer != null) return;
        timer = new CountDownTimer(remaining, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                if (!cancelled) listener.onTick((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                remaining = 0;
                done = true;
                timer = null;
                if (!cancelled) listener.onComplete();
            }
        }.start();
    }

    public void pause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
