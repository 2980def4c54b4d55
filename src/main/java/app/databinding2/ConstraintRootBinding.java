/*
 * Abstract binding base that keeps one ConstraintLayout in the public root field. The View passed
 * as root goes only to ViewDataBinding, so the two are set independently.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding(Object bindingComponent, View root, int variableCount, ConstraintLayout root_) {
        super(bindingComponent, root, variableCount);
        this.root = root_;
    }
}
