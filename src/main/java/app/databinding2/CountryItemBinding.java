/*
 * Holds the checkbox image and country text of a list row as fields of its base class, collected
 * from the row's LinearLayout root. Construction marks the binding dirty and schedules a rebind,
 * which only clears the flag because nothing is bound.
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

import com.antivirusmaster.oneboostcleaner.R;

public class CountryItemBinding extends IconTextBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 and 2 come from ids and the root takes slot 0, so mapBindings is asked for an array
    // of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_checkbox, 1);
    sViewsWithIds.put(R.id.tv_country, 2);
  }

  // control flags
  public long dirtyFlags = -1;

  public CountryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CountryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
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
    // Read under the same lock that invalidateAll and executeBindings take, so it reports true
    // from a request until the pass that clears it.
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
      this.dirtyFlags = 0;
    }
  }
}
