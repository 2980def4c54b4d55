package app.applock.viewmodel

import androidx.lifecycle.LiveData
import app.base.BaseViewModel2
import app.model.IntruderItem
import app.repositories.ScanManagerHolder

/**
 * The repository and its groups LiveData are fetched once, when this view model is created.
 */
class DetailIntruderViewModel : BaseViewModel2() {
    // Intruder repository
    val intruderRepository = ScanManagerHolder.requireAppLockManager()

    // LiveData for intruder items - using the repository's intruderItems LiveData
    val intruderItems: LiveData<List<IntruderItem>> = intruderRepository.groups
}
