/*
 * A true emission hands the screen's storagePermissionRequest to
 * StoragePermissionHelper.showStorageGuide; false does nothing, and non-Boolean values throw
 * ClassCastException.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import app.permission.StoragePermissionRequest
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

class ShowRewardObserver<T : Any>(private val screen: SuggestionScreen) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) StoragePermissionRequest.StoragePermissionHelper.showStorageGuide(screen.storagePermissionRequest)
    }
}
