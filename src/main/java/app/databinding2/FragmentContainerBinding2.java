/*
 * Abstract binding base that keeps one FragmentContainerView in fragmentContainer. It passes the
 * component, root view and variable count to ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding2 extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding2(Object bindingComponent, View root, int variableCount, FragmentContainerView fragmentContainerView) {
        super(bindingComponent, root, variableCount);
        this.fragmentContainer = fragmentContainerView;
    }
}
