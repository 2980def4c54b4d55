/*
 * Feeds the battery saver ignore screen from three LiveData streams, with one observer class
 * selected by kind. Kind 0 submits the app list to the adapter. Kind 1 shows or hides the loading
 * image and runs its animation. Other kinds show or hide the list container.
 */
package app.batterysaver;

import android.graphics.drawable.Animatable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverIgnoreScreen;

import java.util.List;

public final class IgnoreScreenObserver implements Observer {
    public final int kind;
    public final BatterySaverIgnoreScreen screen;

    public IgnoreScreenObserver(BatterySaverIgnoreScreen batterySaverIgnoreScreen, int i) {
        this.kind = i;
        this.screen = batterySaverIgnoreScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.screen.adapter.submitList((List) obj);
                return;
            case 1: {
                Boolean loading = (Boolean) obj;
                // The animation is started when the image is shown and stopped when it is hidden.
                // If the screen has no animation, only the visibility changes.
                if (loading) {
                    this.screen.binding.emptyImage.setVisibility(View.VISIBLE);
                    Animatable animation = this.screen.loadingAnimation;
                    if (animation != null) {
                        animation.start();
                    }
                } else {
                    this.screen.binding.emptyImage.setVisibility(View.INVISIBLE);
                    Animatable animation = this.screen.loadingAnimation;
                    if (animation != null) {
                        animation.stop();
                    }
                }
                return;
            }
            default: {
                // As in kind 1, a null Boolean throws on unboxing here.
                Boolean visible = (Boolean) obj;
                if (visible) {
                    this.screen.binding.listContainer.setVisibility(View.VISIBLE);
                } else {
                    this.screen.binding.listContainer.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
    }
}
