/*
 * Binds a screen to fields of its base class: a background view, an action bar with a back button,
 * a header image and content group, MyTemporary and ruler views, text and ConstraintLayout totals,
 * and an AnimatedRecyclerView card list. Construction clears the tags of the four tagged views and
 * schedules a rebind. The first rebind applies window insets as a margin to frameLayout and as
 * padding to linearLayout and cardList. It then sets insetsApplied, so later passes give true as
 * the old value.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;
import com.example.antivirus.applock.clean.ui.tallarix.MyTemporary;

import app.binding.adapters.WindowInsetsBinder;

public class TallaRixBinding3 extends TallaRixBindingBase {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 to 13 come from ids, while slots 1 to 3 and the root at 0 are tagged views, so the
    // array holds 14 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bg, 4);
    sViewsWithIds.put(R.id.virus_scanner_actionbar_ll, 5);
    sViewsWithIds.put(R.id.back_btn, 6);
    sViewsWithIds.put(R.id.appbar_big_icon, 7);
    sViewsWithIds.put(R.id.appbar_content, 8);
    sViewsWithIds.put(R.id.temporary, 9);
    sViewsWithIds.put(R.id.ruler, 10);
    sViewsWithIds.put(R.id.total_app_txt, 11);
    sViewsWithIds.put(R.id.memory_txt, 12);
    sViewsWithIds.put(R.id.btn_cooldown, 13);
  }

  // old value handed to the insets adapters; true after the first binding
  public boolean insetsApplied;

  // control flags
  public long dirtyFlags = -1;

  public TallaRixBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private TallaRixBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[3], (LinearLayout) bindings[1], (ImageView) bindings[7], (ConstraintLayout) bindings[8], (ImageView) bindings[6], (TextView) bindings[13], (TextView) bindings[12], (ConstraintLayout) bindings[0], (AnimatedRecyclerView) bindings[2], (ImageView) bindings[10], (MyTemporary) bindings[9], (ConstraintLayout) bindings[11], (View) bindings[4], (LinearLayout) bindings[5]);
    // These four views were matched by their tags, so those tags are cleared once the slots are
    // filled.
    this.frameLayout.setTag(null);
    this.linearLayout.setTag(null);
    this.scanLayout.setTag(null);
    this.cardList.setTag(null);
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
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed in one locked step, so an invalidation during the adapter calls
    // is kept for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Each call gives insetsApplied as an old value four positions before a true new value, and
      // the flag is raised only after all three calls.
      WindowInsetsBinder.applyMarginInsets(this.frameLayout, false, false, false, insetsApplied, false, false, false, true);

      WindowInsetsBinder.applyPaddingInsets(this.linearLayout, false, insetsApplied, false, false, false, true, false, false);

      WindowInsetsBinder.applyPaddingInsets(this.cardList, false, false, false, insetsApplied, false, false, false, true);

      insetsApplied = true;
      insetsApplied = true;
      insetsApplied = true;
    }
  }
}
