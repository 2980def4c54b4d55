/*
 * Base for a clean dialog binding that accepts six views but keeps only the content and header
 * backgrounds as fields. The two buttons, the image and the message are dropped once the
 * constructor returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CleanDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final View contentBg;
  @NonNull
  public final View headerBg;

  public CleanDialogBaseBinding(Object bindingComponent, View root, int localFieldCount
      , TextView cancelButton, TextView cleanButton, View contentBg
      , View headerBg, ImageView imageView7, TextView message) {
    super(bindingComponent, root, localFieldCount);
    this.contentBg = contentBg;
    this.headerBg = headerBg;
  }

}
