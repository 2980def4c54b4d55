/*
 * Binds a layout of two AppCompatImageViews and four TextViews under a root ConstraintLayout.
 * mapBindings gathers the seven views, six go to the base class, and the root is only untagged.
 * Construction and invalidateAll set the pending flag and ask for a rebind. executeBindings simply
 * clears the flag, so binding changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class UninstallWarningBinding extends BaseCloseActionBinding {

  /**
   * Slots 1 to 6 by view id. Slot 0 is the root, so mapBindings is asked for 7 slots.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  public long pendingFlags = -1;


  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.app_icon, 1);
    viewIds.put(R.id.app_name, 2);
    viewIds.put(R.id.icon_warning, 3);
    viewIds.put(R.id.text_warning, 4);
    viewIds.put(R.id.cancel_btn, 5);
    viewIds.put(R.id.uninstall_btn, 6);
  }


  public UninstallWarningBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, null, viewIds));
  }

  private UninstallWarningBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    // Arguments are in the base constructor's order. A cast throws ClassCastException if the
    // layout inflates a different type at that slot.
    super(dataBindingComponent, root, 0
        ,(AppCompatImageView) bindings[1]
        ,(TextView) bindings[2]
        ,(TextView) bindings[5]
        ,(AppCompatImageView) bindings[3]
        ,(TextView) bindings[4]
        ,(TextView) bindings[6]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // Any nonzero value counts as pending, not just bit 0x1.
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
    // Resets the flag under the lock; there are no views to update.
    synchronized(this) {
          pendingFlags = 0;
    }
  }
}
