package app.fetch;

import androidx.annotation.GuardedBy;

import java.util.concurrent.TimeUnit;

import app.time.Clock;

/**
 * Gates fetches after failures. 2xx, 401 and 404 clear the failure count; any other status sets a
 * wait before the next fetch.
 */
public class RetryPolicy {

    public static final long HALF_HOUR_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24);

    @GuardedBy("this")
    public long nextAllowedTime;

    @GuardedBy("this")
    public int failureCount;

    public final Clock clock;

    public RetryPolicy() {
        this.clock = Clock.getInstance();
    }

    /**
     * True when the last response cleared the count, or once the clock is strictly past the stored
     * deadline.
     */
    public synchronized boolean shouldFetch() {
        // Check if the last request was successful or
        // we can try a new request due to exceeded throttle end time
        return failureCount == 0 || clock.currentTimeMillis() > nextAllowedTime;
    }

    public void onHttpResponse(int httpStatusCode) {

        synchronized (this) {
            boolean retry = false;
            if ((httpStatusCode >= 200 && httpStatusCode < 300) || httpStatusCode == 401 || httpStatusCode == 404) {
                // reset success flag
                synchronized (this) {
                    failureCount = 0;
                }
            } else {
                // increase count for need retry
                failureCount++;

                long backoffMillis;

                // check if need retry in case request if bad gateway
                synchronized (this) {
                    // Only 429 and 5xx get the short jittered backoff; every other failure waits a
                    // full day.
                    if (httpStatusCode == 429 || (httpStatusCode >= 500 && httpStatusCode < 600)) {
                        retry = true;
                    }

                    if (!retry) {
                        backoffMillis = DAY_MILLIS;
                    } else {
                        // Example: failureCount 3 gives 8 plus 0 to 999 milliseconds, and the
                        // result never exceeds 1,800,000.
                        backoffMillis = (long) Math.min(Math.pow(2, failureCount) + (long) (Math.random() * 1000), HALF_HOUR_MILLIS);
                    }
                }

                // The deadline counts from now, so each failure replaces the previous deadline.
                nextAllowedTime = clock.currentTimeMillis() + backoffMillis;
            }
        }
    }
}
