package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/** Binding of one held notification in the notification cleaner's list. */
public abstract class DraroTorItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView checkBox;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView status;

  public DraroTorItemBindingBase(Object bindingComponent, View root, int localFieldCount, Guideline guideline,
      ImageView checkBox, TextView subtitle, TextView title, TextView status, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.subtitle = subtitle;
    this.title = title;
    this.status = status;
  }
}
