/*
 * Abstract binding base for a layout with three text views. Its constructor forwards the binding
 * component, root view and local field count to ViewDataBinding and stores no fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryText
    , TextView secondaryText
    , TextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
