/*
 * One observer class serves three LiveData streams of a list screen, and the type code fixed at
 * construction picks its behavior. Code 0 pushes the item list into the screen's adapter. Code 1
 * enables the title text only when the selection list is non-empty. Any other code treats the data
 * as a loading flag: it swaps the title text for the arrow image and starts or stops the screen's
 * animatable.
 */
package app.pelnonex.actions;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.pelnonex.screens.AddIgnoreBoostScreen;

import java.util.Collection;
import java.util.List;

import app.databinding2.RecyclerListBaseBinding;

public final class AddIgnoreBoostObserver implements Observer {
    /**
     * Chooses the branch in onChanged, so each instance must observe LiveData whose values match
     * that branch's cast, or a ClassCastException follows.
     */
    public final int type;
    public final AddIgnoreBoostScreen screen;

    public AddIgnoreBoostObserver(AddIgnoreBoostScreen screen2, int i) {
        this.type = i;
        this.screen = screen2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                this.screen.adapter.submitList((List) obj);
                return;
            }
            case 1: {
                Collection collection = (List) obj;
                RecyclerListBaseBinding binding = this.screen.binding;
                TextView actionText = binding.titleTxt;
                // The action is only available when something is selected
                actionText.setEnabled(!collection.isEmpty());
                return;
            }
            default: {
                // The flag must be non-null because the if unboxes it; true hides the title and
                // shows the arrow image, and false reverses both.
                Boolean loading = (Boolean) obj;
                if (loading) {
                    RecyclerListBaseBinding binding = this.screen.binding;
                    binding.titleTxt.setVisibility(View.INVISIBLE);
                    RecyclerListBaseBinding binding1 = this.screen.binding;
                    binding1.arrowImage.setVisibility(View.VISIBLE);
                    // When the screen has no animatable, only the visibilities change.
                    Animatable animatable = this.screen.loadingAnimatable;
                    if (animatable != null) {
                        animatable.start();
                    }
                } else {
                    RecyclerListBaseBinding binding = this.screen.binding;
                    binding.titleTxt.setVisibility(View.VISIBLE);
                    RecyclerListBaseBinding binding1 = this.screen.binding;
                    binding1.arrowImage.setVisibility(View.INVISIBLE);
                    Animatable animatable = this.screen.loadingAnimatable;
                    if (animatable != null) {
                        animatable.stop();
                    }
                }
                return;
            }
        }
    }
}
