/*
 * Holds two text views and two plain views in final fields for callers of the binding. The
 * constructor forwards the component, root and local field count to ViewDataBinding, then stores
 * those four references from its arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final View firstView;
  @NonNull
  public final View secondView;

  public TwoLineTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText,
      TextView secondText, View firstView, View secondView, ImageView image, TextView thirdText) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstView = firstView;
    this.secondView = secondView;
  }
}
