/*
 * Resolves all flagged items in order: each virus app is marked safe with a 500 ms pause after it.
 * Then, if risk apps remain, IgnoreRiskDialog is shown and the coroutine waits for its answer.
 */
package app.belrilio.screen

import android.view.View
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioResultScreen
import kotlinx.coroutines.delay
import scanner.dialog.IgnoreRiskDialog

internal suspend fun BelriLioResultScreen.resolveAllButtonCoroutine() {
    val vm = viewModel
    // Resolve virus items
    val virusItems = vm.virusAppList.value
    virusItems?.forEach {
        dialogAction = null
        getBaseActivity()?.run {
            vm.getRepository().markSafe(this, it)
        }
        delay(500)
    }

    // Resolve risk warning items
    val riskItems = vm.riskAppList.value
    if(!riskItems.isNullOrEmpty()) {
        dialogAction = null
        IgnoreRiskDialog().show(childFragmentManager, "ConfirmIgnoreAppRisksDialog")
        // Polls every 500 ms, so the dialog's result must set dialogAction or this loop never
        // ends.
        while (dialogAction == null) {
            delay(500)
        }
        // Only the OK action skips the risk items, and any other action leaves them in place.
        if(dialogAction == "VIRUS_SCANNER_IGNORE_APP_RISKS_OK_ACTION_NAME") {
            getBaseActivity()?.run {
                vm.skipAllRiskAppItems()
            }
        }
    }
    binding.headerTxt.visibility = View.VISIBLE
    // Reached after a declined dialog too, so isResolving is cleared either way.
    isResolving = false
}
