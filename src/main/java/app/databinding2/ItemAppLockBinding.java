/*
 * Holds the five views of an item layout located by mapBindings. Four of them go to the base
 * class, and the root LinearLayout is only untagged. Nothing is bound: executeBindings just clears
 * the pending flag, so the rebinds requested by the constructor and invalidateAll change no view.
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

public class ItemAppLockBinding extends BaseFourViewBinding {

  /**
   * Slots 1 to 4 by view id. Slot 0 is the root LinearLayout, which gives the array length of 5.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Any nonzero value makes hasPendingBindings return true; only executeBindings sets it back to
   * 0.
   */
  public long pendingFlags = -1;


  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.item_app_lock_icon, 1);
    viewIds.put(R.id.item_app_lock_name, 2);
    viewIds.put(R.id.item_app_lock_description, 3);
    viewIds.put(R.id.item_app_lock_btn_lock, 4);
  }


  public ItemAppLockBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, viewIds));
  }

  private ItemAppLockBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, so slot 4 comes first. Each cast
    // must match the inflated view type.
    super(dataBindingComponent, root, 0
        ,(ImageView) bindings[4]
        ,(TextView) bindings[3]
        ,(ImageView) bindings[1]
        ,(TextView) bindings[2]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 1;
    }
    requestRebind();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id without keeping the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flag without touching any view, so a pass here only ends the pending state.
    synchronized(this) {
          pendingFlags = 0;
    }
  }
}
