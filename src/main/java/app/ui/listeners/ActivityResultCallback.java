/*
 * Interface for receiving an activity's result, given its request code, result code and Intent
 * data.
 */
package app.ui.listeners;

import android.content.Intent;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
