/*
 * Wraps a layout whose ConstraintLayout root holds a single FragmentContainerView, handing that
 * container to its base class. Nothing is bound from variables or observables, so the dirty flag
 * set at construction is just cleared on the first rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.antivirusmaster.oneboostcleaner.R;

public class CallAssistantBinding extends FragmentBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // One id-mapped slot plus the root in slot 0 gives the array size of 2 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.callassistant_host_fragment, 1);
  }

  // control flags
  public long dirtyFlags = -1;

  public CallAssistantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private CallAssistantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (FragmentContainerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id although no variable is stored, so a caller sees each one as
    // accepted.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
