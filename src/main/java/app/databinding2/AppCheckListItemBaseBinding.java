package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of an app's header row (icon, name with count, open/closed arrow, checkbox) in the notification cleaner's list. */
public abstract class AppCheckListItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ImageView checkBox;
  @NonNull
  public final ImageView arrow;
  @NonNull
  public final TextView title;

  public AppCheckListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, View divider,
      ImageView icon, ImageView checkBox, ImageView arrow, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.checkBox = checkBox;
    this.arrow = arrow;
    this.title = title;
  }
}
