/*
 * Binds a screen with a title, a bottom bar, a RecyclerView task list, a check-all control, an
 * empty state and a progress image to fields of its base class. Construction collects the views by
 * slot, clears the tags of the tagged views, and schedules a rebind. A rebind applies window
 * insets as margins to titleText and rootLayout and as padding to bottomLayout and taskList. It
 * then sets insetsApplied, so later passes give the adapters true as the old value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

import app.binding.adapters.WindowInsetsBinder;

public class AppListBinding extends ScanLayoutBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Only views without a binding tag are listed here. Slots 1 to 4 and the root at 0 are found
    // by mapBindings through their tags, and slot 13 sets the array size to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 5);
    sViewsWithIds.put(R.id.btn_setting, 6);
    sViewsWithIds.put(R.id.content_layout, 7);
    sViewsWithIds.put(R.id.btn_check_all, 8);
    sViewsWithIds.put(R.id.iv_check_all, 9);
    sViewsWithIds.put(R.id.empty_txt, 10);
    sViewsWithIds.put(R.id.empty_image, 11);
    sViewsWithIds.put(R.id.native_empty_container, 12);
    sViewsWithIds.put(R.id.iv_progress_bar, 13);
  }

  // old value handed to the insets adapters; true after the first binding
  public boolean insetsApplied;

  // control flags
  public long dirtyFlags = -1;

  public AppListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private AppListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[5], (LinearLayout) bindings[8], (TextView) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[1], (RecyclerView) bindings[2], (RelativeLayout) bindings[7], (TextView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[13], (FrameLayout) bindings[12], (ConstraintLayout) bindings[4]);
    // These views were matched by their tags, so the tags are cleared once the slots are filled.
    this.titleText.setTag(null);
    this.bottomLayout.setTag(null);
    this.taskList.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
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
    // The flags are copied and reset under the lock. An invalidateAll arriving during the adapter
    // calls sets bit 0x1 again and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // In each call the old value sits four positions before the new one. On the first pass
      // insetsApplied is false and the new flag is true; after that, both are true.
      WindowInsetsBinder.applyMarginInsets(this.titleText, false, false, false, insetsApplied, false, false, false, true);

      WindowInsetsBinder.applyPaddingInsets(this.bottomLayout, false, insetsApplied, false, false, false, true, false, false);

      WindowInsetsBinder.applyPaddingInsets(this.taskList, false, false, false, insetsApplied, false, false, false, true);

      WindowInsetsBinder.applyMarginInsets(this.rootLayout, false, false, false, insetsApplied, false, false, false, true);

      // Raised only after all four calls, so every adapter in one pass sees the same old value.
      insetsApplied = true;
      insetsApplied = true;
      insetsApplied = true;
      insetsApplied = true;
    }
  }
}
