/*
 * Binds a layout of three ImageViews, a LinearLayout, a View and a TextView under a root
 * FrameLayout. mapBindings fills seven slots and the six children go to the base class. This class
 * keeps the root itself in frameRoot. The constructor and invalidateAll request a rebind, and
 * executeBindings only clears the pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class WebTabItemBinding extends BaseMessageBinding {

  /**
   * Slots 1 to 6 by id. The root at slot 0 is not listed here and ends up in frameRoot.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  public long pendingFlags = -1;


  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.linearLayout1, 1);
    viewIds.put(R.id.image_favicon, 2);
    viewIds.put(R.id.tv_web_title, 3);
    viewIds.put(R.id.close_button, 4);
    viewIds.put(R.id.image_web_thumbnail, 5);
    viewIds.put(R.id.selected_view, 6);
  }

  /**
   * The root view from slot 0, held here because the base constructor receives only the six
   * children.
   */
  @NonNull
  public final FrameLayout frameRoot;

  public WebTabItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, null, viewIds));
  }

  private WebTabItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    super(dataBindingComponent, root, 0
        ,(ImageView) bindings[4]
        ,(ImageView) bindings[2]
        ,(ImageView) bindings[5]
        ,(LinearLayout) bindings[1]
        ,(View) bindings[6]
        ,(TextView) bindings[3]
    );
    // Assigned after super so the final field is set exactly once. The cast fails if the layout
    // root is not a FrameLayout.
    this.frameRoot = (FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    setRootTag(root);
    synchronized(this) {
        pendingFlags = 1;
    }
    // Defers executeBindings rather than running it during construction.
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
      // Returns true for any id without storing the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears pendingFlags; nothing is written to any view.
    synchronized(this) {
          pendingFlags = 0;
    }
  }
}
