package app.appwall;

import app.AppResult;

/**
 * Told when an app of an app-wall list is tapped.
 */
public interface AppWallCallback {
    void onAppClicked(AppResult result);
}
