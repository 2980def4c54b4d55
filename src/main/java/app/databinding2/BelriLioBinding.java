/*
 * Binds a sixteen-view scanner layout to the base class and applies window-inset padding to
 * scanLayout. The public constructor has mapBindings walk the inflated tree once, then the private
 * constructor casts and forwards all sixteen slots and requests a rebind. executeBindings later
 * takes the pending flag under the object lock, pads scanLayout, and then sets dirty. Only the
 * constructor and invalidateAll schedule another pass; no variables or observable fields are
 * bound.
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
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.WindowInsetsBinder;
import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.virusscanner.BootstrapProgressBar;
import com.example.antivirus.applock.clean.ui.virusscanner.VirusShieldScanningView;

public class BelriLioBinding extends BaseVirusShieldBinding {

  /**
   * Maps each layout view id to its slot in the array that mapBindings fills. Slots 1 to 15 are
   * listed here, and slot 0 is taken by the root, which is why the array length is 16.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Bit 0x1 means a full rebind is owed. The -1 initializer runs only after the base constructor
   * returns, and the constructor body replaces it with 1.
   */
  public long pendingFlags = -1;

  /**
   * False until the first executeBindings has applied insets, then set to true. Because it is
   * passed into applyPaddingInsets, the first pass and later passes use different arguments.
   */
  public boolean dirty;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.virus_scanner_actionbar_ll, 1);
    viewIds.put(R.id.virus_scanner_shield, 2);
    viewIds.put(R.id.virus_scanner_count_issue_txt, 3);
    viewIds.put(R.id.virus_scanner_viewgroup_virus_cl, 4);
    viewIds.put(R.id.virus_scanner_virus_ll, 5);
    viewIds.put(R.id.virus_scanner_virus_img, 6);
    viewIds.put(R.id.virus_scanner_virus_progress_bar, 7);
    viewIds.put(R.id.virus_scanner_scan_virus_txt, 8);
    viewIds.put(R.id.virus_scanner_viewgroup_risk_cl, 9);
    viewIds.put(R.id.virus_scanner_risk_ll, 10);
    viewIds.put(R.id.virus_scanner_risk_img, 11);
    viewIds.put(R.id.virus_scanner_risk_progress_bar, 12);
    viewIds.put(R.id.virus_scanner_scan_risk_txt, 13);
    viewIds.put(R.id.img_back, 14);
    viewIds.put(R.id.ad_banner_container, 15);
  }


  public BelriLioBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 16, null, viewIds));
  }

  private BelriLioBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    // Each cast must match the view actually inflated at that slot, otherwise ClassCastException
    // is thrown here. The 0 is the count of observed local fields, so onFieldChange never has
    // anything to handle.
    super(dataBindingComponent, root, 0
        ,(FrameLayout) bindings[15]
        ,(ConstraintLayout) bindings[0]
        ,(ImageView) bindings[14]
        ,(View) bindings[1]
        ,(TextView) bindings[3]
        ,(ImageView) bindings[11]
        ,(LinearLayout) bindings[10]
        ,(BootstrapProgressBar) bindings[12]
        ,(TextView) bindings[13]
        ,(TextView) bindings[8]
        ,(VirusShieldScanningView) bindings[2]
        ,(ConstraintLayout) bindings[9]
        ,(ConstraintLayout) bindings[4]
        ,(ImageView) bindings[6]
        ,(LinearLayout) bindings[5]
        ,(BootstrapProgressBar) bindings[7]
    );
    this.scanLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    synchronized(this) {
        pendingFlags = 1;
    }
    // Schedules executeBindings rather than running it now, so the padding is applied on a later
    // pass.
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
      // Returns true for any id without storing the value or scheduling a rebind.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
      long pendingFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means an invalidateAll that arrives while insets are
      // being applied sets the flag again and causes another pass instead of being lost.
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    if ((pendingFlags & 0x1) != 0) {
      // On the first pass dirty is false, so both positions that take it receive false; after that
      // they receive true, while the other arguments stay fixed.
      WindowInsetsBinder.applyPaddingInsets(this.scanLayout, false, dirty, false, dirty, false, true, false, true);
      }

    if ((pendingFlags & 0x1) != 0) {
        this.dirty = true;
        this.dirty = true;
    }
  }
}
