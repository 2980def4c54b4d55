/*
 * Holds a list row's app icon, delete image and app-name text as fields of its base class, found
 * under a ConstraintLayout root. Construction clears the root's tag and schedules a rebind, which
 * only resets the dirty flag because nothing is bound.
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

import com.antivirusmaster.oneboostcleaner.R;

public class RiskItemBinding extends ImageTextBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Three ids take slots 1 to 3 and the root takes slot 0, hence an array size of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_risk_icon_app_img, 1);
    sViewsWithIds.put(R.id.item_risk_delete_img, 2);
    sViewsWithIds.put(R.id.item_risk_app_name_txt, 3);
  }

  // control flags
  public long dirtyFlags = -1;

  public RiskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RiskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The base constructor takes these views in reverse slot order: the name text in slot 3, the
    // delete image in slot 2, then the icon in slot 1.
    super(bindingComponent, root, 0,
        (TextView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing under the lock that invalidateAll also takes ends the pending state reported by
      // hasPendingBindings.
      this.dirtyFlags = 0;
    }
  }
}
