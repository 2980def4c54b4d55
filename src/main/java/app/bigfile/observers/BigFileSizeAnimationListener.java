/*
 * Writes each frame of a value animation into a text view, formatted by the screen's size format
 * with a fixed unit suffix, skipping frames while the screen is not visible.
 */
package app.bigfile.observers;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileCleanerScreen;

public final class BigFileSizeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BigFileCleanerScreen screen;
    public final String unit;
    public final TextView view;

    public BigFileSizeAnimationListener(BigFileCleanerScreen screen, String unit, TextView view) {
        this.screen = screen;
        this.unit = unit;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BigFileCleanerScreen screen = this.screen;
        String unit = this.unit;
        TextView view = this.view;
        // Frames that arrive after the screen is hidden are dropped, so the text keeps the last
        // value written.
        if (screen.isVisible()) {
            view.setText(screen.getSizeFormat().format(valueAnimator.getAnimatedValue()) + unit);
        }
    }
}
