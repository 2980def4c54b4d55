/*
 * Shares one StorageUsageViewModel among the big-file screens by scoping it to the
 * bigfile_navigation back-stack entry. On resume, a model that is not loaded finishes the
 * activity, and the view map is emptied when the view is torn down.
 */
package app.bigfile.observers

import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.base.FullScreenAnimDialog
import app.bigfile.StorageUsageViewModel
import com.antivirusmaster.oneboostcleaner.R

open abstract class BigFileCleanerFragmentBase: FullScreenAnimDialog() {
    var viewCache15: MutableMap<Int, View> = mutableMapOf()

    /**
     * Lazy because findNavController needs an attached fragment; getBackStackEntry throws if that
     * graph is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.bigfile_navigation)
    }

    val mainViewModel by createViewModelLazy(
        StorageUsageViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = { backStackEntry.defaultViewModelProviderFactory }
    )

    override fun onResume() {
        super.onResume()
        if(!mainViewModel.loaded) requireActivity().finish()
    }

    fun clearViewCache() {
        viewCache15.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
