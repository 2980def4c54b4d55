/*
 * Abstract base binding that stores two ImageViews and two TextViews as final public fields, set
 * once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView secondIconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconView;

    /**
     * Parameter order is icon, title, second icon, subtitle. Subclasses must pass their mapped
     * views in exactly this order, because two ImageViews or two TextViews swapped by mistake
     * still compile.
     */
    public BaseIconTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleText, ImageView secondIconView, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.secondIconView = secondIconView;
        this.subtitleText = subtitleText;
    }

    public static final int defaultFlags = 0;
}
