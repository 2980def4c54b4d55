/*
 * Binds a features screen made of a title, an ad trigger frame with an icon, and a RecyclerView,
 * and applies window-inset padding to its ConstraintLayout root during rebinding. Construction
 * keeps the root in rootLayout, invalidates and schedules a rebind. executeBindings then takes and
 * clears the dirty flags under lock. When bit 0x1 was set, it calls
 * WindowInsetsBinder.applyPaddingInsets before storing true in adEnabled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.WindowInsetsBinder;

public class FeaturesAdBinding extends RecyclerFrameBinding {
  /**
   * Holds the value passed as the third applyPaddingInsets argument: false until the first
   * executeBindings, true afterwards.
   */
  public boolean adEnabled;
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final ConstraintLayout rootLayout;

  public FeaturesAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FeaturesAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[1], (FrameLayout) bindings[2], (AppCompatImageView) bindings[3]);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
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
      long dirtyFlags = 0;
      // Copying the flags under the lock and then working on the copy means a bit set by a
      // concurrent invalidateAll is kept for the next pass instead of being lost.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x1L) != 0) {
          // Worked case: the first rebind passes false for adEnabled, then adEnabled is set to
          // true, so a later rebind after invalidateAll passes true.
          WindowInsetsBinder.applyPaddingInsets(this.rootLayout, false, this.adEnabled, false, false, false, true, false, false);
      }
      if ((dirtyFlags & 0x1L) != 0) {
          // the applied value is passed as the previous one on the next rebind
          this.adEnabled = true;
      }
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.trigger_ad_btn, 2);
      sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.trigger_ad_icon, 3);
      sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.features_rv, 4);
  }
}
