/*
 * Abstract data binding base that keeps an ImageView and two TextViews as final fields, assigned
 * once from the constructor a subclass calls.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextIconBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mainIcon;
    public static final int defaultValue = 0;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtextLabel;

    /**
     * side_logo is stored in mainIcon, text_top in titleText and text_bottom in subtextLabel. The
     * two TextViews are told apart only by position.
     */
    public TextIconBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsLength,
            ImageView side_logo,
            TextView text_top,
            TextView text_bottom
    ) {
        super(bindingComponent, root, mapBindingsLength);
        this.mainIcon = side_logo;
        this.titleText = text_top;
        this.subtextLabel = text_bottom;
    }
}
