/*
 * Binds a file list screen with select-all, back, sort and order buttons, an empty state, a
 * loading view and a delete button, and applies window insets to four of its views when rebinding.
 * The public constructor maps eighteen slots, and four views are then untagged before
 * invalidateAll. executeBindings copies and clears the dirty flags. For bit 0x1 it applies padding
 * insets to topInsetView and recyclerView and margin insets to deleteButton and
 * bottomMarginLayout, then sets isSelectAll.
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

import app.binding.adapters.WindowInsetsBinder;

public class FileListBinding extends FileListBaseBinding {
  /**
   * Passed as an inset flag to all four WindowInsetsBinder calls: false on the first rebind, true
   * after it.
   */
  public boolean isSelectAll;
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FileListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Slots 1 to 4 are not in sViewsWithIds. mapBindings fills them from views that carry
      // binding tags in the layout, and those are the four views untagged in the private
      // constructor.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The super constructor takes the views in its own order; for example, slot 6 (back_btn)
      // goes second and slot 2, the AnimatedRecyclerView, goes third.
      super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[6], (AnimatedRecyclerView) bindings[2], (TextView) bindings[3], (ImageView) bindings[13], (FrameLayout) bindings[15], (ConstraintLayout) bindings[4], (TextView) bindings[14], (LinearLayout) bindings[8], (ImageView) bindings[17], (RelativeLayout) bindings[16], (ImageView) bindings[12], (ImageView) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7]);
      // Clears the binding tags of the four views that executeBindings adjusts; the root's tag is
      // cleared just below.
      this.topInsetView.setTag(null);
      this.recyclerView.setTag(null);
      this.deleteButton.setTag(null);
      this.bottomMarginLayout.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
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
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // Bit 0x1 is the only dirty bit, so every invalidateAll reapplies all four inset calls
      // together.
      if ((dirtyFlags & 0x1L) != 0) {
          // topInsetView gets isSelectAll in the third flag position, while the three calls below
          // pass it in the fourth. The other flags are constants.
          WindowInsetsBinder.applyPaddingInsets(this.topInsetView, false, this.isSelectAll, false, false, false, true, false, false);
          WindowInsetsBinder.applyPaddingInsets(this.recyclerView, false, false, false, this.isSelectAll, false, false, false, true);
          WindowInsetsBinder.applyMarginInsets(this.deleteButton, false, false, false, this.isSelectAll, false, false, false, true);
          WindowInsetsBinder.applyMarginInsets(this.bottomMarginLayout, false, false, false, this.isSelectAll, false, false, false, true);
      }
      if ((dirtyFlags & 0x1L) != 0) {
          // the applied value is passed as the previous one on the next rebind
          this.isSelectAll = true;
          this.isSelectAll = true;
          this.isSelectAll = true;
          this.isSelectAll = true;
      }
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.selectall_btn, 5);
      sViewsWithIds.put(R.id.back_btn, 6);
      sViewsWithIds.put(R.id.title_txt, 7);
      sViewsWithIds.put(R.id.linearLayout5, 8);
      sViewsWithIds.put(R.id.sort_by_size_button, 9);
      sViewsWithIds.put(R.id.sort_by_date_button, 10);
      sViewsWithIds.put(R.id.sort_by_name_button, 11);
      sViewsWithIds.put(R.id.order_by_button, 12);
      sViewsWithIds.put(R.id.empty_image, 13);
      sViewsWithIds.put(R.id.empty_txt, 14);
      sViewsWithIds.put(R.id.empty_native_container, 15);
      sViewsWithIds.put(R.id.loading_parent, 16);
      sViewsWithIds.put(R.id.loading_img, 17);
  }
}
