/*
 * Abstract binding base that stores its ImageView argument as icon and its TextView argument as
 * label.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    /**
     * Fixed at 0 in the static block and not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconTextBinding(Object bindingComponent, View root, int variableCount, ImageView imageView, TextView text) {
        super(bindingComponent, root, variableCount);
        this.icon = imageView;
        this.label = text;
    }
}
