/*
 * Binds a popup's two text choices and its LinearLayout root to fields of its base class. The
 * constructor collects the three views, clears buttonLayout's tag and schedules a rebind. With
 * nothing bound, a rebind just clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class FileScannerPopupBinding extends ResultBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Two ids fill slots 1 and 2, and the root occupies slot 0, so mapBindings builds an array of
    // 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.popup_file_scanner_ignore_once_txt, 1);
    sViewsWithIds.put(R.id.popup_file_scanner_never_show_txt, 2);
  }

  // control flags
  public long dirtyFlags = -1;

  public FileScannerPopupBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FileScannerPopupBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The root from slot 0 is passed as the third view, after the two text choices.
    super(bindingComponent, root, 0,
        (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
    this.buttonLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Any nonzero value makes hasPendingBindings true until executeBindings zeroes it.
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
    // Returning false means no observable change ever triggers a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
