/*
 * Base binding for a layout with a fragment container view. The constructor accepts the container
 * but does not store it, so a subclass that needs it must keep it itself.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBaseBinding extends ViewDataBinding {

  public FragmentContainerBaseBinding(Object bindingComponent, View root, int localFieldCount
      , FragmentContainerView fragmentContainerView) {
    super(bindingComponent, root, localFieldCount);
  }

}
