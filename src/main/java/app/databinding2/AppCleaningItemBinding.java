/*
 * Holds the views of a list row (an icon, a name text, a cache-size text, two ConstraintLayout
 * groups, a trash image and a CircleSeekBar) as typed fields of its base class. The public
 * constructor collects them by slot from the inflated tree, then marks the binding dirty and
 * schedules a rebind. No variable or observable field is bound, so a rebind only clears the dirty
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.appmanger.CircleSeekBar;

public class AppCleaningItemBinding extends AppManagerBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a slot in the array that mapBindings fills. Slot 0 is reserved for the root,
    // so the highest slot, 7, gives the array size of 8 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_app_cleaning_icon_img, 1);
    sViewsWithIds.put(R.id.item_app_cleaning_name_txt, 2);
    sViewsWithIds.put(R.id.item_app_cleaning_cache_size_txt, 3);
    sViewsWithIds.put(R.id.item_app_cleaning_viewgroup_cl, 4);
    sViewsWithIds.put(R.id.item_app_cleaning_animation_cl, 5);
    sViewsWithIds.put(R.id.item_app_cleaning_trash_img, 6);
    sViewsWithIds.put(R.id.item_app_cleaning_progress_pb, 7);
  }

  // control flags
  public long dirtyFlags = -1;

  public AppCleaningItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private AppCleaningItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Views go to the base constructor in its parameter order, not slot order: slot 5, the
    // animation group, comes first and slot 4 comes last.
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[5], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (CircleSeekBar) bindings[7], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[4]);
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
    // Clearing under the same lock that invalidateAll takes means hasPendingBindings reports false
    // once this pass has run.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
