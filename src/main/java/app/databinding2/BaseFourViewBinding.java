/*
 * Holds two icons and two text views as public final fields. The constructor hands the component,
 * root and local field count to ViewDataBinding, then assigns each field once from its matching
 * argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFourViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments alternate icon, text, icon, text, which differs from the field declaration order
     * above.
     */
    public BaseFourViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, TextView titleText, ImageView rightIcon, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
    }

    public static final int DEFAULT_VALUE = 0;
}
