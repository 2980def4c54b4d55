package app.belrilio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.model.VirusItem
import app.virusscan.filter.BelriLio
import app.virusscan.filter.BelriLioImpl

class VirusIgnoreListViewModel : ViewModel() {
    /**
     * A separate BelriLioImpl, not the auto-scan manager used by VirusCleanerViewModel.
     */
    val repository: BelriLio = BelriLioImpl()
    val ignoredVirusItems: LiveData<List<VirusItem>> = repository.getApps()
}
