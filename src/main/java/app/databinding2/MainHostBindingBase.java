/*
 * Abstract ViewDataBinding base for a layout with a fragment container inside a root
 * ConstraintLayout. The constructor forwards the binding bookkeeping to the superclass and keeps
 * the root in rootLayout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainHostBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public MainHostBindingBase(Object bindingComponent, View root, int localFieldCount
            , androidx.fragment.app.FragmentContainerView mainHostFragment
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
