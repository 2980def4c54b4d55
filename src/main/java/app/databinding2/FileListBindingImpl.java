/*
 * Binds a file list screen with a top bar, an animated recycler view, a delete button, a bottom
 * container, sort and order controls, an empty state and a loading state, and applies window-inset
 * padding and margins to four of those views. The constructor maps the views, clears their tags
 * and schedules the first pass. executeBindings takes and clears dirtyFlags under the lock and,
 * when bit 0 was set, calls WindowInsetsBinder once per inset view. oldBooleanTrue is passed into
 * those calls and becomes true once the first pass has run.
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
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

public class FileListBindingImpl extends LargeFileListBindingBase {
  /**
   * Maps ids to slots 5 to 17. Slots 1 to 4 have no entry here and are filled by mapBindings from
   * the views' binding tags, and the root takes slot 0, for 18 slots in all.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  // Previous value handed to the inset adapters; false only on the first binding pass
  public boolean oldBooleanTrue;
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.selectall_btn, 5);
    viewsWithIds.put(R.id.back_btn, 6);
    viewsWithIds.put(R.id.title_txt, 7);
    viewsWithIds.put(R.id.linearLayout5, 8);
    viewsWithIds.put(R.id.sort_by_size_button, 9);
    viewsWithIds.put(R.id.sort_by_date_button, 10);
    viewsWithIds.put(R.id.sort_by_name_button, 11);
    viewsWithIds.put(R.id.order_by_button, 12);
    viewsWithIds.put(R.id.empty_image, 13);
    viewsWithIds.put(R.id.empty_txt, 14);
    viewsWithIds.put(R.id.empty_native_container, 15);
    viewsWithIds.put(R.id.loading_parent, 16);
    viewsWithIds.put(R.id.loading_img, 17);
  }

  public FileListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, viewsWithIds));
  }

  private FileListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (LinearLayout) bindings[1], (ImageView) bindings[6],
        (AnimatedRecyclerView) bindings[2], (TextView) bindings[3], (ImageView) bindings[13],
        (FrameLayout) bindings[15], (ConstraintLayout) bindings[4], (TextView) bindings[14],
        (LinearLayout) bindings[8], (ImageView) bindings[17], (RelativeLayout) bindings[16],
        (ImageView) bindings[12], (ImageView) bindings[5], (TextView) bindings[10], (TextView) bindings[11],
        (TextView) bindings[9], (TextView) bindings[7]);
    // These four tag-mapped views and the root have their tags cleared once mapping is done, so
    // the tags no longer hold binding markers.
    topBar.setTag(null);
    recyclerView.setTag(null);
    deleteButton.setTag(null);
    bottomContainer.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(view);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and zeroed inside the lock so the adapter calls run without holding
      // it. A request raised meanwhile sets the field again and is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    long changed = dirtyFlags & 1L;
    if (changed != 0L) {
      // On the first pass dirtyFlags is 1, so changed is 1 and oldBooleanTrue is still false when
      // handed over. A later pass after invalidateAll hands over true.
      app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(topBar, false, oldBooleanTrue, false, false, false, true,
          false, false);
      app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(recyclerView, false, false, false, oldBooleanTrue, false,
          false, false, true);
      app.binding.adapters.WindowInsetsBinder.applyMarginInsets(deleteButton, false, false, false, oldBooleanTrue, false, false,
          false, true);
      app.binding.adapters.WindowInsetsBinder.applyMarginInsets(bottomContainer, false, false, false, oldBooleanTrue, false,
          false, false, true);
    }
    // Set after the adapter calls, not before, so the current pass still sees false the first
    // time.
    if (changed != 0L) {
      oldBooleanTrue = true;
      oldBooleanTrue = true;
      oldBooleanTrue = true;
      oldBooleanTrue = true;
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
