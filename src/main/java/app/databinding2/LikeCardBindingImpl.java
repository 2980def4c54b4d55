/*
 * Binds a card layout with a parent ConstraintLayout, an icon, a content text and a visit button,
 * each found by id and handed to the AppCompatTextBinding constructor, with the CardView root in
 * slot 0. No variables are bound. dirtyFlags alone tracks whether the pass scheduled by the
 * constructor or by invalidateAll is still pending, and executeBindings simply zeroes it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class LikeCardBindingImpl extends AppCompatTextBinding {
  /**
   * Ids map to slots 1 to 4, giving mapBindings a five-entry array that includes the root.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.parent_ct, 1);
    viewsWithIds.put(R.id.like_icon, 2);
    viewsWithIds.put(R.id.content_txt, 3);
    viewsWithIds.put(R.id.visit_btn, 4);
  }

  public LikeCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewsWithIds));
  }

  private LikeCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // The slots are passed as 3, 2, 1, 4, that is content text, icon, parent layout, visit button,
    // to fit the superclass parameter order.
    super(component, view, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[2],
        (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[4]);
    ((CardView) bindings[0]).setTag(null);
    setRootTag(view);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
      return;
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
