/*
 * Binds a row made of a TextView, a SwitchCompat and a separator View inside a ConstraintLayout.
 * mapBindings collects all four views and every one is forwarded to the base class, then the row
 * layout is untagged. A rebind is requested on construction, but executeBindings only clears the
 * pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class SettingSwitchItemBinding extends BaseToggleRowBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  public long pendingFlags = -1;


  static {
    // The first id is read from the imported androidx.media R class, while the other two come from
    // the app's own R class. Each must equal the id of the view in the inflated layout, or its
    // slot stays null.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.title, 1);
    viewIds.put(com.antivirusmaster.oneboostcleaner.R.id.enable_button, 2);
    viewIds.put(com.antivirusmaster.oneboostcleaner.R.id.sep_line, 3);
  }


  public SettingSwitchItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
    // Four slots: the three ids above plus the root at slot 0.
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, viewIds));
  }

  private SettingSwitchItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    super(dataBindingComponent, root, 0
        ,(SwitchCompat) bindings[2]
        ,(View) bindings[3]
        ,(ConstraintLayout) bindings[0]
        ,(TextView) bindings[1]
    );
    // mapBindings no longer needs this tag, so it is cleared before the binding is stored on the
    // root.
    this.rowLayout.setTag(null);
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
      // Returns true for any id and keeps no value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole pass; no view is written.
    synchronized(this) {
          pendingFlags = 0;
    }
  }
}
