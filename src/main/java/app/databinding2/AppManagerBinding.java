/*
 * Binds a layout that holds a single fragment container and has no variables, so its only work is
 * clearing dirty state. Construction maps the root and the container into two slots and hands the
 * container to FragmentContainerBinding2. It then schedules one rebind, whose executeBindings just
 * resets the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.antivirusmaster.oneboostcleaner.R;

public class AppManagerBinding extends FragmentContainerBinding2 {
  public long mDirtyFlags = 0xffffffffffffffffL;

  public AppManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Two slots: index 0 for the root and index 1 for appmanager_host_fragment from
      // sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private AppManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      // requestRebind schedules executeBindings for later rather than running it inside this call.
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

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.appmanager_host_fragment, 1);
  }
}
