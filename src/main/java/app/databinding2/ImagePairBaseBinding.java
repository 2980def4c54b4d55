/*
 * Base binding that keeps two image views and two text views as fields and drops the LinearLayout
 * it is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE=0;
  @NonNull
  public final TextView value;
  @NonNull
  public final TextView second;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ImageView icon;

  public ImagePairBaseBinding(Object bindingComponent, View root, int localFieldCount
      , ImageView icon, ImageView image, LinearLayout layout, TextView value, TextView second) {
    // The parameter order differs from the field order: value is the fourth view argument and
    // second is the fifth. Callers must follow the parameter list.
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.image = image;
    this.second = second;
    this.value = value;
  }
}
