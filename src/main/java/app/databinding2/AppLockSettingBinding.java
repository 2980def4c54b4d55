/*
 * Binds a settings screen to fields of its base class: a back button, a permission prompt, a
 * password reset row, and rows with switches or checkboxes for pattern line, fingerprint, relock,
 * mugshot and chances allowed. It also keeps the root LinearLayout itself. Construction collects
 * the views by slot and schedules a rebind under dirty bit 0x2. setVariable accepts only variable
 * id 2, whose value must be an AppLockManagerViewModel2. A rebind applies window-inset padding to
 * the root and records that it has done so.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

import app.binding.adapters.WindowInsetsBinder;
import app.applock.viewmodel.AppLockManagerViewModel2;

public class AppLockSettingBinding extends AppLockSettingBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 17 are filled by id, and slot 0, the root, is found by its tag, giving an array
    // of 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.applock_setting_screen_btn_back, 1);
    sViewsWithIds.put(R.id.request_permission_button, 2);
    sViewsWithIds.put(R.id.applock_setting_btn_reset_password, 3);
    sViewsWithIds.put(R.id.applock_setting_screen_btn_visible_pattern_line, 4);
    sViewsWithIds.put(R.id.applock_setting_switch_visible_pattern_line, 5);
    sViewsWithIds.put(R.id.btn_fingerprint_state, 6);
    sViewsWithIds.put(R.id.tv_fingerprint, 7);
    sViewsWithIds.put(R.id.switch_fingerprint, 8);
    sViewsWithIds.put(R.id.applock_setting_btn_relock_after_screen_off, 9);
    sViewsWithIds.put(R.id.applock_setting_iv_relock_after_screen_off_checkbox, 10);
    sViewsWithIds.put(R.id.applock_setting_btn_relock_after_app_closed, 11);
    sViewsWithIds.put(R.id.applock_setting_iv_relock_after_app_closed_checkbox, 12);
    sViewsWithIds.put(R.id.applock_setting_btn_intruder_mugshot, 13);
    sViewsWithIds.put(R.id.applock_setting_switch_intruder_mugshot, 14);
    sViewsWithIds.put(R.id.applock_setting_btn_chances_allowed, 15);
    sViewsWithIds.put(R.id.applock_setting_tv_chances_allowed, 16);
    sViewsWithIds.put(R.id.applock_setting_tv_chances_time, 17);
  }

  /**
   * The root view from slot 0, which this class pads for window insets itself.
   */
  @NonNull public final LinearLayout rootLayout;

  // old value handed to the insets adapter; true after the first binding
  public boolean checked;

  // control flags
  public long dirtyFlags = -1;

  public AppLockSettingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private AppLockSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order: the four row containers in slots
    // 15, 13, 11 and 9 lead, and the fingerprint label in slot 7 closes the list.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[15],
        (LinearLayout) bindings[13],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[9], (TextView) bindings[3], (ImageView) bindings[12], (ImageView) bindings[10], (ImageView) bindings[1], (LinearLayout) bindings[4], (SwitchCompat) bindings[14], (SwitchCompat) bindings[5], (TextView) bindings[16], (TextView) bindings[17], (LinearLayout) bindings[6], (TextView) bindings[2], (SwitchCompat) bindings[8], (TextView) bindings[7]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the one executeBindings tests. Changing it here without changing the test there
      // would stop the padding from ever being applied.
      dirtyFlags = 0x2L;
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
    // True tells the data binding library that this layout declares the variable. Any other id
    // returns false, so the caller knows it was not taken.
    boolean variableSet = true;
    if (2 == variableId) {
      // the cast rejects a variable of any other type
      AppLockManagerViewModel2 viewModel = (AppLockManagerViewModel2) variable;
    }
    else {
      variableSet = false;
    }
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
      // Copying then clearing under the lock keeps an invalidation raised during the padding call
      // from being dropped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // On the first pass checked is false while the flag four positions later is true. After
      // checked is set, both carry true into later passes.
      WindowInsetsBinder.applyPaddingInsets(this.rootLayout, false, checked, false, false, false, true, false, false);
      checked = true;
    }
  }
}
