package app.ads;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Core pool size is 1, so tasks never run concurrently.
 */
public final class SingleThreadExecutor extends ScheduledThreadPoolExecutor {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    // Lazily created shared instance; tasks rejected by the pool are dropped silently.
    public static final class InstanceHolder {
        public static final SingleThreadExecutor INSTANCE = new SingleThreadExecutor();
    }

    private SingleThreadExecutor() {
        // DiscardPolicy drops rejected tasks without throwing.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }
}
