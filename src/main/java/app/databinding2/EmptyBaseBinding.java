/*
 * Base binding that holds no views and only passes the component, the root and the field count on
 * to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {
  public EmptyBaseBinding(Object bindingComponent, View root, int localFieldCount
) {
    super(bindingComponent, root, localFieldCount);
  }
  public static final int DEFAULT_VALUE=0;
}
