/*
 * Base for the battery saver screens. Each subclass shares one ParentBatterySaveViewModel, scoped
 * to the battery_saver_navigation back stack entry, so all fragments in that graph read the same
 * state.
 */
package app.batterysaver

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.batterysaver.viewmodels.ParentBatterySaveViewModel

abstract class BatterySaverBaseFragment : BaseFragment() {

    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.battery_saver_navigation)
    }

    val viewModel by createViewModelLazy(ParentBatterySaveViewModel::class,{
        backStackEntry.viewModelStore
    },{
        backStackEntry.defaultViewModelProviderFactory
    })

    override fun onResume() {
        super.onResume()
        // On each resume, if no scan has run yet, the whole activity finishes rather than just
        // this fragment.
        if (!viewModel.scanned){
            requireActivity().finish()
        }
    }
}
