/*
 * Abstract ViewDataBinding base whose constructor takes an icon image and a title text view and
 * forwards only the binding bookkeeping to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {

    public IconTextBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView iconView
            , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
