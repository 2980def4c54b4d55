/*
 * Holds the views of an item with an icon image and three text views in final fields, so callers
 * reach them without lookups. The constructor forwards the binding component, root view and local
 * field count to ViewDataBinding and then assigns the icon and text fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {
  public static final int RESERVED;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final AppCompatImageView iconImage;
  @NonNull
  public final TextView thirdText;

  static {
    RESERVED = 0;
  }

  public IconTextItemBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText,
      ConstraintLayout rootLayout, TextView secondText, AppCompatImageView iconImage, TextView thirdText) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.iconImage = iconImage;
    this.thirdText = thirdText;
  }
}
