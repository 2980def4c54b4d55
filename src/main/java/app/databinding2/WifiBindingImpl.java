/*
 * Binds a screen layout whose only named child is a FragmentContainerView, found by id and given
 * to the FragmentHostBinding constructor. There are no bound expressions, so executeBindings just
 * zeroes dirtyFlags under the lock. The constructor and invalidateAll set the flag to 1 and call
 * requestRebind, and hasPendingBindings sees that state until the pass runs.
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

public class WifiBindingImpl extends FragmentHostBinding {
  /**
   * The container id maps to slot 1. With the ConstraintLayout root in slot 0, mapBindings fills
   * two entries.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.wifi_host_fragment, 1);
  }

  public WifiBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewsWithIds));
  }

  private WifiBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (FragmentContainerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Runs after the root's tag is cleared, so the binding is attached once the old tag is gone.
    setRootTag(view);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
