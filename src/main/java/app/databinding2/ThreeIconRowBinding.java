/*
 * Base binding for a row of three images and three labels. Its constructor forwards only the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeIconRowBinding extends ViewDataBinding {
  public ThreeIconRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, LinearLayout rowLayout, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(bindingComponent, root, localFieldCount);
  }
}
