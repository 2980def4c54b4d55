/*
 * Base for the unlock-state binding. It forwards the component, the root and the observed-field
 * count to ViewDataBinding and keeps the image and state text views as public final fields, set
 * once.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class UnlockStateBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView stateText;

    static {
        DEFAULT_VALUE = 0;
    }

    public UnlockStateBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView stateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.stateText = stateText;
    }

}
