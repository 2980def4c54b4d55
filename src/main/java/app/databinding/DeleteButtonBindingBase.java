/*
 * Base for the delete-button binding. It passes the component, the root and the observed-field
 * count up to ViewDataBinding. It keeps the image and the linear layout that the subclass found in
 * the view tree as public final fields, set once here.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class DeleteButtonBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView buttonImage;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public DeleteButtonBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView buttonImage, android.widget.LinearLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonImage = buttonImage;
        this.buttonLayout = buttonLayout;
    }

}
