// Cross-part stand-in (app lock): only the flag the lock screen sets, until the ads part brings
// src/main/java/app/appopen/AppOpenAdManager.java into the build. Delete this file then.
package app.appopen;

public class AppOpenAdManager {
    /** True while the app-lock screen is up, so no app-open ad is shown over it. */
    public static boolean initialized = false;
}
