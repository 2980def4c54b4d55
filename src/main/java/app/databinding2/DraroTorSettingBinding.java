/*
 * Binds an eight-slot layout holding a RecyclerView, a header LinearLayout and several image and
 * text views. The RecyclerView and the header both get window-inset padding. mapBindings fills the
 * array, seven views go to the base class, and the root ConstraintLayout is only untagged. The
 * first executeBindings applies the padding before dirty becomes true, so later passes send
 * different inset arguments.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.WindowInsetsBinder;
import com.antivirusmaster.oneboostcleaner.R;

public class DraroTorSettingBinding extends BaseListHeaderBinding {

  /**
   * Lists only slots 3 to 7. Slots 0 to 2 are not keyed by id: mapBindings fills them from the
   * root and from views that carry binding tags, which is why three tags are cleared below.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Any nonzero value makes hasPendingBindings true; the value returns to 0 only in
   * executeBindings.
   */
  public long pendingFlags = -1;

  public boolean dirty;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.lock_notification_setting_screen_btn_back, 3);
    viewIds.put(R.id.lock_notification_setting_screen_select_all_layout, 4);
    viewIds.put(R.id.lock_notification_setting_screen_header, 5);
    viewIds.put(R.id.lock_notification_setting_screen_btn_select_all, 6);
    viewIds.put(R.id.lock_notification_setting_screen_progress_bar, 7);
  }


  public DraroTorSettingBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, viewIds));
  }

  private DraroTorSettingBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    super(dataBindingComponent, root, 0
        ,(RecyclerView) bindings[2]
        ,(LinearLayout) bindings[1]
        ,(ImageView) bindings[3]
        ,(ImageView) bindings[6]
        ,(TextView) bindings[5]
        ,(ImageView) bindings[7]
        ,(LinearLayout) bindings[4]
    );
    // mapBindings has already used these tags to find the views, so clearing them does not affect
    // the bindings.
    this.recyclerView.setTag(null);
    this.headerLayout.setTag(null);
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
      // Returns true for every id and keeps nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
      long pendingFlags = 0;
    synchronized(this) {
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    if ((pendingFlags & 0x1) != 0) {
      // Both calls run only when bit 0x1 was pending. On the first pass dirty is still false; it
      // becomes true only in the block below.
      WindowInsetsBinder.applyPaddingInsets(this.recyclerView, false, false, false, dirty, false, false, false, true);
      WindowInsetsBinder.applyPaddingInsets(this.headerLayout, false, dirty, false, false, false, true, false, false);
      }

    // Setting dirty after the inset calls, not before them, is what makes the first pass differ
    // from later ones.
    if ((pendingFlags & 0x1) != 0) {
        this.dirty = true;
        this.dirty = true;
    }
  }
}
