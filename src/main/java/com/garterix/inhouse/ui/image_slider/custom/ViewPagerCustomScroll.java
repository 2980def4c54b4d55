/*
 * Pages a ViewPager automatically, one step every 2 seconds, bouncing back at each end, with a
 * scroller whose duration can be scaled. startAutoSlide reads the page count and posts
 * animationTask. advancePage computes and shows the next index, then posts a runnable for 2
 * seconds later, so the chain goes on until release clears the handler. When a completion listener
 * is set and the new page is the last one, a ViewPagerRunnable of kind 1 is posted instead of
 * animationTask.
 */
package com.garterix.inhouse.ui.image_slider.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.antivirusmaster.oneboostcleaner.R;

import app.ui.scroll.DurationScroller;
import app.ui.scroll.ViewPagerRunnable;

import java.lang.reflect.Field;

public class ViewPagerCustomScroll extends ViewPager {

    public Handler handler;
    public final Runnable animationTask;
    public int currentPage;
    public boolean forwardDirection;
    public int pageCount;
    public DurationScroller scroller;
    public OnSlideCompleteListener slideCompleteListener;

    public ViewPagerCustomScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts at -1 so the first forward step lands on page 0.
        currentPage = -1;
        animationTask = new ViewPagerRunnable(this, 0);
        forwardDirection = true;
        pageCount = 0;
        scroller = null;
        handler = new Handler();

        // Swap ViewPager's private scroller for one whose duration can be scaled
        try {
            // Any reflection failure is swallowed and scroller stays null; the two duration
            // setters rely on this swap having succeeded.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // Reuses ViewPager's own static interpolator, so only the duration changes.
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));

            scrollerField.set(this, scroller);
        } catch (Exception ignored) {

        }

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    public static void advancePage(ViewPagerCustomScroll slider) {
        slider.currentPage = slider.getCurrentIndexImage();
        slider.setCurrentItem(slider.currentPage);

        Runnable runnable = slider.animationTask;

        if (slider.slideCompleteListener != null && slider.currentPage == slider.pageCount - 1) {
            runnable = new ViewPagerRunnable(slider, 1);
        }

        if (slider.handler != null) {
            // After release the handler is null, so no further step is scheduled and the chain
            // ends.
            slider.handler.postDelayed(runnable, 2000L);
        }
    }

    // Moves back and forth across the pages, turning around at either end
    private int getCurrentIndexImage() {
        // With 3 pages, starting from -1 the sequence is 0, 1, 2; then 3 overflows and becomes 1
        // going back, then 0; then -1 becomes 1 going forward, then 2.
        if (forwardDirection) {
            currentPage = currentPage + 1;
            if (currentPage > pageCount - 1) {
                forwardDirection = false;
                currentPage = currentPage - 2;
            }
        } else {
            currentPage = currentPage - 1;
            if (currentPage < 0) {
                forwardDirection = true;
                currentPage = currentPage + 2;
            }
        }

        return currentPage;
    }

    public void startAutoSlide() {
        // The count is read only here, so an adapter set or changed later is not seen until this
        // is called again.
        pageCount = getAdapter() != null ? getAdapter().getCount() : 0;
        if (handler != null) {
            handler.post(animationTask);
        }
    }

    public void setScrollDurationFactor(double factor) {
        scroller.durationScale = factor;
    }

    public void resetScrollDuration() {
        scroller.durationScale = 1.0;
    }

    public void release() {
        if (handler != null) {
            handler.removeCallbacks(animationTask);
        }
        // A null handler also stops startAutoSlide from posting, so sliding cannot resume after
        // release.
        handler = null;
    }

    public void setOnSlideComplete(OnSlideCompleteListener listener) {
        slideCompleteListener = listener;
    }

    public interface OnSlideCompleteListener {
        void onComplete();
    }
}
