/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, with no ids, variables or
 * expressions. The constructor hands the root to ConstraintRootBinding, clears its tag, attaches
 * the binding and invalidates. executeBindings then just clears the dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleConstraintBinding extends ConstraintRootBinding{
  public long mDirtyFlags = 0xffffffffffffffffL;

  public SimpleConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // With one slot and no id map, mapBindings returns only the root, at index 0. The cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      super(bindingComponent, root, 0, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      // this.root refers to a field, which is distinct from the root parameter.
      this.root.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
          return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
