/*
 * Relays LiveData updates into the add-to-ignore battery saver screen, with one class serving
 * three streams chosen by the constructor's kind. Kind 0 pushes a new app list to the screen's
 * adapter. Kind 1 enables or disables the title button from the selection list. Any other kind
 * switches between the title text and the animated loading image.
 */
package app.batterysaver;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding2.RecyclerListBaseBinding;

import com.example.antivirus.applock.clean.functions.batterysaver.screeens.AddIgnoreBatterySaverScreen;

import java.util.Collection;
import java.util.List;

public final class AddIgnoreScreenObserver implements Observer {
    public final int kind;
    public final AddIgnoreBatterySaverScreen screen;

    public AddIgnoreScreenObserver(AddIgnoreBatterySaverScreen addIgnoreBatterySaverScreen, int i) {
        this.kind = i;
        this.screen = addIgnoreBatterySaverScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value's type must match the kind: a list for kinds 0 and 1, a Boolean otherwise, or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.screen.adapter.submitList((List) obj);
                return;
            case 1: {
                Collection selected = (List) obj;
                RecyclerListBaseBinding binding = this.screen.binding;
                TextView addButton = binding.titleTxt;
                // The button is only usable while something is selected
                addButton.setEnabled(!selected.isEmpty());
                return;
            }
            default: {
                Boolean loading = (Boolean) obj;
                // A null value here throws NullPointerException on unboxing. INVISIBLE rather than
                // GONE keeps each view's space in the layout, so swapping the text and the image
                // does not shift the header.
                if (loading) {
                    this.screen.binding.titleTxt.setVisibility(View.INVISIBLE);
                    this.screen.binding.arrowImage.setVisibility(View.VISIBLE);
                    Animatable animation = this.screen.loadingAnimation;
                    // The animation is optional; when it is absent, only the visibility changes.
                    if (animation != null) {
                        animation.start();
                    }
                } else {
                    this.screen.binding.titleTxt.setVisibility(View.VISIBLE);
                    this.screen.binding.arrowImage.setVisibility(View.INVISIBLE);
                    Animatable animation = this.screen.loadingAnimation;
                    if (animation != null) {
                        animation.stop();
                    }
                }
                return;
            }
        }
    }
}
