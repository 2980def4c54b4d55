package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike the other base bindings here, this keeps every view argument as a field. The root passed
 * to ViewDataBinding is a separate parameter from rootLayout.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView label;
  @NonNull
  public final View divider;

  public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount
      , LinearLayout rootLayout, ImageView icon, TextView label, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.label = label;
    this.divider = divider;
  }

}
