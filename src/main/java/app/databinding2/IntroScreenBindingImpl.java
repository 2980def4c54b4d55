/*
 * Binds an intro screen layout whose body view and next-screen button are found by id and passed
 * to the IntroScreenBinding constructor. The layout binds no variables, so each pass just clears
 * dirtyFlags. The constructor and invalidateAll set the flag to 1 and call requestRebind, and
 * hasPendingBindings reports whether that pass has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class IntroScreenBindingImpl extends IntroScreenBinding {
  /**
   * Body goes to slot 1 and the button to slot 2, after the RelativeLayout root in slot 0, so
   * three slots are mapped.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.body, 1);
    viewsWithIds.put(R.id.next_screen, 2);
  }

  public IntroScreenBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds));
  }

  private IntroScreenBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (View) bindings[1], (Button) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Runs after the root's tag is cleared, so the binding is attached to a view whose tag was
    // just reset.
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
