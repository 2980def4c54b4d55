/*
 * Writes two integer counts into a floating view's text fields, chosen by type: code 0 sets
 * resolvedText and any other code sets totalAppText, each as a decimal string.
 */
package app.pelnonex.actions;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.pelnonex.screens.ResolvingMemoryFloatingView;

public final class ResolvingMemoryObserver implements Observer {
    public final int type;
    public final ResolvingMemoryFloatingView screen;

    public ResolvingMemoryObserver(ResolvingMemoryFloatingView resolvingMemoryFloatingView, int i) {
        this.type = i;
        this.screen = resolvingMemoryFloatingView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                Integer resolved = (Integer) obj;
                TextView resolvedText = this.screen.resolvedText;
                // Either text view may be null, and then the update is skipped; a count of 12
                // becomes the text "12", and a null Integer would become "null".
                if (resolvedText != null) {
                    resolvedText.setText(String.valueOf(resolved));
                }
                return;
            }
            default: {
                Integer total = (Integer) obj;
                TextView totalAppText = this.screen.totalAppText;
                if (totalAppText != null) {
                    totalAppText.setText(String.valueOf(total));
                }
                return;
            }
        }
    }
}
