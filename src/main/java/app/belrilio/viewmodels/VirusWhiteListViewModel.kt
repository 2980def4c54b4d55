package app.belrilio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.model.AppEntity
import app.virusscan.filter.BelriLio
import app.virusscan.filter.BelriLioImpl

class VirusWhiteListViewModel: ViewModel() {
    /**
     * Its own BelriLioImpl; the list comes from getRiskApps, not getApps.
     */
    val repository: BelriLio = BelriLioImpl()
    val ignoredRiskItems: LiveData<List<AppEntity>> = repository.getRiskApps()
}
