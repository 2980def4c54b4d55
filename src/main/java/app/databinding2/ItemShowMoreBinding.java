/*
 * Wraps a row of two ImageViews and a TextView under a root ConstraintLayout. mapBindings finds
 * all four views, the three children go to the base class, and the root is only untagged.
 * Construction and invalidateAll mark a rebind as pending; executeBindings has no view updates and
 * just resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ItemShowMoreBinding extends BaseThreeViewBinding {

  /**
   * Slots 1 to 3 are keyed by view id. The root takes slot 0, hence the length of 4 passed to
   * mapBindings.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  public long pendingFlags = -1;


  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.item_show_more_icon_app_img, 1);
    viewIds.put(R.id.item_show_more_app_name_txt, 2);
    viewIds.put(R.id.check_button, 3);
  }


  public ItemShowMoreBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, viewIds));
  }

  private ItemShowMoreBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    // Slot 3 is passed first because the arguments follow the base constructor's parameter order.
    // Each cast must match the inflated view type.
    super(dataBindingComponent, root, 0
        ,(ImageView) bindings[3]
        ,(TextView) bindings[2]
        ,(ImageView) bindings[1]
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
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id without storing anything, so callers always see success.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Writing pendingFlags under the same lock that invalidateAll and hasPendingBindings use keeps
    // their reads consistent.
    synchronized(this) {
          pendingFlags = 0;
    }
  }
}
