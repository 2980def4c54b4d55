/*
 * Abstract base binding that stores two ImageViews and one TextView as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoIconTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView secondIconView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The TextView parameter btnTextView is stored as titleText. The two ImageViews arrive first,
     * in icon-then-second-icon order.
     */
    public BaseTwoIconTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ImageView secondIconView, TextView btnTextView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.titleText = btnTextView;
    }

    public static final int defaultFlags = 0;
}
