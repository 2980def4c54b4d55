/*
 * Exposes the body view of an intro screen. The constructor hands the component, root and local
 * field count to ViewDataBinding and stores body.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IntroScreenBinding extends ViewDataBinding {
  @NonNull
  public final View body;

  public IntroScreenBinding(Object bindingComponent, View root, int localFieldCount, View body,
      Button nextScreenButton) {
    super(bindingComponent, root, localFieldCount);
    this.body = body;
  }
}
