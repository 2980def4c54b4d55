/*
 * Creates threads named "IronSourceThread-N". N comes from a shared atomic counter that starts at
 * 1 on the first call, so concurrent callers get distinct numbers until the int wraps around.
 */
package app.threading;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class IronSourceThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        // Arrays.copyOf with length 2 only copies the two format arguments unchanged.
        String format = String.format(Locale.ENGLISH, "%s-%d", Arrays.copyOf(new Object[]{ "IronSourceThread", Integer.valueOf(threadCounter.incrementAndGet()) }, 2));
        return new Thread(r, format);
    }
}
