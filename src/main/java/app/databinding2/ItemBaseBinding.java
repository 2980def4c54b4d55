package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike the other base bindings here, this keeps every view argument as a field. The root passed
 * to ViewDataBinding is a separate parameter from actionBarView.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBarView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView label;
  @NonNull
  public final View viewBg;

  public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount
      , LinearLayout actionBarView, ImageView icon, TextView label, View viewBg) {
    super(bindingComponent, root, localFieldCount);
    this.actionBarView = actionBarView;
    this.icon = icon;
    this.label = label;
    this.viewBg = viewBg;
  }

}
