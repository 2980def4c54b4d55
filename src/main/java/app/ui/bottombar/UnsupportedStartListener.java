/*
 * Animator listener whose start callback always throws NullPointerException, from requireNonNull
 * if the bar is null and from throw null otherwise; other callbacks keep the adapter's empty
 * defaults.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class UnsupportedStartListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    public UnsupportedStartListener(BottomAppBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Objects.requireNonNull(bottomBar);
        throw null;
    }
}
