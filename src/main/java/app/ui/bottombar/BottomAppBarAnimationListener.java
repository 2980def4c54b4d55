/*
 * Animator listener bound to one BottomAppBar: each start increments the bar's h field, and the
 * end calls BottomAppBar.a on the bar, then clears its d field.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    public BottomAppBarAnimationListener(BottomAppBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.a(bottomBar);
        Objects.requireNonNull(bottomBar);
        // Cleared after a runs, so a still sees the old d.
        this.bottomBar.d = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomBar.h++;
    }
}
