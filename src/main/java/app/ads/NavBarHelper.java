/*
 * Decides whether the on-screen navigation bar is shown.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;

public class NavBarHelper {
    /**
     * 判断系统虚拟按键的可见状态。
     */
    public static boolean hasNavigationBar(Activity activity) {
        // 判断系统虚拟按键的可用状态
        String manu = Build.MANUFACTURER;
        if (manu == null) manu = "";
        // Two device makers keep a system setting that decides the answer when it is nonzero: for
        // the first maker it means no bar, for the second it means a bar.
        if ("xiaomi".equalsIgnoreCase(manu)) {
            int v = Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar",
                    0);

            if (v != 0) {
                return false;
            }
        } else if ("vivo".equalsIgnoreCase(manu)) {
            int v = Settings.Secure.getInt(activity.getContentResolver(),
                    "navigation_gesture_on", 0);

            if (v != 0) {
                return true;
            }
        }

        // 判断系统虚拟按键的显示状态
        Display d = activity.getWindowManager().getDefaultDisplay();
        Point realDisplaySize = new Point();
        Point realSize = new Point();
        d.getSize(realDisplaySize);
        d.getRealSize(realSize);

        // Otherwise the bar counts as shown when the usable height, which excludes system
        // decorations, differs from the full height. Only heights are compared: 2280 against 2400
        // gives true.
        return realSize.y != realDisplaySize.y;
    }
}
