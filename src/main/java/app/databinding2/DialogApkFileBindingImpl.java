/*
 * Binds a dialog layout with a title, a selected-size line, a centre guideline and cancel and
 * delete labels, finding each view by id and passing them to the TextGuidelineBinding constructor.
 * No variables or observable fields are wired, so dirtyFlags is the only state. The constructor
 * and invalidateAll set it and schedule a pass, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class DialogApkFileBindingImpl extends TextGuidelineBinding {
  /**
   * Maps each id to the slot mapBindings fills. Slots 1 to 5 plus the root in slot 0 give the
   * array size of 6 passed below.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.dialog_apk_file_title_txt, 1);
    viewsWithIds.put(R.id.dialog_apk_file_select_size_txt, 2);
    viewsWithIds.put(R.id.center_line, 3);
    viewsWithIds.put(R.id.dialog_apk_file_cancel_txt, 4);
    viewsWithIds.put(R.id.dialog_apk_file_delete_txt, 5);
  }

  public DialogApkFileBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewsWithIds));
  }

  private DialogApkFileBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (Guideline) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
        (TextView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Runs after the root's plain tag is cleared, so the tag this call sets is the one left on the
    // view.
    setRootTag(view);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound here, so a pass only marks the binding clean.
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
