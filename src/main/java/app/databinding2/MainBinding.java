/*
 * Binds a main screen to fields of its base class: a ViewPager, three image buttons and a plain
 * View, all inside a ConstraintLayout root. Construction collects the views, clears rootLayout's
 * tag and schedules a rebind. The first rebind applies window insets to rootLayout as padding,
 * then sets insetsApplied, so later invalidations pass true as the old value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.antivirusmaster.oneboostcleaner.R;

import app.binding.adapters.WindowInsetsBinder;

public class MainBinding extends ViewPagerBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 are mapped by id, and the root in slot 0 is found by its tag, hence the array
    // size of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view11, 1);
    sViewsWithIds.put(R.id.main_viewpager, 2);
    sViewsWithIds.put(R.id.main_setting_btn, 3);
    sViewsWithIds.put(R.id.main_home_btn, 4);
    sViewsWithIds.put(R.id.main_menu_btn, 5);
  }

  // old value handed to the insets adapter; true after the first binding
  public boolean insetsApplied;

  // control flags
  public long dirtyFlags = -1;

  public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The pager comes from slot 2 and the ConstraintLayout root from slot 0, which is passed last.
    super(bindingComponent, root, 0,
        (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3], (ViewPager) bindings[2], (View) bindings[1], (ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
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
    long dirtyFlags = 0;
    // Snapshot and reset happen together under the lock, so an invalidation during the padding
    // call schedules a fresh pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The old value comes four positions before the true new value: false on the first pass,
      // true afterwards.
      WindowInsetsBinder.applyPaddingInsets(this.rootLayout, false, false, false, insetsApplied, false, false, false, true);
      insetsApplied = true;
    }
  }
}
