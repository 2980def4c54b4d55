/*
 * Supplies the device user agent, caching it in a static field and in a file under the app's files
 * directory. The first call loads whatever the file holds and starts one background thread. That
 * thread asks WebView settings for the default agent, falls back to the http.agent system
 * property, then stores the result in both the field and the file. Until the thread finishes,
 * callers get the file's value, which is null on a first run.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.io.File;
import java.io.IOException;

/**
 * Work to get device user agent.
 */
public class UserAgentProvider {
    public static String userAgent;
    public static boolean fetchStarted;

    public static synchronized String getUserAgent(final Context context) {
        System.currentTimeMillis();
        if (TextUtils.isEmpty(userAgent)) {
            File file = new File(context.getFilesDir(), "fenreria.useragent");
            String readUA = null;
            if (file.exists()) {
                try {
                    readUA = kotlin.io.FilesKt.readText(file, java.nio.charset.Charset.forName("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            userAgent = readUA;
        }
        // fetchStarted is checked and set under the class lock, so only one fetch thread starts
        // per process.
        if (!fetchStarted) {
            fetchStarted = true;
            new Thread() {
                @Override
                public void run() {
                    String ua;
                    try {
                        ua = WebSettings.getDefaultUserAgent(context);
                    } catch (Exception e) {
                        ua = System.getProperty("http.agent");
                    }
                    // Locking on the class, the same monitor the getter uses, makes the fetched
                    // value visible to later getUserAgent calls.
                    synchronized (UserAgentProvider.class) { userAgent = ua; }
                    File file = new File(context.getFilesDir(), "fenreria.useragent");
                    if (!file.exists()) {
                        try {
                            if (!file.createNewFile()) { return; }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // A null agent is saved as an empty string, which TextUtils.isEmpty treats
                        // as missing on the next read.
                        kotlin.io.FilesKt.writeText(file, ua == null ? "" : ua, java.nio.charset.Charset.forName("utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        System.currentTimeMillis();
        return userAgent;
    }
}
