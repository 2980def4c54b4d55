/*
 * Shows one image from a URL list and pans it vertically in a repeating 10-second linear
 * animation, alternating direction on each run. startScroll loads a random URL, reconfigures the
 * shared ValueAnimator, flips scrollForward and posts scrollTask to run itself again after the
 * duration, which forms the loop. startLoop and stopLoop begin and break that loop, and visibility
 * changes, detaching and new URL lists call them. setSize makes the image as tall as the screen,
 * so the pan range is the screen height minus scrollOffsetDp.
 */
package com.garterix.inhouse.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.antivirusmaster.oneboostcleaner.R;

import java.util.List;
import java.util.Random;

import util.AdUtils;
import util.ViewUtils;

import ads.mediation.AdSize2;

public class ScrollImage extends FrameLayout {

    public ImageView imageView;

    /**
     * Treated as dp and converted with dpToPx; setSize replaces it with the viewport height.
     */
    public int scrollOffsetDp = 200;
    public static final int initialOffset = 0;

    public boolean scrollForward = true, paused = false;
    public ValueAnimator animator;
    public List<String> imageUrls;

    public ScrollImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.inhouse_scroll_image_item, this);
    }


    // Pans the image across the view, reversing direction on every run.
    public static void startScroll(ScrollImage scrollImage) {
        if (!scrollImage.paused) {
            // Forward runs from -(screenHeight - offsetPx) to 0 and backward runs the reverse; a
            // 2000 px screen with a 500 px offset pans -1500 to 0, then 0 to -1500 on the next
            // run.
            final int startOffset = scrollImage.scrollForward ? -ViewUtils.getScreenHeight(scrollImage.getContext()) + AdUtils.dpToPx(scrollImage.getContext(), scrollImage.scrollOffsetDp) : 0;
            final int endOffset = !scrollImage.scrollForward ? -ViewUtils.getScreenHeight(scrollImage.getContext()) + AdUtils.dpToPx(scrollImage.getContext(), scrollImage.scrollOffsetDp) : 0;

            final int durationMs = 10000;

            // A new random image is loaded on every run, including each direction change.
            ViewUtils.loadImage(scrollImage.imageView, scrollImage.getImageUrl());

            if (scrollImage.animator != null) {
                // The animator is reused, so its old update listener must go, or every run would
                // stack another listener setting the translation.
                scrollImage.animator.removeAllUpdateListeners();
                scrollImage.animator.cancel();
                scrollImage.animator.setIntValues(startOffset, endOffset);
            } else {
                scrollImage.animator = ValueAnimator.ofInt(startOffset, endOffset);
            }

            scrollImage.animator.setInterpolator(new LinearInterpolator());
            scrollImage.animator.setDuration(durationMs);

            scrollImage.animator.addUpdateListener(animation -> {
                final int value = (int) animation.getAnimatedValue();
                scrollImage.imageView.setTranslationY(value);
            });

            // Flipped only after both offsets are computed, so the next run goes the other way.
            scrollImage.scrollForward = !scrollImage.scrollForward;

            if (scrollImage.handler != null) {
                // The next run is scheduled by time, to start when this run's duration ends, not
                // from an animator end callback.
                scrollImage.handler.postDelayed(scrollImage.scrollTask, durationMs);
            }

            scrollImage.animator.start();
        }
    }

    /**
     * The same Runnable instance is both posted and removed, which lets stopLoop cancel the
     * pending run.
     */
    public final Runnable scrollTask = () -> startScroll(ScrollImage.this);
    public final Handler handler = new Handler();

    private String getImageUrl() {
        if (imageUrls == null || imageUrls.isEmpty()) {
            return "";
        }

        Random random = new Random();

        // A one-entry list skips the Random call and always uses index 0.
        int index = imageUrls.size() > 1 ? random.nextInt(imageUrls.size()) : 0;

        return imageUrls.get(index);
    }

    public void startLoop() {
        if (handler != null) {
            handler.post(scrollTask);
        }
    }

    public void stopLoop() {
        if (handler != null) {
            handler.removeCallbacks(scrollTask);
        }
        if (animator != null) {
            animator.cancel();
            // A null animator marks the loop as stopped; onVisibilityChanged and setImageUrls
            // check it to decide whether to restart.
            animator = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        imageView = findViewById(R.id.iv_scroll_image);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            // Starts only when no animator exists, so a view that is already looping does not get
            // a second chain of posted runs.
            if (animator == null) {
                startLoop();
            }
        } else {
            stopLoop();
        }
    }


    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;

        // Restarts only while a loop is running, so the new list is used at once; otherwise it
        // waits for the next startLoop.
        if (animator != null) {
            stopLoop();
            startLoop();
        }
    }

    public void setSize(AdSize2 viewPort) {
        // Returns early until onFinishInflate has found the child image view.
        if (imageView == null) {
            return;
        }

        scrollOffsetDp = viewPort.getHeight(getContext());

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = viewPort.toPixels(getResources().getDisplayMetrics(), viewPort.getWidth(getContext()));
        layoutParams.height = ViewUtils.getScreenHeight(getContext());

        imageView.setLayoutParams(layoutParams);
    }
}
