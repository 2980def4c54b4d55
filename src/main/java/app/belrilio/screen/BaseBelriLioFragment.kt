/*
 * Gives the virus-scanner dialogs one shared VirusCleanerViewModel scoped to the
 * virus_scanner_navigation back-stack entry, so every screen in that graph reads the same scan
 * state. On resume it closes the host activity if no scan has completed yet.
 */
package app.belrilio.screen

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.base.FullScreenAnimDialog
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.belrilio.viewmodels.VirusCleanerViewModel
import com.antivirusmaster.oneboostcleaner.R

abstract class BaseBelriLioFragment: FullScreenAnimDialog() {
    /**
     * Lazy because the nav controller and back stack can only be reached once the fragment is
     * attached.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.virus_scanner_navigation)
    }
    /**
     * The factory is used only when the back-stack store has no instance yet, and scanOnStart is
     * true whenever "open_virus_result_screen" is present, whatever its value.
     */
    private val viewModelDelegate = createViewModelLazy(VirusCleanerViewModel::class, storeProducer = { backStackEntry.viewModelStore }, factoryProducer = {
        val app = requireActivity().application
        val scanOnStart = arguments?.getString("open_virus_result_screen") != null
        viewModelFactory { initializer { VirusCleanerViewModel(app, scanOnStart) } }
    })
    protected val viewModel: VirusCleanerViewModel
        get() = viewModelDelegate.value

    override fun onResume() {
        super.onResume()
        // Coming back to any of these screens before scanCompleted is set ends the whole activity
        // instead of showing partial results.
        if (!viewModel.scanCompleted) requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
