/*
 * Binds a dialog layout with five id-bearing views to the fields of GuidelineTextBinding, with no
 * variables or expressions to evaluate. The public constructor maps the view tree into a six-slot
 * array, and the private one casts each slot to its view type. invalidateAll then marks the
 * binding dirty, so the scheduled executeBindings only clears the flag.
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

public class AppListDialogBinding extends GuidelineTextBinding {
  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to bit 0x1, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public AppListDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Slot 0 is the root view, and slots 1 to 5 follow the ids registered in sViewsWithIds, so
      // the count 6 has to grow with that map.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private AppListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the super constructor's parameter order, not slot order: slot 3, the
      // center_line guideline, comes first, and slot 1, the title, comes fourth.
      super(bindingComponent, root, 0, (Guideline) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5]);
      ((ConstraintLayout) bindings[0]).setTag(null);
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

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.dialog_app_list_title_txt, 1);
      sViewsWithIds.put(R.id.dialog_app_list_select_size_txt, 2);
      sViewsWithIds.put(R.id.center_line, 3);
      sViewsWithIds.put(R.id.dialog_app_list_cancel_txt, 4);
      sViewsWithIds.put(R.id.dialog_app_list_uninstall_txt, 5);
  }
}
