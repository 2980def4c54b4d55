/*
 * Binds a dialog of five choice rows, each a LinearLayout with an ImageView, plus cancel and OK
 * text views, to the fields of ChancesDialogBaseBinding. The layout carries no variables. The
 * constructor maps thirteen slots, casts them into the super constructor, marks the binding dirty
 * and requests a rebind; executeBindings then only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ChancesDialogBinding extends ChancesDialogBaseBinding {
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ChancesDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Thirteen slots cover the root at index 0 and the twelve ids registered in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ChancesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The super constructor takes the five button rows first (odd slots 1 to 9), then cancel and
      // OK (slots 11 and 12), then the five icons (even slots 2 to 10). The casts must follow that
      // grouping rather than slot order.
      super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (TextView) bindings[11], (TextView) bindings[12], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[10]);
      ((LinearLayout) bindings[0]).setTag(null);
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
      // Each button row and its icon take consecutive numbers; for example, row 2 is at 3 and its
      // icon at 4.
      sViewsWithIds.put(R.id.chances_dialog_btn_1_chance, 1);
      sViewsWithIds.put(R.id.chances_dialog_iv_1, 2);
      sViewsWithIds.put(R.id.chances_dialog_btn_2_chance, 3);
      sViewsWithIds.put(R.id.chances_dialog_iv_2, 4);
      sViewsWithIds.put(R.id.chances_dialog_btn_3_chance, 5);
      sViewsWithIds.put(R.id.chances_dialog_iv_3, 6);
      sViewsWithIds.put(R.id.chances_dialog_btn_4_chance, 7);
      sViewsWithIds.put(R.id.chances_dialog_iv_4, 8);
      sViewsWithIds.put(R.id.chances_dialog_btn_5_chance, 9);
      sViewsWithIds.put(R.id.chances_dialog_iv_5, 10);
      sViewsWithIds.put(R.id.chances_dialog_btn_cancel, 11);
      sViewsWithIds.put(R.id.chances_dialog_btn_ok, 12);
  }
}
