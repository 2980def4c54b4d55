/*
 * Binds a header row with a title text view and a check button image to IconTextBinding. There are
 * no variables, so after construction marks the binding dirty and requests a rebind,
 * executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class HeaderCheckBinding extends IconTextBinding {
  public long mDirtyFlags = 0xffffffffffffffffL;

  public HeaderCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots: the root at 0, header_title at 1 and check_button at 2.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private HeaderCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The image at slot 2 goes first and the title at slot 1 second, matching the super
      // constructor's parameter order.
      super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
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
      synchronized(this) {
          // Zeroing the flags makes hasPendingBindings return false until the next invalidateAll.
          mDirtyFlags = 0;
      }
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.header_title, 1);
      sViewsWithIds.put(R.id.check_button, 2);
  }
}
