/*
 * Runs convertList for the given packages and cancels any earlier batterySaverConfig job, so only
 * the latest run continues.
 */
package app.batterysaver.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun IgnoreBatterySaverViewModel.ignoreListSuspend(listPackage: List<String>){
    batterySaverConfig?.cancel()
    batterySaverConfig = viewModelScope.launch {
        convertList(listPackage, this@ignoreListSuspend)
    }
}
