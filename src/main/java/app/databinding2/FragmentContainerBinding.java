/*
 * Abstract base whose constructor forwards the component, root and source id to ViewDataBinding;
 * the FragmentContainerView argument is accepted but not stored, so no field exposes it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

// Base binding for a layout holding a FragmentContainerView.
public abstract class FragmentContainerBinding extends ViewDataBinding {

    public FragmentContainerBinding(
            Object bindingComponent,
            View root,
            int sourceId,
            FragmentContainerView target
    ) {
        super(bindingComponent, root, sourceId);
    }
}
