/*
 * Runnable that sets a menu view's horizontal translation to the value bottomBar.d computes from
 * that view, the stored int translation and the boolean flag, computed when run rather than when
 * built.
 */
package app.ui.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationRunnable implements Runnable {
    public final boolean animate;
    public final BottomAppBar bottomBar;
    public final ActionMenuView menuView;
    public final int translation;

    public MenuTranslationRunnable(
            BottomAppBar bottomBar, ActionMenuView menuView, int translation, boolean animate) {
        this.bottomBar = bottomBar;
        this.menuView = menuView;
        this.translation = translation;
        this.animate = animate;
    }

    @Override
    public void run() {
        menuView.setTranslationX(bottomBar.d(menuView, translation, animate));
    }
}
