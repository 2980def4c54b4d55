package app.belrilio.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/* ============================================================
   SUPPORT CLASSES
   ============================================================ */

class ScanProgressCollector<T>(
    private val viewModel: VirusCleanerViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException unless T is a Number. A count of 60 sets progress to 30.
        val count = (value as Number).toInt()
        viewModel.mutableFoundCount.value = count
        // The virus scan fills the first half of the progress bar
        viewModel.mutableProgress.value = (count * 0.5f).toInt()
    }
}
