/*
 * Abstract binding base for a layout of one LinearLayout and one TextView. The constructor
 * forwards the binding component, root and field count to ViewDataBinding and stores both views
 * unchanged as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding2 extends ViewDataBinding {

    public LinearTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
}
