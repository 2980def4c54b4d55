/*
 * Gives memory booster fragments one MemoryParentViewModel scoped to the memory_booster_navigation
 * back stack entry, so every fragment in that graph shares one instance. Each resume finishes the
 * activity unless isEnabled is true.
 */
package app.pelnonex.actions

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.pelnonex.viewmodels.MemoryParentViewModel

abstract class PelnoNexBaseFragment : BaseFragment() {


    /**
     * This is lazy because findNavController needs the fragment to be attached. getBackStackEntry
     * throws IllegalArgumentException if that graph is not on the back stack.
     */
    private val backStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(
            R.id.memory_booster_navigation
        )
    }

    private val viewModelDelegate: Lazy<MemoryParentViewModel> = createViewModelLazy(
        MemoryParentViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelProviderFactory }
    )

    val memoryViewModel: MemoryParentViewModel by viewModelDelegate



    override fun onResume() {
        super.onResume()
        // A null value counts as not enabled, just as false does.
        if (memoryViewModel.isEnabled.value != true) {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
