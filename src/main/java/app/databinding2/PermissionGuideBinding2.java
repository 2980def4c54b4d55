/*
 * Binds a permission guide layout with a request-permissions text, a popup-windows text and an
 * enable button to LinearTextBinding. No variables are bound. Construction clears the root's tag,
 * attaches the binding and invalidates, and executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class PermissionGuideBinding2 extends LinearTextBinding {
  public long mDirtyFlags = 0xffffffffffffffffL;

  public PermissionGuideBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots: the LinearLayout root at 0 and the five ids of sViewsWithIds at 1 to 5.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PermissionGuideBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0, the root view itself, is passed to the super constructor along with the two
      // layouts and three text views.
      super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ConstraintLayout) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
      // this.root names a field, not the constructor parameter; here it holds slot 0, which is the
      // root view.
      this.root.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      // requestRebind defers executeBindings instead of running it inside the constructor.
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
      sViewsWithIds.put(R.id.constraintLayout1, 1);
      sViewsWithIds.put(R.id.linearLayout, 2);
      sViewsWithIds.put(R.id.tv_request_permissions, 3);
      sViewsWithIds.put(R.id.tv_display_popup_windows, 4);
      sViewsWithIds.put(R.id.enable_button, 5);
  }
}
