package app.virusscan.filter

import androidx.lifecycle.Observer
import app.antivirus.model.AntiVirusInfo
import kotlinx.coroutines.launch

/**
 * One observer class for BelriLioImpl's eight LiveData sources, told apart by [kind]: 0 ignored
 * viruses, 1 ignored risk packages, 2-4 inputs of the virus list, 5-7 inputs of the risk list.
 * Each change rebuilds the list it feeds in the impl's scope.
 */
class ScanObserver(private val impl: BelriLioImpl, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        impl.scope.launch {
            when (kind) {
                0 -> scanApps(value as List<AntiVirusInfo>, impl)
                1 -> scanRisks(value as List<String>, impl)
                2, 3, 4 -> FilterVirusItemsCoroutine(impl)(this)
                else -> FilterRiskItemsCoroutine(impl)(this)
            }
        }
    }
}
