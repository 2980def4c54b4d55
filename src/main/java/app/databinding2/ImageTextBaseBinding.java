/*
 * Base binding that accepts an image view and a text view but stores neither. Only the first three
 * arguments reach ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  public ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, TextView tv) {
    super(bindingComponent, root, localFieldCount);
  }
}
