/*
 * Binds a layout whose only named child is a FragmentContainerView, found by id and passed to the
 * FragmentContainerBinding constructor. With no variables or bound expressions, a pass does no
 * view work. dirtyFlags, guarded by the instance lock, records whether the first pass or one
 * requested by invalidateAll is still outstanding.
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

public class DuplicateBindingImpl extends FragmentContainerBinding {
  /**
   * Sends the fragment container's id to slot 1. Slot 0 is the root, so mapBindings is asked for
   * two entries.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.duplicate_host_fragment, 1);
  }

  public DuplicateBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewsWithIds));
  }

  private DuplicateBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (FragmentContainerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(view);
    // Marking one pending pass before requestRebind makes hasPendingBindings return true until
    // executeBindings runs.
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
