/*
 * Binds a large layout of thirty-seven views and pads contentLayout for window insets. The public
 * constructor has mapBindings collect every view into an array by slot. The private constructor
 * then casts all of them and forwards them in the base constructor's parameter order, then
 * requests a rebind. executeBindings consumes the pending flag and applies the padding, and dirty
 * changes the inset arguments after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.WindowInsetsBinder;
import com.antivirusmaster.oneboostcleaner.R;

public class FileScannerResultBinding extends BaseLargeLayoutBinding {

  /**
   * Covers slots 1 to 36, one per id; slot 0 is the root, which is why mapBindings is asked for 37
   * slots. Adding a view means adding an entry here, raising that count and forwarding the new
   * slot to the base constructor.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Only bit 0x1 is tested. The -1 lasts only until the constructor body sets 1.
   */
  public long pendingFlags = -1;

  /**
   * Stays false through the first executeBindings, so that pass passes false to applyPaddingInsets
   * in this position. It is set to true once the padding has been applied.
   */
  public boolean dirty;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.file_scanner_parent_Ll, 1);
    viewIds.put(R.id.file_scanner_result_viewgroup_info_cl, 2);
    viewIds.put(R.id.file_scanner_result_viewgroup_danger_cl, 3);
    viewIds.put(R.id.file_scanner_result_danger_icon, 4);
    viewIds.put(R.id.file_scanner_result_danger_txt, 5);
    viewIds.put(R.id.file_scanner_result_risk_txt, 6);
    viewIds.put(R.id.file_scanner_result_suggestion_txt, 7);
    viewIds.put(R.id.file_scanner_result_viewgroup_safe_cl, 8);
    viewIds.put(R.id.file_scanner_result_title_safe_txt, 9);
    viewIds.put(R.id.file_scanner_view_nothing_v, 10);
    viewIds.put(R.id.file_scanner_result_actionbar, 11);
    viewIds.put(R.id.file_scanner_result_back_img, 12);
    viewIds.put(R.id.file_scanner_result_nested_scrollview, 13);
    viewIds.put(R.id.file_scanner_result_cardholder, 14);
    viewIds.put(R.id.file_scanner_result_viewgroup_risk_type_cv, 15);
    viewIds.put(R.id.file_scanner_result_risk_img, 16);
    viewIds.put(R.id.file_scanner_collapse_risk_type_img, 17);
    viewIds.put(R.id.file_scanner_result_item_risk_cl, 18);
    viewIds.put(R.id.line_txt, 19);
    viewIds.put(R.id.linearLayout1, 20);
    viewIds.put(R.id.file_scanner_result_icon, 21);
    viewIds.put(R.id.item_file_scanner_warning_icon, 22);
    viewIds.put(R.id.file_scanner_result_title_risk_txt, 23);
    viewIds.put(R.id.file_scanner_result_description_txt, 24);
    viewIds.put(R.id.fie_scanner_clipboard_cv, 25);
    viewIds.put(R.id.file_scanner_clipboard_content_txt, 26);
    viewIds.put(R.id.file_scanner_result_click_risk_btn, 27);
    viewIds.put(R.id.file_scanner_space_txt, 28);
    viewIds.put(R.id.file_scanner_result_viewgroup_suggestion_type_cv, 29);
    viewIds.put(R.id.file_scanner_result_suggestion_img, 30);
    viewIds.put(R.id.file_scanner_result_title_suggest_txt, 31);
    viewIds.put(R.id.file_scanner_collapse_suggestion_type_img, 32);
    viewIds.put(R.id.file_scanner_result_item_suggestion_ll, 33);
    viewIds.put(R.id.file_scanner_result_cardholder_bottom, 34);
    viewIds.put(R.id.file_scanner_bg_img, 35);
    viewIds.put(R.id.file_scanner_result_guideline, 36);
  }


  public FileScannerResultBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once, placing the root at slot 0 and each view whose id
    // appears in viewIds at its slot. An id missing from the layout leaves its slot null.
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 37, null, viewIds));
  }

  private FileScannerResultBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so the slot numbers jump
    // around. A cast that does not match the view actually inflated at that slot throws
    // ClassCastException.
    super(dataBindingComponent, root, 0
        ,(CardView) bindings[25]
        ,(ImageView) bindings[35]
        ,(TextView) bindings[26]
        ,(ImageView) bindings[17]
        ,(ImageView) bindings[32]
        ,(ConstraintLayout) bindings[0]
        ,(LinearLayout) bindings[1]
        ,(LinearLayout) bindings[11]
        ,(ImageView) bindings[12]
        ,(View) bindings[14]
        ,(View) bindings[34]
        ,(TextView) bindings[27]
        ,(ImageView) bindings[4]
        ,(TextView) bindings[5]
        ,(TextView) bindings[24]
        ,(Guideline) bindings[36]
        ,(ImageView) bindings[21]
        ,(ConstraintLayout) bindings[18]
        ,(LinearLayout) bindings[33]
        ,(NestedScrollView) bindings[13]
        ,(ImageView) bindings[16]
        ,(TextView) bindings[6]
        ,(ImageView) bindings[30]
        ,(TextView) bindings[7]
        ,(TextView) bindings[23]
        ,(TextView) bindings[9]
        ,(TextView) bindings[31]
        ,(ConstraintLayout) bindings[3]
        ,(ConstraintLayout) bindings[2]
        ,(CardView) bindings[15]
        ,(ConstraintLayout) bindings[8]
        ,(CardView) bindings[29]
        ,(TextView) bindings[28]
        ,(View) bindings[10]
        ,(ImageView) bindings[22]
        ,(TextView) bindings[19]
        ,(LinearLayout) bindings[20]
    );
    // Only this view is untagged here; mapBindings has already read the tags it needed.
    this.contentLayout.setTag(null);
    setRootTag(root);
    synchronized(this) {
        pendingFlags = 1;
    }
    // Defers the first executeBindings, so insets are not applied until the rebind runs.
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
      // Reports every variable as set while ignoring its value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed local fields there is no change to react to, so no rebind is requested.
    return false;
  }

  @Override
  public void executeBindings() {
      long pendingFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets an invalidateAll from another thread
      // queue a fresh pass without this pass overwriting it.
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    if ((pendingFlags & 0x1) != 0) {
      WindowInsetsBinder.applyPaddingInsets(this.contentLayout, false, dirty, false, false, false, true, false, false);
      }

    // Runs after the inset call, so only passes after the first see dirty as true.
    if ((pendingFlags & 0x1) != 0) {
        this.dirty = true;
    }
  }
}
