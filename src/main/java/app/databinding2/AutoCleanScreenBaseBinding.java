/*
 * Holds the views of an auto clean screen for subclasses. The constructor takes fourteen views but
 * keeps only eleven as fields; the action bar, empty text and empty icon are accepted and dropped.
 * A subclass that needs one of those three has to find it itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AutoCleanScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bigIcon;
  @NonNull
  public final ImageView btnDelete;
  @NonNull
  public final ConstraintLayout emptyView;
  @NonNull
  public final CoordinatorLayout coordinator;
  @NonNull
  public final TextView actionBarTitle;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final RecyclerView appList;
  @NonNull
  public final ImageView contentBg;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final ImageView progressBar;
  @NonNull
  public final LinearLayout appbarContent;

  public AutoCleanScreenBaseBinding(Object bindingComponent, View root, int localFieldCount
      , CoordinatorLayout coordinator, LinearLayout actionBar, TextView actionBarTitle
      , AppBarLayout appBar, LinearLayout appbarContent, ImageView bigIcon, ImageView btnBack
      , ImageView btnDelete, ImageView contentBg, RecyclerView appList, ImageView progressBar
      , ConstraintLayout emptyView, TextView emptyText, ImageView emptyIcon) {
    // ViewDataBinding uses this count as the number of observed fields. The subclass shown passes
    // 0.
    super(bindingComponent, root, localFieldCount);
    // Every field is final, so each must be assigned exactly once in this constructor. The order
    // of the assignments does not matter.
    this.coordinator = coordinator;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.appbarContent = appbarContent;
    this.bigIcon = bigIcon;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;

    this.contentBg = contentBg;
    this.appList = appList;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
  }

}
