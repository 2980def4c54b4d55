/*
 * Writes an integer count from LiveData into the resolving battery floating view as text. Kind 0
 * updates the total-apps label and any other kind updates the current-count label.
 */
package app.batterysaver;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.batterysaver.screeens.ResolvingBatteryFloatingView;

public final class FloatingViewObserver implements Observer<Integer> {
    public final int kind;
    public final ResolvingBatteryFloatingView floatingView;

    public FloatingViewObserver(ResolvingBatteryFloatingView resolvingBatteryFloatingView, int i) {
        this.kind = i;
        this.floatingView = resolvingBatteryFloatingView;
    }

    @Override
    public final void onChanged(Integer obj) {
        switch (this.kind) {
            case 0: {
                Integer value = (Integer) obj;
                TextView appCountText = this.floatingView.getTotalAppText();
                // A missing label skips the update, so a value that arrives while the label is
                // absent is dropped rather than kept for later.
                if (appCountText != null) {
                    // String.valueOf on the boxed Integer renders null as the text "null" instead
                    // of throwing.
                    appCountText.setText(String.valueOf(value));
                }
                return;
            }
            default: {
                Integer value = (Integer) obj;
                TextView progressText = this.floatingView.getCountAppText();
                if (progressText != null) {
                    progressText.setText(String.valueOf(value));
                }
                return;
            }
        }
    }
}
