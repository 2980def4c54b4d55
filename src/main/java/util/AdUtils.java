package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Helpers of the in-house ad screens: sizes, counts, the host app's name and icon, and opening an
 * ad's store page.
 */
public final class AdUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 950 stays "950", 12 500 becomes "12K+", 3 400 000 becomes "3M+". */
    public static String formatCount(long count) {
        if (count >= 1_000_000_000L) return String.format(Locale.US, "%dB+", count / 1_000_000_000L);
        if (count >= 1_000_000L) return String.format(Locale.US, "%dM+", count / 1_000_000L);
        if (count >= 1_000L) return String.format(Locale.US, "%dK+", count / 1_000L);
        return String.valueOf(count);
    }

    public static Drawable getAppIcon(Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /**
     * Opens the ad's click URL; without one, the store page of its package (market:// first, then
     * the web store).
     */
    public static void openAd(Context context, String clickUrl, String packageName) {
        Uri uri = !TextUtils.isEmpty(clickUrl) ? Uri.parse(clickUrl)
                : Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
