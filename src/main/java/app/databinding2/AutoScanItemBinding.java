/*
 * Binds an auto-scan list row, handing its icon, two text views, switch and container layout to
 * SwitchRowBinding. Nothing is bound from variables. Construction records a dirty flag and
 * requests a rebind, and executeBindings only clears that flag.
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

public class AutoScanItemBinding extends SwitchRowBinding {
  public long mDirtyFlags = 0xffffffffffffffffL;

  public AutoScanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AutoScanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0, the RelativeLayout root, is passed as container. Slots 1 to 4 come from
      // sViewsWithIds and reach the super constructor in a different order from their numbers.
      super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (SwitchCompat) bindings[4], (TextView) bindings[2], (RelativeLayout) bindings[0]);
      // container is the same view as slot 0, so this clears the tag that mapBindings read from
      // the root.
      this.container.setTag(null);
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
      // Reads the flag under the same lock that invalidateAll and executeBindings use, so a value
      // written on another thread is seen whole.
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
      sViewsWithIds.put(R.id.item_auto_scan_delete_img, 1);
      sViewsWithIds.put(R.id.item_auto_scan_time_alarm_txt, 2);
      sViewsWithIds.put(R.id.item_auto_scan_description_txt, 3);
      // These numbers fix which slot each view lands in, so a change here must be matched by the
      // casts in the private constructor.
      sViewsWithIds.put(R.id.item_auto_scan_setting_switch_clipping, 4);
  }
}
