package app.ads;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.MediaController;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A {@link Drawable} for displaying GIF animations. This class provides basic functionality for
 * decoding and displaying animated GIFs.
 */
public class GifDrawable extends Drawable implements Animatable, MediaController.MediaPlayerControl {

    /**
     * All reads and writes of decoder.info happen while holding this object's monitor. FrameTask
     * and seekTo render under the same lock, so frame state is never seen half-updated.
     */
    public final DecoderHandle decoder;
    /**
     * This Bitmap contains current frame. Each new frame is drawn into this bitmap.
     */
    public final Bitmap frameBitmap;
    /**
     * Source rectangle of {@link #frameBitmap}, used in drawBitmap calls without memory allocation.
     */
    public final Rect frameRect;
    /**
     * FrameTask checks this queue from the executor thread. A concurrent queue lets it do that
     * without a lock.
     */
    public final ConcurrentLinkedQueue<ProgressListener> listeners = new ConcurrentLinkedQueue<>();

    public final Rect bounds = new Rect();
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    public int intrinsicWidth;
    public int intrinsicHeight;
    /**
     * Starts true, so the constructor's first advanceFrame treats the animation as playing, and
     * start() does nothing until stop() has run once. It is volatile because FrameTask clears it
     * on the executor thread.
     */
    public volatile boolean running = true;
    /**
     * Holds time in milliseconds when next frame should be shown.
     * {@code Long.MIN_VALUE} when none is pending.
     */
    public long nextFrameTime = Long.MIN_VALUE;
    public final DrawableInvalidateHandler handler;
    public final FrameTask frameTask;
    public final ScheduledThreadPoolExecutor executor;
    /**
     * Always true as constructed. In that mode frames are rescheduled from invalidateSelf via
     * nextFrameTime. Otherwise FrameTask reschedules itself and setVisible drives start and stop.
     */
    public final boolean useHandler;

    /**
     * Holds the last future from the executor. It is cancelled with cancel(false), so a frame
     * already rendering finishes and only the pending run is dropped.
     */
    public ScheduledFuture<?> scheduledTask;

    public ColorStateList tintList;
    public PorterDuffColorFilter tintFilter;
    public PorterDuff.Mode tintMode;

    /**
     * Creates a Drawable from a local file.
     *
     * @param file The File with the gif file
     */
    public GifDrawable(@NonNull File file) throws HttpStatusException {
        decoder = new DecoderHandle(file.getPath());

        useHandler = true;

        executor = SingleThreadExecutor.InstanceHolder.INSTANCE;

        // The bitmap is sized decoder.getFrameIndex() by decoder.getWidth(), and frameRect uses
        // the same values. Draw therefore maps the whole bitmap onto the bounds.
        frameBitmap = Bitmap.createBitmap(decoder.getFrameIndex(), decoder.getWidth(), Bitmap.Config.ARGB_8888);
        // Alpha is dropped only when decoder.isFinished() is true. getOpacity uses the same check
        // to report OPAQUE.
        frameBitmap.setHasAlpha(!decoder.isFinished());

        frameRect = new Rect(0, 0, decoder.getFrameIndex(), decoder.getWidth());

        frameTask = new FrameTask(this);
        handler = new DrawableInvalidateHandler(this);

        // Runs synchronously on the calling thread. The bitmap already holds a frame and
        // nextFrameTime is set before the constructor returns.
        frameTask.advanceFrame(); // Initialize the first frame
        intrinsicWidth = decoder.getFrameIndex();
        intrinsicHeight = decoder.getWidth();
    }

    /**
     * Only an animation with more than one frame can be considered as seekable.
     *
     * @return {@code true} if current drawable has more than one frame
     * @see #seekTo(int)
     */
    @Override
    public boolean canSeekBackward() {
        // Seeking in either direction depends only on getHeight() exceeding 1, so a single-frame
        // image reports it cannot seek.
        return decoder.getHeight() > 1;
    }

    /**
     * Only an animation with more than one frame can be considered as seekable.
     *
     * @return {@code true} if current drawable has more than one frame
     * @see #seekTo(int)
     */
    @Override
    public boolean canSeekForward() {
        return decoder.getHeight() > 1;
    }

    /**
     * Returns the start time of the current frame.
     *
     * @return start time of the current frame in milliseconds
     */
    @Override
    public int getCurrentPosition() {
        synchronized (decoder) {
            // Read under the decoder lock so the index is not taken while FrameTask or seekTo is
            // changing it. The position is the sum of delays of the frames before the current one.
            GifInfo info = (GifInfo) decoder.info;
            int position = 0;
            for (int index = 0; index < info.currentFrameIndex; index++) {
                position += info.frames.get(index).delay;
            }
            return position;
        }
    }

    /**
     * Returns total time of current animation in milliseconds.
     *
     * @return duration of the animation in milliseconds
     */
    @Override
    public int getDuration() {
        synchronized (decoder) {
            int duration = 0;
            // Sums per-frame delays; for example, delays of 100, 100 and 50 ms give 250. An empty
            // frame list gives 0.
            for (GifInfo.Frame frame : ((GifInfo) decoder.info).frames) {
                duration += frame.delay;
            }
            return duration;
        }
    }

    /**
     * {@inheritDoc}
     * Additionally, when frames are driven by the handler, reschedules the pending frame.
     */
    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        if (useHandler && running) {
            // The pending time is consumed and reset to MIN_VALUE, so repeated invalidations
            // before the next frame schedule it only once. A time already past clamps to delay 0;
            // for example, due at 1000 with the clock at 1040 gives 0.
            long frameTime = nextFrameTime;
            if (frameTime != Long.MIN_VALUE) {
                long delay = Math.max(0, frameTime - SystemClock.uptimeMillis());
                nextFrameTime = Long.MIN_VALUE;
                executor.remove(frameTask);
                scheduledTask = executor.schedule(frameTask, delay, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * {@inheritDoc}
     * Additionally, if animation should be run, it starts the rendering.
     *
     * @see Drawable#setVisible(boolean, boolean)
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        final boolean changed = super.setVisible(visible, restart);
        // In handler mode, visibility changes do not start or stop playback here.
        if (!useHandler) {
            if (visible) {
                // Ensure that the rendering task is set and executed.
                if (restart) executor.execute(new RestartableTask(this, this));
                if (changed) start();
            } else if (changed) {
                stop();
            }
        }
        return changed;
    }

    /**
     * Starts the animation until {@link #stop()} is called. Does nothing if it's already running.
     *
     * <p>Does not affect {@linkplain #seekTo(int) seek}.</p>
     */
    @Override
    public void start() {
        // Check-and-set under this lock, so concurrent start and stop calls change running only
        // once.
        synchronized (this) {
            if (running) {
                return;
            } else {
                running = true;
            }
        }
        synchronized (decoder) {
        }

        // Continue paused gif
        if (useHandler) {
            // A nextFrameTime of 0 lies in the past, so the next invalidateSelf schedules
            // frameTask with no delay.
            nextFrameTime = 0;
            handler.sendEmptyMessageAtTime(-1, 0);
        } else {
            // Cancels any pending frame first, so two frame loops are not scheduled at once.
            if (scheduledTask != null) {
                scheduledTask.cancel(false);
            }
            handler.removeMessages(-1);
            long delay = 0;
            scheduledTask = executor.schedule(frameTask, Math.max(delay, 0), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stop the animation at the current frame. Has no effect when it is not running.
     *
     * <p>Does not affect {@linkplain #seekTo(int) seek}.</p>
     */
    @Override
    public void stop() {
        synchronized (this) {
            if (!running) {
                return;
            } else {
                running = false;
            }
        }

        // Only pending runs are cancelled; a frame currently decoding still completes.
        if (scheduledTask != null) {
            scheduledTask.cancel(false);
        }

        handler.removeMessages(-1);
        synchronized (decoder) {
        }
    }

    @Override
    @NonNull
    public String toString() {
        int loopCount;
        synchronized (decoder) {
            loopCount = ((GifInfo) decoder.info).loopCount;
        }
        return String.format(Locale.ENGLISH, "GIF: size: %dx%d, frames: %d, loopCount: %d",
                decoder.getFrameIndex(), decoder.getWidth(), decoder.getHeight(), loopCount);
    }

    /**
     * Returns null unless both list and mode are set. The color is chosen for the current
     * getState(), and is transparent when no state matches.
     */
    public final PorterDuffColorFilter createTintFilter(ColorStateList tintList, PorterDuff.Mode tintMode) {
        if (tintList == null || tintMode == null) {
            return null;
        }
        final int color = tintList.getColorForState(getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    /**
     * {@inheritDoc}
     *
     * @see MediaController
     */
    @Override
    public boolean canPause() {
        return true;
    }

    /**
     * Draws the current frame, applying the tint filter if no color filter is set.
     *
     * @param canvas a non-null canvas
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        final boolean clearColorFilter;
        // Tint applies only when no explicit color filter is set. It is placed on the paint for
        // this draw alone and removed afterwards, so getColorFilter still returns null.
        if (tintFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(tintFilter);
            clearColorFilter = true;
        } else {
            clearColorFilter = false;
        }
        canvas.drawBitmap(frameBitmap, frameRect, bounds, paint);
        if (clearColorFilter) paint.setColorFilter(null);
    }

    /**
     * Gets the current alpha value for the Drawable. 0 means fully transparent,
     * 255 means fully opaque.
     *
     * @return an integer between 0 and 255
     */
    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    /**
     * {@inheritDoc}
     *
     * @see MediaController
     */
    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * {@inheritDoc}
     *
     * @see MediaController
     */
    @Override
    public int getBufferPercentage() {
        return 100;
    }

    /**
     * Gets the current ColorFilter for the Drawable.
     *
     * @return a ColorFilter object, either one set by the user through {@link #setColorFilter}
     *         or null
     */
    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        // OPAQUE requires both isFinished() and full alpha; any alpha below 255 reports
        // TRANSPARENT.
        return decoder.isFinished() && paint.getAlpha() >= 0xFF ? PixelFormat.OPAQUE : PixelFormat.TRANSPARENT;
    }

    /**
     * Informs whether the gif animation is running.
     *
     * @return {@code true}, if the gif is animating, otherwise - {@code false}.
     */
    @Override
    public boolean isPlaying() {
        return running;
    }

    /**
     * Informs whether the gif animation is running.
     *
     * @return {@code true}, if the gif is animating, otherwise - {@code false}.
     */
    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Indicates whether this Drawable will change its appearance based on state.
     * Clients can use this to determine whether it is necessary to calculate
     * their state and call setState.
     *
     * @return true if this Drawable changes its appearance based on state,
     *         false otherwise
     * @see #setTintList(ColorStateList)
     */
    @Override
    public boolean isStateful() {
        return super.isStateful() || (tintList != null && tintList.isStateful());
    }

    /**
     * @param bounds New bounds for this gif
     * @see #getBounds()
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
    }

    /**
     * Recreates the tint filter for the new state.
     *
     * @param state {@inheritDoc}
     */
    @Override
    public boolean onStateChange(int[] state) {
        // Returning true tells Drawable the appearance changed and a redraw is needed.
        if (tintList != null && tintMode != null) {
            tintFilter = createTintFilter(tintList, tintMode);
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     *
     * @see MediaController
     */
    @Override
    public void pause() {
        stop();
    }

    /**
     * Moves to the frame at the given position, renders it and requests a redraw.
     *
     * @param millis position to move to, number of milliseconds from the beginning
     */
    @Override
    public void seekTo(@IntRange(from = 0, to = Integer.MAX_VALUE) final int millis) {
        // @IntRange is not enforced at runtime, hence this check. Zero is accepted.
        if (millis < 0) {
            throw new IllegalArgumentException("Position is not positive");
        }
        // Decoding the target frame happens on the executor, not the calling thread.
        executor.execute(new GifTask(this) {
            @Override
            public void advanceFrame() {
                DecoderHandle decoder = GifDrawable.this.decoder;
                Bitmap frameBitmap = GifDrawable.this.frameBitmap;
                synchronized (decoder) {
                    GifInfo info = (GifInfo) decoder.info;
                    int elapsed = 0;
                    for (int index = 0; index < info.frameCount; index++) {
                        // Picks the frame whose display interval contains millis. For example, with
                        // delays 100, 100, 100 and millis 150, starts are 0, 100 and 200, giving
                        // index 1. If millis is past the last start, the last frame is picked.
                        elapsed += info.frames.get(index).delay;
                        if (millis < elapsed || index == info.frameCount - 1) {
                            info.currentFrameIndex = index;
                            break;
                        }
                    }
                    ((GifInfo) decoder.info).renderFrame(frameBitmap);
                }
                drawable.handler.sendEmptyMessageAtTime(-1, 0);
            }
        });
    }

    /**
     * Sets the alpha value used when drawing.
     *
     * @param alpha value between 0 and 255
     */
    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        paint.setAlpha(alpha);
    }

    /**
     * Sets the color filter
     *
     * @param filter a ColorFilter, may be null to clear
     */
    @Override
    public void setColorFilter(@Nullable ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    /**
     * Enables or disables dithering and calls {@link #invalidateSelf()}.
     *
     * @param dither if true, the image will be dithered when it is possible
     */
    @Override
    public void setDither(boolean dither) {
        paint.setDither(dither);
        // Paint changes need a redraw. In handler mode, invalidating also reschedules any pending
        // frame.
        invalidateSelf();
    }

    /**
     * Enables or disables the bitmap filter and calls {@link #invalidateSelf()}.
     *
     * @param filter if true, the bitmap will be filtered when it is possible
     */
    @Override
    public void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
        invalidateSelf();
    }

    /**
     * Specifies a tint for the frame.
     * Assign a value of null to this property to stop tinting the frame.
     *
     * @param tint Color state list containing the tint color per state.
     * @see #setTintMode(PorterDuff.Mode)
     */
    @Override
    public void setTintList(ColorStateList tint) {
        // The filter is rebuilt from both values and stays null until both list and mode are set.
        tintList = tint;
        tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }

    /**
     * Specifies a tint mode for the frame.
     *
     * This property must be used with {@link #setTintList(ColorStateList)}.
     *
     * @param tintMode Mode to apply tint.
     * @see #setTintList(ColorStateList)
     */
    @Override
    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }
}
