/*
 * Lets a WebView scroll together with a nested-scrolling parent. Each touch event is copied; on a
 * vertical move the delta is offered to the parent first, the page takes what its own scroll range
 * allows, and the rest is offered back to the parent. The copy is then shifted by however far the
 * view moved in its window before WebView handles it. nestedOffsetY carries that shift across one
 * gesture and resets on each ACTION_DOWN, and every nested-scrolling method delegates to one
 * NestedScrollingChildHelper.
 */
package com.example.antivirus.applock.clean.ui.midafen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedWebView extends WebView implements NestedScrollingChild {

    public int lastY;
    /**
     * Filled by the helper with how far this view moved in its window during the last dispatch;
     * index 1 is y.
     */
    public final int[] scrollOffset = new int[2];
    /**
     * Filled by the helper with how much of the offered delta the parent used; index 1 is y.
     */
    public final int[] scrollConsumed = new int[2];
    /**
     * Sum of the window shifts during the current gesture, added to each copied event so WebView
     * sees coordinates as if the view had not moved.
     */
    public int nestedOffsetY;
    public final NestedScrollingChildHelper childHelper;
    public DownCallBack downCallBack;

    public void setDownCallBack(DownCallBack downCallBack) {
        this.downCallBack = downCallBack;
    }

    public interface DownCallBack {
        void onDown();
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before the next line because the overridden setNestedScrollingEnabled calls into
        // it.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        // Working on a copy keeps offsetLocation from changing the caller's event; the copy is
        // recycled once WebView has handled it.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // Read before the shift is applied, so lastY and deltaY stay in this view's own
        // coordinates.
        int eventY = (int) trackedEvent.getY();
        trackedEvent.offsetLocation(0, nestedOffsetY);
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                if (downCallBack != null) {
                    // Called on every ACTION_DOWN, before the nested scroll starts.
                    downCallBack.onDown();
                }
                lastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastY 500 and eventY 480 give 20.
                int deltaY = lastY - eventY;
                // The parent gets the first share; only what it leaves goes on to the page.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // Subtracting the view's window shift keeps the parent's movement from being
                // counted as finger movement on the next event.
                lastY = eventY - scrollOffset[1];
                // The page takes what its own scroll range allows; the parent is offered the rest.
                int oldScrollY = getScrollY();
                // Clamps the new scroll position to 0 to range minus height: with scrollY 100, a
                // 110 px limit and deltaY 20, the page takes 10 and the other 10 are passed on as
                // unconsumed.
                int pageConsumed = Math.max(0, Math.min(oldScrollY + deltaY,
                        computeVerticalScrollRange() - getHeight())) - oldScrollY;
                if (dispatchNestedScroll(0, pageConsumed, 0,
                        deltaY - pageConsumed, scrollOffset)) {
                    // A parent that moved the view again shifts both the baseline and the copied
                    // event by the same amount.
                    lastY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the nested scroll on both lift and cancel so the parent is not left
                // mid-gesture.
                stopNestedScroll();
                break;
        }

        // WebView sees the shifted copy, and its answer is the method's result.
        result = super.onTouchEvent(trackedEvent);
        trackedEvent.recycle();
        return result;
    }
 
    // Nested Scroll implements
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }
 
    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }
 
    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }
 
    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
 
    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }
 
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }
 
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }
 
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
 
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }
}
