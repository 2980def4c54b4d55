/*
 * Animator listener for one BottomAppBar that increments the bar's h at each start and, at the
 * end, calls BottomAppBar.a on it and then sets its c field to null.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class FabAnimationEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    public FabAnimationEndListener(BottomAppBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.a(bottomBar);
        this.bottomBar.c = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomBar.h++;
    }
}
