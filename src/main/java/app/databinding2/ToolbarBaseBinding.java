/*
 * Base binding for a toolbar layout that takes ten views but keeps only the two dividers and the
 * back icon as fields. The title, subtitle, badge, action button and the other three images are
 * dropped.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE=0;
  @NonNull
  public final AppCompatImageView toolbarBackIcon;
  @NonNull
  public final View topDivider;
  @NonNull
  public final View bottomDivider;

  public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
      , View topDivider, View bottomDivider, AppCompatImageView toolbarBackIcon,
      AppCompatImageView toolbarImg,
      AppCompatImageView toolbarSearchIcon, AppCompatImageView toolbarMoreOptionBtn,
      TextView toolbarTitle, AppCompatTextView toolbarSubtitle, AppCompatTextView toolbarActionBtn,
      TextView toolbarBadge) {
    // The kept fields are final, so they are set once here and never replaced.
    super(bindingComponent, root, localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.toolbarBackIcon = toolbarBackIcon;
  }

}
