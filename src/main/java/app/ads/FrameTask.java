/*
 * Draws one GIF frame into the GifDrawable's shared bitmap and schedules what follows. While
 * holding the decoder lock, it renders the frame, moves the frame index on cyclically and reads
 * the next frame's delay. It then sets nextFrameTime, reschedules itself on the executor when the
 * drawable is not handler-driven, sends loop progress to the handler at the last frame, and posts
 * message -1. When useHandler is true, GifDrawable.invalidateSelf schedules this task from
 * nextFrameTime instead.
 */
package app.ads;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/** Renders the current frame into the drawable's bitmap and moves on to the next one. */
public class FrameTask extends GifTask {

    public FrameTask(GifDrawable drawable) {
        super(drawable);
    }

    /** Decodes frame on background. */
    @Override
    public void advanceFrame() {
        DecoderHandle decoder = drawable.decoder;
        Bitmap frameBitmap = drawable.frameBitmap;
        final long frameDelay;
        synchronized (decoder) {
            ((GifInfo) decoder.info).renderFrame(frameBitmap);
            GifInfo info = (GifInfo) decoder.info;
            // Wraps to 0 after the last frame, while framesAdvanced keeps counting and later gives
            // the loop number.
            info.currentFrameIndex = (info.currentFrameIndex + 1) % info.frameCount;
            info.framesAdvanced++;
            int index = info.currentFrameIndex;
            // A negative delay ends the animation in the else branch below.
            frameDelay = index >= 0 && index < info.frameCount ? info.frames.get(index).delay : -1;
        }

        int loopNumber = 0;
        if (frameDelay >= 0) {
            drawable.nextFrameTime = SystemClock.uptimeMillis() + frameDelay;
            if (drawable.isVisible() && drawable.running) {
                if (!drawable.useHandler) {
                    // Removing any queued copy first leaves just one pending run of this task.
                    drawable.executor.remove(this);
                    drawable.scheduledTask = drawable.executor.schedule(this, frameDelay, TimeUnit.MILLISECONDS);
                }
            }

            if (!drawable.listeners.isEmpty()) {
                int currentIndex;
                synchronized (drawable.decoder) {
                    currentIndex = ((GifInfo) drawable.decoder.info).currentFrameIndex;
                }
                // Listeners are notified only when the new index is the last frame.
                if (currentIndex == ((GifInfo) drawable.decoder.info).frameCount - 1) {
                    Handler handler = drawable.handler;
                    synchronized (drawable.decoder) {
                        GifInfo info = (GifInfo) drawable.decoder.info;
                        int frameCount = info.frameCount;
                        if (frameCount > 0) {
                            // Example: frameCount 4 and framesAdvanced 8 give loopNumber 2. With
                            // loopCount 2 it drops to 1 before sending.
                            loopNumber = info.framesAdvanced / frameCount;
                        }
                    }
                    if (loopNumber != 0) {
                        int loopCount;
                        synchronized (drawable.decoder) {
                            loopCount = ((GifInfo) drawable.decoder.info).loopCount;
                        }
                        if (loopNumber >= loopCount) {
                            loopNumber--;
                        }
                    }
                    // The loop number travels as the message code and is delivered at
                    // nextFrameTime.
                    handler.sendEmptyMessageAtTime(loopNumber, drawable.nextFrameTime);
                }
            }
        } else {
            drawable.nextFrameTime = Long.MIN_VALUE;
            drawable.running = false;
        }

        if (drawable.isVisible() && !drawable.handler.hasMessages(-1)) {
            // A delivery time of 0 is already past, so the message is handled as soon as possible.
            // The hasMessages check keeps duplicates out of the queue.
            drawable.handler.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
