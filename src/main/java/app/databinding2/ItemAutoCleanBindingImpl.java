/*
 * Binds an auto-clean list item by finding the delete image, time label, description label and
 * switch by id, and passing them with the RelativeLayout root from slot 0 to ItemAutoCleanBinding.
 * Because the root is stored as rootLayout, the constructor clears the root's tag through that
 * field. No variables are bound, so executeBindings only resets dirtyFlags, which the constructor
 * and invalidateAll raise to 1 before requesting a pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ItemAutoCleanBindingImpl extends ItemAutoCleanBinding {
  /**
   * Four ids map to slots 1 to 4. With the root in slot 0, the array mapBindings builds has five
   * entries.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.item_auto_clean_delete_img, 1);
    viewsWithIds.put(R.id.item_auto_clean_time_alarm_txt, 2);
    viewsWithIds.put(R.id.item_auto_clean_description_txt, 3);
    viewsWithIds.put(R.id.item_auto_clean_setting_switch_clipping, 4);
  }

  public ItemAutoCleanBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewsWithIds));
  }

  private ItemAutoCleanBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slot 3 goes to the description parameter and slot 2 to the time parameter, following the id
    // map above rather than numeric order.
    super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[3], (SwitchCompat) bindings[4],
        (TextView) bindings[2], (RelativeLayout) bindings[0]);
    rootLayout.setTag(null);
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
