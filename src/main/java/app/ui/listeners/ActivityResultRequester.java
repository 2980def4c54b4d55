/*
 * Interface for launching an Intent with a request code, plus the callback that takes its result.
 */
package app.ui.listeners;

import android.content.Intent;

public interface ActivityResultRequester {
    void launchForResult(Intent intent, int requestCode, ActivityResultCallback callback);
}
