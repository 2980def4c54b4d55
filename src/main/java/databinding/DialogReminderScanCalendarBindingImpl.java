package databinding;

import app.databinding2.TimePickerBinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class DialogReminderScanCalendarBindingImpl extends TimePickerBinding2 {
  public long mDirtyFlags = 0xffffffffffffffffL;

  public DialogReminderScanCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 9 slots: the root LinearLayout at 0 and eight id-mapped views at 1 to 8.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private DialogReminderScanCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Order follows the base constructor, not slot order: am row 3 and text 4, cancel 7, am/pm
      // group 2, ok 8, pm row 5 and text 6, time picker 1.
      super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (RelativeLayout) bindings[2], (TextView) bindings[8], (RelativeLayout) bindings[5], (TextView) bindings[6], (TimePicker) bindings[1]);
      ((LinearLayout) bindings[0]).setTag(null);
      setRootTag(root);
      // invalidateAll schedules the first executeBindings through requestRebind; with no variables
      // that pass only clears the flags.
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
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.dialog_scan_calendar_time_picker, 1);
      sViewsWithIds.put(R.id.dialog_scan_calendar_group_am_pm_rl, 2);
      sViewsWithIds.put(R.id.dialog_scan_calendar_am_rl, 3);
      sViewsWithIds.put(R.id.dialog_scan_calendar_am_tv, 4);
      sViewsWithIds.put(R.id.dialog_scan_calendar_pm_rl, 5);
      sViewsWithIds.put(R.id.dialog_scan_calendar_pm_tv, 6);
      sViewsWithIds.put(R.id.dialog_scan_calendar_cancel_tv, 7);
      sViewsWithIds.put(R.id.dialog_scan_calendar_ok_tv, 8);
  }
}
