package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the notification cleaner's main list screen. Every public field is non-null after
 * construction.
 */
public abstract class MainLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout body;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final LinearLayout actionBar;
  @NonNull
  public final ImageView iconFirst;
  @NonNull
  public final ImageView iconSecond;
  @NonNull
  public final ImageView iconThird;
  @NonNull
  public final LinearLayout panelLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView closeIcon;
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Arguments are matched by position, and many share a type, so reordering them would swap views
   * without a compile error. fifthImage, thirdText and fourthText are accepted but get no field.
   */
  public MainLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout body,
      TextView titleText, FrameLayout adContainer, LinearLayout actionBar, ImageView iconFirst,
      ImageView iconSecond, ImageView iconThird, LinearLayout panelLayout,
      ConstraintLayout contentLayout, TextView subtitleText, ImageView closeIcon, RecyclerView itemList,
      LinearLayout footerLayout, ImageView fifthImage, TextView thirdText, TextView fourthText) {
    super(bindingComponent, root, localFieldCount);
    this.body = body;
    this.titleText = titleText;
    this.adContainer = adContainer;
    this.actionBar = actionBar;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.panelLayout = panelLayout;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.itemList = itemList;
    this.footerLayout = footerLayout;
  }
}
