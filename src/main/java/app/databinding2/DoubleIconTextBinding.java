/*
 * Abstract binding base that takes two ImageViews and two TextViews but stores none of them. Only
 * the first three arguments reach ViewDataBinding, so subclasses get no view fields from it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DoubleIconTextBinding extends ViewDataBinding {

    public DoubleIconTextBinding(Object bindingComponent, View root, int variableCount, ImageView imageView, ImageView text, TextView relativeLayout, TextView imageView2) {
        super(bindingComponent, root, variableCount);
    }
}
