/*
 * Abstract ViewDataBinding base whose constructor takes three text views, a linear layout, a
 * Guideline and an icon. It forwards only the binding component, root and local field count to the
 * superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListLayoutBindingBase extends ViewDataBinding {

    public ListLayoutBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView firstText
            , android.widget.LinearLayout listLayout
            , androidx.constraintlayout.widget.Guideline guideline
            , android.widget.ImageView iconView
            , android.widget.TextView secondText
            , android.widget.TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
