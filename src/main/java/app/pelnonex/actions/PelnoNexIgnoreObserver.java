/*
 * Three-way observer for a list screen, chosen by type. Code 0 submits the list to the screen's
 * adapter. Code 1 takes a loading flag that either shows emptyImage and starts the screen's
 * animatable, or hides the image and stops the animatable. Any other code takes a flag that
 * switches listContainer between visible and invisible.
 */
package app.pelnonex.actions;

import android.graphics.drawable.Animatable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexIgnoreScreen;

import java.util.List;

import app.databinding2.RecyclerListBinding;

public final class PelnoNexIgnoreObserver implements Observer {
    /**
     * Fixed per instance, it decides both the branch and the type onChanged casts to, so a
     * mismatch throws ClassCastException.
     */
    public final int type;
    public final PelnoNexIgnoreScreen screen;

    public PelnoNexIgnoreObserver(PelnoNexIgnoreScreen pelnoNexIgnoreScreen, int i) {
        this.type = i;
        this.screen = pelnoNexIgnoreScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                this.screen.adapter.submitList((List) obj);
                return;
            }
            case 1: {
                // The if unboxes the flag, so it must be non-null; INVISIBLE keeps emptyImage's
                // layout space while hidden.
                Boolean loading = (Boolean) obj;
                if (loading) {
                    RecyclerListBinding binding = this.screen.binding;
                    binding.emptyImage.setVisibility(View.VISIBLE);
                    // Visibility still changes when the screen has no animatable.
                    Animatable animatable = this.screen.loadingAnimatable;
                    if (animatable != null) {
                        animatable.start();
                    }
                } else {
                    RecyclerListBinding binding = this.screen.binding;
                    binding.emptyImage.setVisibility(View.INVISIBLE);
                    Animatable animatable = this.screen.loadingAnimatable;
                    if (animatable != null) {
                        animatable.stop();
                    }
                }
                return;
            }
            default: {
                // True makes listContainer visible and false makes it invisible, keeping its
                // space.
                Boolean empty = (Boolean) obj;
                if (empty) {
                    RecyclerListBinding binding = this.screen.binding;
                    binding.listContainer.setVisibility(View.VISIBLE);
                } else {
                    RecyclerListBinding binding = this.screen.binding;
                    binding.listContainer.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
    }
}
