/*
 * Runs on the main looper. What -1 invalidates the drawable; any other what is passed as a
 * progress value to each of the drawable's listeners.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class DrawableInvalidateHandler extends Handler {

    public static final int INVALIDATE = -1;
    public final WeakReference<GifDrawable> drawableRef;

    public DrawableInvalidateHandler(GifDrawable drawable) {
        super(Looper.getMainLooper());
        drawableRef = new WeakReference<>(drawable);
    }

    @Override public void handleMessage(@NonNull Message msg) {
        GifDrawable drawable = drawableRef.get();
        // The reference is weak, so once the drawable is collected each message does nothing.
        if (null == drawable) return;

        if (INVALIDATE == msg.what) {
            drawable.invalidateSelf();
            return;
        }

        // For example, what=512 calls onProgress(512) on every listener.
        final int written = msg.what;
        for (ProgressListener listener : drawable.listeners) {
            listener.onProgress(written);
        }
    }

}
