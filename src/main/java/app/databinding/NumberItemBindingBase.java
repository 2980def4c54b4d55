/*
 * Keeps the item's TextView as a public final field after passing the component, the root and the
 * field count up to ViewDataBinding.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class NumberItemBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.TextView numberText;

    static {
        DEFAULT_VALUE = 0;
    }

    public NumberItemBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView numberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberText;
    }

}
