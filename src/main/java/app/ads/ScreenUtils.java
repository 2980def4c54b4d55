/*
 * Static helpers that read display facts: the full physical screen size, and whether the framework
 * declares a built-in display cutout.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Provide some screen length calculation
 */
public class ScreenUtils {
    /**
     * Returns {width, height} in pixels from getRealSize, which counts the whole display,
     * including system bars.
     */
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        Display display = wm.getDefaultDisplay();
        Point outPoint = new Point();
        display.getRealSize(outPoint);

        int x = outPoint.x;
        int y = outPoint.y;

        size[0] = x;
        size[1] = y;

        return size;
    }

    public static boolean hasDisplayCutout(Context context) {
        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when the framework has no such resource, which gives false,
            // and any exception during the lookup also yields false.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = resourceId > 0 ? resources.getString(resourceId) : null;
            return spec != null && !TextUtils.isEmpty(spec);
        } catch (Exception e) {
            return false;
        }
    }
}
