/*
 * Binds a settings screen, keeping the ConstraintLayout root and a ScrollView in its own fields
 * and passing the back button, five setting rows and an inner LinearLayout to SettingMoreBinding.
 * executeBindings takes and clears dirtyFlags under the lock. When bit 0 was set, it applies
 * window-inset padding to the root and the scroll view through WindowInsetsBinder, then sets
 * oldBooleanTrue so later passes hand over true where the first handed false. The constructor and
 * invalidateAll raise the flag and request a pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.settingmore.ItemSettingCustom;

public class SettingMoreBindingImpl extends SettingMoreBinding {
  /**
   * Slots 2 to 8 come from ids. The scroll view in slot 1 has no entry and is found by its binding
   * tag, and the root sits in slot 0, for nine slots.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  // Previous value handed to the inset adapters; false only on the first binding pass
  public boolean oldBooleanTrue;
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ScrollView scrollView;

  static {
    viewsWithIds.put(R.id.boost_reminder_button, 2);
    viewsWithIds.put(R.id.cpu_overuse_button, 3);
    viewsWithIds.put(R.id.battery_draining_button, 4);
    viewsWithIds.put(R.id.call_blocked_button, 5);
    viewsWithIds.put(R.id.wifi_security_button, 6);
    viewsWithIds.put(R.id.linearLayout11, 7);
    viewsWithIds.put(R.id.back_button, 8);
  }

  public SettingMoreBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewsWithIds));
  }

  private SettingMoreBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (ImageView) bindings[8], (ItemSettingCustom) bindings[4],
        (ItemSettingCustom) bindings[2], (ItemSettingCustom) bindings[5], (ItemSettingCustom) bindings[3],
        (LinearLayout) bindings[7], (ItemSettingCustom) bindings[6]);
    // The root and the scroll view are held here rather than in SettingMoreBinding, and each tag
    // is cleared once its reference is stored.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    scrollView = (ScrollView) bindings[1];
    scrollView.setTag(null);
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
      // Copying and then zeroing under the lock lets the inset calls run unlocked, while an
      // invalidateAll issued during them still schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    long changed = dirtyFlags & 1L;
    if (changed != 0L) {
      // On the first pass oldBooleanTrue is false, so both calls get false in that position. A
      // pass after invalidateAll gets true.
      app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(rootLayout, false, this.oldBooleanTrue, false, false, false,
          true, false, false);
      app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(scrollView, false, false, false, this.oldBooleanTrue, false,
          false, false, true);
    }
    if (changed != 0L) {
      this.oldBooleanTrue = true;
      this.oldBooleanTrue = true;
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
