/*
 * Base binding that keeps one text view as a field and passes the rest of its arguments to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE=0;
  @NonNull
  public final TextView text;

  public TitleBaseBinding2(Object bindingComponent, View root, int localFieldCount
      , TextView text) {
    super(bindingComponent, root, localFieldCount);
    this.text = text;
  }
}
