package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * View and window helpers of the in-house (cross-promotion) ad screens.
 */
public final class ViewUtils {

    /** Full-screen window without title for the ad screens; style 1 also keeps the screen on. */
    public static void applyWindowStyle(Activity activity, int style) {
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (style == 1) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Takes ActivityInfo's SCREEN_ORIENTATION_* values (0 landscape, 1 portrait). */
    public static void setScreenOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    public static void loadImage(ImageView view, String url) {
        if (view != null && isAvailable(view.getContext())) {
            Glide.with(view).load(url).into(view);
        }
    }

    public static void loadBanner(ImageView view, String url) {
        loadImage(view, url);
    }

    /** False for a finishing or destroyed activity, whose views must not be touched. */
    public static boolean isAvailable(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setGone(View view, boolean gone) {
        setVisible(view, !gone);
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) view.setEnabled(enabled);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** How many columns of itemWidth (px) fit across the screen; at least one. */
    public static int spanCountFor(Context context, float itemWidth) {
        return Math.max(1, (int) (context.getResources().getDisplayMetrics().widthPixels / itemWidth));
    }
}
