/*
 * Keeps two of a layout's TextViews as public final fields: primaryText from the first view
 * argument and secondaryText from the fourth. Both are set after the binding component, root and
 * observed-field count go to ViewDataBinding; defaultValue is a shared zero constant.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView primaryText,
            TextView text1,
            TextView text2,
            TextView secondaryText
            ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryText  = primaryText;
        this.secondaryText  = secondaryText;
    }


}
