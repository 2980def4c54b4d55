/*
 * Holds a summary screen's fields in its base class: a count text, an info container, a Guideline,
 * an image and two size texts, all collected from a ConstraintLayout root. Construction clears the
 * root's tag and schedules a rebind. Because no variable or field is bound, the rebind only resets
 * the dirty flag.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class ResultSummaryBinding extends ListLayoutBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Six ids fill slots 1 to 6 with the root at slot 0, so mapBindings builds an array of 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.countapp_txt, 1);
    sViewsWithIds.put(R.id.func_info, 2);
    sViewsWithIds.put(R.id.total_size, 3);
    sViewsWithIds.put(R.id.total_txt, 4);
    sViewsWithIds.put(R.id.smile_img, 5);
    sViewsWithIds.put(R.id.guideline19, 6);
  }

  // control flags
  public long dirtyFlags = -1;

  public ResultSummaryBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ResultSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot 6, the guideline, is passed third, between the info container and the image, matching
    // the base constructor's order.
    super(bindingComponent, root, 0,
        (TextView) bindings[1], (LinearLayout) bindings[2], (Guideline) bindings[6], (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Returning false means no observable change ever causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
