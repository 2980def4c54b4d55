/*
 * Measures how long and how much of this container stays on screen. It reports that through
 * overridable hooks and an ImpressionListener. Draw and global-layout listeners, window focus
 * changes, window visibility changes and manual checkVisibility calls all run the same check.
 * While the view is visible, a timing session is started, the largest visible height fraction is
 * kept, and an interim report is made. When it is not visible, a final report is made and the
 * session is cleared. Sessions shorter than 50 ms or longer than 1,000,000 ms are logged and not
 * reported.
 */
package app.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ImpressionView extends FrameLayout {
    public static final String TAG = ImpressionView.class.getSimpleName();

    /**
     * The largest visible share of the height seen in the current session, from 0 to 1.
     */
    public float impressionRatio;
    /**
     * Start time in epoch milliseconds. A value of 0 or less means no session is running.
     */
    public long impressionStart = 0;
    /**
     * Ensures the global-layout listener is added only once per attach. It is cleared again on
     * detach.
     */
    public boolean impressionRecorded = false;
    public ImpressionListener listener;

    /**
     * Runs on every frame. While the view is visible, each frame after the first 50 ms sends
     * onVisible with the time elapsed so far.
     */
    public final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
        @Override
        public void onDraw() {
            ImpressionView self = ImpressionView.this;
            if (self.isImpressionVisible()) {
                self.startImpression();
                self.updateRatio();
                self.checkImpression(false);
            } else {
                self.checkImpression(true);
                self.endImpression();
            }
        }
    };

    /**
     * The same visible and hidden handling as the draw listener, run after each layout pass.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            ImpressionView self = ImpressionView.this;
            boolean visible = self.isImpressionVisible();

            if (visible && self.impressionStart == 0 ||
                    !visible && self.impressionStart > 0) {

            }

            if (visible) {
                self.startImpression();
                self.updateRatio();
                self.checkImpression(false);
            } else {
                self.checkImpression(true);
                self.endImpression();
            }
        }
    };

    public ImpressionView(Context context) {
        super(context);
    }

    public ImpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The draw listener is added on every attach. The layout listener is guarded by
     * impressionRecorded.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnDrawListener(drawListener);
        if (!impressionRecorded) {
            impressionRecorded = true;
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Clears the session without calling endImpression, so a detach on its own sends no onEnd.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        impressionStart = 0;
        impressionRatio = 0;
        // Errors from the observer calls are swallowed. impressionRecorded is reset only if both
        // listeners were removed.
        try {
            getViewTreeObserver().removeOnDrawListener(drawListener);
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            impressionRecorded = false;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Losing window focus counts as hidden and closes the session.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean visible = hasFocus && isImpressionVisible();

        if (visible) {
            long start = impressionStart;
            int sign = start < 0 ? -1 : start == 0 ? 0 : 1;
        }

        if (visible) {
            startImpression();
            updateRatio();
            checkImpression(false);
        } else {
            checkImpression(true);
            endImpression();
        }
    }

    /**
     * Becoming visible starts the session and measures the ratio but sends no interim report.
     * Becoming hidden sends the final report.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean visible = visibility == VISIBLE && isImpressionVisible();

        if (visible) {
            long start = impressionStart;
            int sign = start < 0 ? -1 : start == 0 ? 0 : 1;
        }

        if (visible) {
            startImpression();
            updateRatio();
        } else {
            checkImpression(true);
            endImpression();
        }
    }

    /**
     * Every check must pass: the window is visible and has focus, the view is attached, part of
     * its rectangle is unclipped, and the view and all its ancestors are VISIBLE.
     */
    public final boolean isImpressionVisible() {
        if (getWindowVisibility() != VISIBLE) return false;
        if (!hasWindowFocus()) return false;
        // 仍能找到不属于窗口的根视图时，说明尚未挂到窗口上
        if (findRootView(this) != null) return false;
        // getLocalVisibleRect returns false when the view is fully clipped, for example when
        // scrolled off screen.
        if (!getLocalVisibleRect(new Rect())) return false;
        if (getVisibility() != VISIBLE) return false;
        if (!isVisibleUpTree(this)) return false;
        return true;
    }

    /**
     * Starts a session only when none is running, so repeated calls while visible keep the first
     * start time.
     */
    public final void startImpression() {
        if (impressionStart <= 0) {
            impressionStart = System.currentTimeMillis();
            impressionRatio = 0;
            onImpressionStart();
            if (listener != null) listener.onStart();
        }
    }

    /**
     * An interim report that leaves the session running. Both the visible and hidden paths call it
     * before endImpression.
     */
    public final void checkImpression(boolean forced) {
        if (impressionStart <= 0) return;

        long elapsed = System.currentTimeMillis() - impressionStart;
        // Example: a session 30 ms old is only logged; at 1500 ms it reports the ratio and 1500.
        if (elapsed < 50) {
            Log.e(TAG, "checkImpression, impression too short: " + elapsed);
        } else if (elapsed <= 1000000L) {
            onImpression(impressionRatio, elapsed);
            ImpressionListener cb = listener;
            if (cb != null) cb.onVisible(impressionRatio, elapsed);
        } else {
            Log.e(TAG, "checkImpression, impression too long: " + elapsed);
        }
    }

    /**
     * Keeps the largest fraction seen so far. Example: with a height of 400, 100 visible pixels
     * give 0.25, then 300 give 0.75, then 200 leave it at 0.75. A zero height counts as 0.
     */
    public final void updateRatio() {
        if (impressionStart <= 0) return;

        Rect visibleRect = new Rect();
        getLocalVisibleRect(visibleRect);
        int visibleHeight = visibleRect.height();
        int totalHeight = getHeight();
        float newRatio = totalHeight != 0 ? visibleHeight / (float) totalHeight : 0;
        visibleRect.toString();
        impressionRatio = Math.min(Math.max(newRatio, impressionRatio), 1f);
    }

    /**
     * Sends onEnd under the same 50 ms to 1,000,000 ms window as checkImpression, then always
     * clears the session.
     */
    public final void endImpression() {
        if (impressionStart <= 0) return;

        long elapsed = System.currentTimeMillis() - impressionStart;
        long seconds = elapsed / 1000L;
        if (elapsed < 50) {
            Log.e(TAG, "checkImpEnd, impression too short: " + elapsed);
        } else if (elapsed <= 1000000L) {
            onImpressionEnd(impressionRatio, elapsed);
            if (listener != null) listener.onEnd(impressionRatio, elapsed);
        } else {
            Log.e(TAG, "checkImpEnd, impression too long: " + elapsed);
        }
        // Reset runs even for sessions that are too short or too long, so a new session starts
        // fresh.
        impressionStart = 0;
        impressionRatio = 0;
    }

    /**
     * Empty hooks for subclasses. They receive the same values as the listener and are called just
     * before it.
     */
    public void onImpressionStart() {
    }

    public void onImpression(float ratio, long duration) {
    }

    public void onImpressionEnd(float ratio, long duration) {
    }

    public void setOnViewImpListener(ImpressionListener l) {
        listener = l;
    }

    /**
     * Lets a host rerun the visibility check on demand, for example after scrolling, with the same
     * handling as the draw listener.
     */
    public void checkVisibility() {
        boolean visible = isImpressionVisible();
        if (visible) {
            long start = impressionStart;
            int sign = start < 0 ? -1 : start == 0 ? 0 : 1;
        }
        if (visible) {
            startImpression();
            updateRatio();
            checkImpression(false);
        } else {
            checkImpression(true);
            endImpression();
        }
    }

    /**
     * Walks up through View parents. It stops with true at a parent that is not a View, such as
     * the window root.
     */
    public static boolean isVisibleUpTree(View view) {
        ViewParent parent = view.getParent();
        if (parent == null) return true;
        if (parent instanceof View) {
            View parentView = (View) parent;
            return parentView.getVisibility() == VISIBLE
                    && isVisibleUpTree(parentView);
        }
        return true;
    }

    /**
     * Returns the topmost View when the chain ends at a View with no parent, meaning the tree is
     * detached. It returns null when the chain reaches a parent that is not a View, which
     * isImpressionVisible treats as attached.
     */
    public static View findRootView(View view) {
        View current = view.getParent() == null ? view : null;
        if (current != null) return current;

        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            return findRootView((View) parent);
        }
        return null;
    }

    /**
     * onStart opens a session, onVisible gives interim measurements, and onEnd gives the final
     * ratio and duration in ms.
     */
    public interface ImpressionListener {
        void onEnd(float ratio, long duration);

        void onStart();

        void onVisible(float ratio, long duration);
    }
}
