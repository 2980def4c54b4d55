/*
 * Holds the views of an auto-clean list item: a delete image, a setting switch, a time label and
 * the root RelativeLayout. The constructor passes the component, root and local field count to
 * ViewDataBinding and stores those four views. RESERVED is a constant fixed at 0 in the static
 * block.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAutoCleanBinding extends ViewDataBinding {
  public static final int RESERVED;
  @NonNull
  public final ImageView deleteImage;
  @NonNull
  public final SwitchCompat settingSwitch;
  @NonNull
  public final TextView timeAlarmText;
  @NonNull
  public final RelativeLayout rootLayout;

  static {
    RESERVED = 0;
  }

  public ItemAutoCleanBinding(Object bindingComponent, View root, int localFieldCount, ImageView deleteImage,
      TextView descriptionText, SwitchCompat settingSwitch, TextView timeAlarmText, RelativeLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.deleteImage = deleteImage;
    this.settingSwitch = settingSwitch;
    this.timeAlarmText = timeAlarmText;
    this.rootLayout = rootLayout;
  }
}
