/*
 * Holds the views of a settings screen: a back button and five ItemSettingCustom rows for boost
 * reminders, CPU overuse, battery draining, blocked calls and Wi-Fi security. The constructor
 * hands the component, root and local field count to ViewDataBinding and stores the back button
 * and the five rows in final fields. A LinearLayout parameter sits between the CPU row and the
 * Wi-Fi row, so arguments must follow that exact order. RESERVED is fixed at 0 in the static
 * block.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.settingmore.ItemSettingCustom;

public abstract class SettingMoreBinding extends ViewDataBinding {
  public static final int RESERVED;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ItemSettingCustom batteryDrainingButton;
  @NonNull
  public final ItemSettingCustom boostReminderButton;
  @NonNull
  public final ItemSettingCustom callBlockedButton;
  @NonNull
  public final ItemSettingCustom cpuOveruseButton;
  @NonNull
  public final ItemSettingCustom wifiSecurityButton;

  static {
    RESERVED = 0;
  }

  public SettingMoreBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
      ItemSettingCustom batteryDrainingButton, ItemSettingCustom boostReminderButton,
      ItemSettingCustom callBlockedButton, ItemSettingCustom cpuOveruseButton, LinearLayout itemsLayout,
      ItemSettingCustom wifiSecurityButton) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.batteryDrainingButton = batteryDrainingButton;
    this.boostReminderButton = boostReminderButton;
    this.callBlockedButton = callBlockedButton;
    this.cpuOveruseButton = cpuOveruseButton;
    this.wifiSecurityButton = wifiSecurityButton;
  }
}
