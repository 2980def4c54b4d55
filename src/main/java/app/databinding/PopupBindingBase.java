/*
 * Keeps the popup's root LinearLayout as the public final container field. It forwards the
 * component, the root and the field count to ViewDataBinding.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class PopupBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;

    public PopupBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView forgotPasswordText, android.widget.LinearLayout container, android.widget.TextView sampleHiddenText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
