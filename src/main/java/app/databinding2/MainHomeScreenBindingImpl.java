package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.common.VirusBgView;

/**
 * Binds the home page (main_home_screen) to VirusScanBinding, passing the views in the base's
 * parameter order; the root is also the base's root layout. No bound expressions.
 */
public class MainHomeScreenBindingImpl extends VirusScanBinding {
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_view, 1);
    sViewsWithIds.put(R.id.home_icon_one, 2);
    sViewsWithIds.put(R.id.home_icon_two, 3);
    sViewsWithIds.put(R.id.home_icon_three, 4);
    sViewsWithIds.put(R.id.home_icon_four, 5);
    sViewsWithIds.put(R.id.home_icon_five, 6);
    sViewsWithIds.put(R.id.home_icon_six, 7);
    sViewsWithIds.put(R.id.top_guide_view, 8);
    sViewsWithIds.put(R.id.icon_one_view, 9);
    sViewsWithIds.put(R.id.icon_two_view, 10);
    sViewsWithIds.put(R.id.icon_three_view, 11);
    sViewsWithIds.put(R.id.icon_four_view, 12);
    sViewsWithIds.put(R.id.bottom_view, 13);
    sViewsWithIds.put(R.id.home_corner_1, 14);
    sViewsWithIds.put(R.id.home_corner_2, 15);
    sViewsWithIds.put(R.id.home_button_layout, 16);
    sViewsWithIds.put(R.id.home_indicator_layout, 17);
    sViewsWithIds.put(R.id.home_center, 18);
    sViewsWithIds.put(R.id.info_layout, 19);
    sViewsWithIds.put(R.id.home_label_text, 20);
    sViewsWithIds.put(R.id.home_title_text, 21);
    sViewsWithIds.put(R.id.home_desc_text, 22);
    sViewsWithIds.put(R.id.trigger_ad_btn, 23);
    sViewsWithIds.put(R.id.home_icon_two_2, 24);
    sViewsWithIds.put(R.id.home_bottom, 25);
    sViewsWithIds.put(R.id.home_bottom_end, 26);
  }

  public long dirtyFlags = -1;

  public MainHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  private MainHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (VirusBgView) bindings[1],
        (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[6],
        (AppCompatImageView) bindings[7],
        (View) bindings[8],
        (View) bindings[9],
        (View) bindings[10],
        (View) bindings[11],
        (View) bindings[12],
        (View) bindings[13],
        (Guideline) bindings[14],
        (Guideline) bindings[15],
        (FrameLayout) bindings[16],
        (ConstraintLayout) bindings[17],
        (Guideline) bindings[18],
        (LinearLayout) bindings[19],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[20],
        (TextView) bindings[21],
        (TextView) bindings[22],
        (FrameLayout) bindings[23],
        (AppCompatImageView) bindings[24],
        (Guideline) bindings[25],
        (Guideline) bindings[26]);
    this.root.setTag(null);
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
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
