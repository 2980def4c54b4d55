/*
 * Animator listener that, unless cancelled, inflates the bar's pending menu held in its i field,
 * then moves the menu view by the offset bottomBar.d computes from the stored translation and
 * flag.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class MenuSwapListener extends AnimatorListenerAdapter {
    public final boolean changeFabModeOnEnd;
    /**
     * Set by onAnimationCancel; Animator calls onAnimationEnd after a cancel too, so this flag is
     * what skips the swap.
     */
    public boolean cancelled;
    public final BottomAppBar bottomBar;
    public final ActionMenuView menuView;
    public final int menuTranslationX;

    public MenuSwapListener(
            BottomAppBar bottomBar,
            ActionMenuView menuView,
            int menuTranslationX,
            boolean changeFabModeOnEnd) {
        this.bottomBar = bottomBar;
        this.menuView = menuView;
        this.menuTranslationX = menuTranslationX;
        this.changeFabModeOnEnd = changeFabModeOnEnd;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // Inflate the pending menu, if any, then reposition the menu view.
            int pendingMenuRes = bottomBar.i;
            // Zero means no menu is pending; for example i of 0 skips inflation and runs the
            // translation immediately.
            boolean shouldAnimateMenuItems = pendingMenuRes != 0;
            if (pendingMenuRes != 0) {
                // Reset before inflating, so a later end callback reading i finds nothing pending.
                bottomBar.i = 0;
                bottomBar.getMenu().clear();
                bottomBar.inflateMenu(pendingMenuRes);
            }
            Objects.requireNonNull(bottomBar);
            MenuTranslationRunnable translationRunnable =
                    new MenuTranslationRunnable(bottomBar, menuView, menuTranslationX, changeFabModeOnEnd);
            if (shouldAnimateMenuItems) {
                // Posted after an inflate so it runs later on the view's queue; otherwise it runs
                // at once.
                menuView.post(translationRunnable);
            } else {
                translationRunnable.run();
            }
        }
    }
}
