/*
 * Holds an icon, a label and an arrow icon as public final fields. The constructor forwards the
 * component, root and local field count to ViewDataBinding, then stores the three views. The two
 * ImageView arguments must come first and third.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseThreeViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView arrowIcon;

    public BaseThreeViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView labelText, ImageView arrowIcon) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.arrowIcon = arrowIcon;
    }

    public static final int DEFAULT_VALUE = 0;
}
