package fenreria.tracker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.net.URISyntaxException;

import app.ads.CustomTabsHelper;

/**
 * Opens an ad's landing page: a Play Store link in the Play Store app when it is there, any other
 * link in a custom tab (or the browser when inCustomTab is false).
 */
public class MarketLauncher {
    public static void launch(Context context, String url, boolean newTask, boolean inCustomTab) {
        Uri uri = Uri.parse(url.trim());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ("market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost())) {
            intent.setPackage("com.android.vending");
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
            }
        } else if (inCustomTab) {
            CustomTabsHelper.getInstance(context).launchUrl(context, url);
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("FenreRia", "no app opens " + url);
        }
    }

    // The ad web view's and its JS bridge's openers (ad web view): each says whether an app took
    // the link.

    /** Opens url in the store app storePackage, else in any app that takes it. */
    public static boolean openInStore(Context context, String storePackage, String url) {
        if (context == null) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        return start(context, intent.setPackage(storePackage)) || start(context, intent.setPackage(null));
    }

    /** A store link in Play, else fallbackUrl in the browser. */
    public static boolean openMarket(Context context, String url, String fallbackUrl) {
        return openInStore(context, "com.android.vending", url) || openUrlOutSide(context, fallbackUrl, false);
    }

    /** A deep link (an intent: URI or an app's own scheme), else fallbackUrl in the browser. */
    public static boolean openDeeplink(Context context, String url, String fallbackUrl, int requestCode) {
        try {
            Intent intent = Intent.parseUri(url.trim(), Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (context instanceof Activity && requestCode >= 0
                    ? ((Activity) context).startActivityIfNeeded(intent, requestCode) : start(context, intent)) {
                return true;
            }
        } catch (URISyntaxException | ActivityNotFoundException e) {
            Log.e("FenreRia", "bad deeplink " + url);
        }
        return !TextUtils.isEmpty(fallbackUrl) && !fallbackUrl.equals(url) && openUrlOutSide(context, fallbackUrl, false);
    }

    /** url in another app (the browser), in a task of its own when newTask. */
    public static boolean openUrlOutSide(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).addCategory(Intent.CATEGORY_BROWSABLE);
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(context, intent);
    }

    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
