/*
 * Connects to a browser's Custom Tabs service and opens URLs in it. bindBrowserService picks one
 * browser package, caches the choice in GlobalConfig.value and binds to that package's service;
 * the connection callbacks in this class then store the client and warm it up. mayLaunch hints a
 * URL to the browser through a lazily created session once the client is warmed up. launchUrl
 * opens a URL in a Custom Tab with that session. getInstance hands out one shared instance.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomTabsHelper implements CustomTabsConnectionCallback {
    public String packageName;
    public CustomTabsClient client;
    public CustomTabsSession session;
    public CustomTabsServiceConnection connection;
    public Uri launchUri;
    /**
     * Result of client.warmup. While it is false, mayLaunch rebinds instead of hinting.
     */
    public boolean warmedUp;
    public static CustomTabsHelper instance;

    /**
     * Lazily creates the shared helper; the first caller's context is used for the initial bind.
     */
    public static CustomTabsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CustomTabsHelper(context);
        }
        return instance;
    }

    public CustomTabsHelper(Context context) {
        bindBrowserService(context);
    }

    /**
     * Empty URLs are ignored. Without a warmed-up client, this call only retries the bind and
     * drops the URL, so a later call is needed to send the hint.
     */
    public void mayLaunch(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (client == null || !warmedUp) {
            bindBrowserService(context);
        } else {
            launchUri = Uri.parse(url.trim());
            CustomTabsSession activeSession = getSession();
            if (client != null) {
                if (activeSession != null) {
                    activeSession.mayLaunchUrl(launchUri, null, null);
                }
            }
        }
    }

    /**
     * Returns null while no client is connected, and clears any old session. Otherwise it creates
     * one session on first use and reuses it.
     */
    public final CustomTabsSession getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(new SessionCallback());
            WeakReference<CustomTabsSession> weakReference = new WeakReference<>(session);
        }
        return session;
    }

    /**
     * The package search runs only while GlobalConfig.value is null. A found choice is reused by
     * every later bind, while finding none repeats the search each time.
     */
    public final void bindBrowserService(Context context) {
        if (GlobalConfig.value == null) {
            PackageManager pm = context.getPackageManager();
            // A plain web VIEW intent lists every app that can open web links; any sample address
            // serves.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
            ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(intent, 0);
            String defaultViewHandlerPackageName = null;
            if (defaultViewHandlerInfo != null) {
                defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
            }

            List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(intent, 0);
            List<String> packagesSupportingCustomTabs = new ArrayList<>();
            for (ResolveInfo info : resolvedActivityList) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(info.activityInfo.packageName);
                // Only packages that also answer the Custom Tabs service action are kept.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName);
                }
            }

            if (packagesSupportingCustomTabs.isEmpty()) {
                GlobalConfig.value = null;
            } else if (packagesSupportingCustomTabs.size() == 1) {
                GlobalConfig.value = packagesSupportingCustomTabs.get(0);
            } else {
                // With several candidates, the default web handler wins when it is one of them and
                // no resolved handler declares data authorities and paths. Otherwise the first of
                // four known browser packages is used, checked in the order below. If none of them
                // matches, the value stays null.
                boolean defaultChosen = false;
                if (!TextUtils.isEmpty(defaultViewHandlerPackageName)) {
                    boolean supportsDefault = false;

                    try {
                        PackageManager packageManager = context.getPackageManager();
                        List resolvedHandlers = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
                        if (resolvedHandlers != null && resolvedHandlers.size() != 0) {
                            Iterator defaultHandlerIterator = resolvedHandlers.iterator();

                            while (defaultHandlerIterator.hasNext()) {
                                ResolveInfo resolveInfo = (ResolveInfo) defaultHandlerIterator.next();
                                IntentFilter filter = resolveInfo.filter;
                                if (filter != null && filter.countDataAuthorities() != 0 &&
                                        filter.countDataPaths() != 0 && resolveInfo.activityInfo != null) {
                                    supportsDefault = true;
                                    break;
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        // A failure while querying leaves supportsDefault false, so the default
                        // handler can still be chosen.
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                    }

                    if (!supportsDefault) {
                        if (packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                            GlobalConfig.value = defaultViewHandlerPackageName;
                            defaultChosen = true;
                        }
                    }
                }

                if (!defaultChosen) {
                    if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                        GlobalConfig.value = "com.android.chrome";
                    } else {
                        if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                            GlobalConfig.value = "com.chrome.beta";
                        } else {
                            if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                                GlobalConfig.value = "com.chrome.dev";
                            } else {
                                if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                                    GlobalConfig.value = "com.google.android.apps.chrome";
                                }
                            }
                        }
                    }
                }
            }
        }

        packageName = GlobalConfig.value;
        String packageName = this.packageName;
        // Binds only when no client is connected and a package was found. The previous connection
        // is unbound first, so the old one is not left bound.
        if (client == null && !TextUtils.isEmpty(packageName)) {
            if (connection != null) {
                context.getApplicationContext().unbindService(connection);
            }
            connection = new CustomTabsConnection(this);
            // A false result means the service could not be bound, so the connection is dropped
            // and the next bind tries again.
            if (!CustomTabsClient.bindCustomTabsService(context.getApplicationContext(), packageName, connection)) {
                connection = null;
            }
        }
    }

    /**
     * Clearing client makes getSession return null and makes mayLaunch rebind.
     */
    @Override
    public void onDisconnected() {
        client = null;
    }

    /**
     * Stores the client and asks the browser to warm up; warmup's result decides whether mayLaunch
     * may send hints.
     */
    @Override
    public void onConnected(CustomTabsClient client) {
        this.client = client;
        if (client != null) {
            warmedUp = client.warmup(0L);
        }
    }

    /**
     * Opens url in a Custom Tab tied to the current session, which is null when not connected. A
     * context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity. If no app
     * can handle the intent, a toast is shown instead.
     */
    public void launchUrl(Context context, String url) {
        try {
            CustomTabsSession ctsession = getSession();
            CustomTabsIntent intent = (new CustomTabsIntent.Builder(ctsession)).build();
            if (!(context instanceof Activity)) {
                intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.launchUrl(context, Uri.parse(url.trim()));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Sorry, we couldn't find any browser app", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs each navigation event code from the browser; nothing else reacts to these events.
     */
    public static class SessionCallback extends CustomTabsCallback {
        private SessionCallback() {
        }

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            Log.w("CustomTabsHelper", "onNavigationEvent: Code = " + navigationEvent);
        }
    }
}
