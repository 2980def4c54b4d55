/*
 * Abstract data binding base with no fields of its own; its constructor passes the component, root
 * and observable field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBaseBinding2 extends ViewDataBinding {

    public FragmentHostBaseBinding2(
            Object bindingComponent, View root,
            int mapBindingsLength,
            FragmentContainerView ui_screen_host
    ) {
        super(bindingComponent, root, mapBindingsLength);
    }
}
