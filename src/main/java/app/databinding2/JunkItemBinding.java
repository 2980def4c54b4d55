/*
 * Binds a junk list row with an icon, a name, a size text and a checkbox image to
 * DoubleIconTextBinding, with no variables to evaluate. The constructor maps five slots, hands
 * four views to the super constructor, then invalidates so that one rebind runs. That rebind just
 * clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class JunkItemBinding extends DoubleIconTextBinding {
  public long mDirtyFlags = 0xffffffffffffffffL;

  public JunkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: the root LinearLayout at 0 and the four ids in sViewsWithIds at 1 to 4.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private JunkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The checkbox at slot 4 and the icon at slot 1 come first, then the size text at slot 3 and
      // the name at slot 2.
      super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
      ((LinearLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      // The lock matches the one in executeBindings and hasPendingBindings; without it, a long
      // written on one thread could be read half-updated on another.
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
      sViewsWithIds.put(R.id.iv_junk_icon, 1);
      sViewsWithIds.put(R.id.tv_name, 2);
      sViewsWithIds.put(R.id.tv_junk_size, 3);
      sViewsWithIds.put(R.id.iv_checkbox, 4);
  }
}
