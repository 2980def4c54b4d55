/*
 * Abstract base binding that accepts one TextView without storing it, passing only the component,
 * root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSingleTextBinding extends ViewDataBinding {

    public BaseSingleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView subTitleText) {
        super(bindingComponent, root, localFieldCount);
    }
}
