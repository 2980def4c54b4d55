/*
 * Abstract ViewDataBinding base whose constructor takes two text views and a button container. It
 * forwards the binding bookkeeping to the superclass and keeps the container as buttonLayout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    public ResultBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView firstText
            , android.widget.TextView secondText
            , android.widget.LinearLayout buttonLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
    }
}
