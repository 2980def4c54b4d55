package adresult;

import app.wall.AppWallData;

/**
 * Receives the app-wall ads fetched from the cross-promotion server, or the error.
 */
public interface AdResultHandler {
    void showData(AppWallData data);

    void showError(String message);
}
