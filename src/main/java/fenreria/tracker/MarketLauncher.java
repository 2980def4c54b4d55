package fenreria.tracker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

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
}
