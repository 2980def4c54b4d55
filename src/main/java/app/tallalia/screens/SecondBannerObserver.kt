package app.tallalia.screens

import androidx.lifecycle.Observer
import app.permission.StoragePermissionRequest
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

class SecondBannerObserver(private val screen: TallaLiaResultScreen) : Observer<Boolean> {

    override fun onChanged(ableToShowStorageGuide: Boolean) {
        // Only true shows the storage guide, with screen.storagePermissionRequest handed over for it.
        if (ableToShowStorageGuide) StoragePermissionRequest.StoragePermissionHelper.showStorageGuide(screen.storagePermissionRequest)
    }
}
