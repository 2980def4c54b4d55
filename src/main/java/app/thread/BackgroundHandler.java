package app.thread;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import com.otaliastudios.cameraview.CameraLogger;

/**
 * A class that manages a {@link Handler} on a {@link HandlerThread}.
 */
public class BackgroundHandler {

    public static final CameraLogger LOG = CameraLogger.create(BackgroundHandler.class.getSimpleName());
    public static final ConcurrentHashMap<String, WeakReference<BackgroundHandler>> INSTANCES = new ConcurrentHashMap<>(4);

    public String name;

    public HandlerThread thread;
    public Handler handler;

    public BackgroundHandler(@NonNull String name) {
        this.name = name;
        // create a new HandlerThread, then we create a handler on this thread
        thread = new HandlerThread(name) {
            @Override
            @NonNull
            public String toString() {
                return super.toString() + "[" + getThreadId() + "]"; // appends the thread id
            }
        };
        // A daemon thread does not keep the process from exiting.
        thread.setDaemon(true);
        thread.start();

        // getLooper waits until the started thread has prepared its looper.
        handler = new Handler(thread.getLooper());

        // wait until the handler has run a first message
        CountDownLatch latch = new CountDownLatch(1);

        final Runnable initRunner = new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        };
        handler.post(initRunner);

        try {
            // The constructor returns only once the looper has run a message; an interrupt ends
            // the wait early and is swallowed, leaving the interrupt status cleared.
            latch.await();
        } catch (InterruptedException ignore) {
        }
    }

}
