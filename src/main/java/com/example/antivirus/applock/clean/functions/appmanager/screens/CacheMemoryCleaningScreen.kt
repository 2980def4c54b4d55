/*
 * Runs cache cleaning for the apps the user checked, showing them in a grid as each one is
 * processed. The view model is shared through the navigation graph. Its LiveData streams drive the
 * UI through CacheCleanObserver instances, each told apart by an integer code. Once the fragment
 * is resumed, the checked apps are loaded into removeApps and cleanNextItem starts the run. A
 * close-system-dialogs receiver cancels the run if the user leaves, and onDestroyView cancels it
 * too, removes the manual observer and releases the binding.
 */
package com.example.antivirus.applock.clean.functions.appmanager.screens

import app.apklist.CacheCleaningAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.animation.OvershootItemAnimator
import app.base.BaseFragment
import app.cleanitems.CacheAppItemCleaning
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.appmanager.adapter.CustomGridLayoutManager
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.CacheAppViewModel
import app.databinding2.AppCacheCleaningBindingBase
import app.appmanager.screens.CacheCleanObserver
import app.appmanager.screens.CacheMemoryCleaningScreenArgs
import app.appmanager.screens.ClearSelectedAction
import java.util.Locale

class CacheMemoryCleaningScreen : BaseFragment(), View.OnClickListener {

    lateinit var adapter: CacheCleaningAdapter

    private val args by navArgs<CacheMemoryCleaningScreenArgs>()

    @JvmField
    var binding: AppCacheCleaningBindingBase? = null
    /**
     * Scoped to the app_manager_navigation back stack entry, so the checked state set on an
     * earlier screen in that graph is still visible here.
     */
    val viewModel: CacheAppViewModel by navGraphViewModels(
        R.id.app_manager_navigation
    )

    override fun onClick(p0: View?) {
        // binding is non-null only between onCreateView and onDestroyView, so a click outside that
        // window would throw.
        if (p0 == binding!!.backButton) {
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateView(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(p0, R.layout.cache_memory_cleaning_screen, p1, false)
        binding!!.backButton.setOnClickListener(this)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager =
            CustomGridLayoutManager(requireActivity()).also { it.verticalScrollEnabled = false }
        adapter = CacheCleaningAdapter(
            requireContext(),
            lifecycleScope,
            ClearSelectedAction(this@CacheMemoryCleaningScreen)
        )
        binding!!.recyclerView.itemAnimator = OvershootItemAnimator(1f)
        binding!!.recyclerView.adapter = adapter
        // Observers tied to viewLifecycleOwner are removed automatically when the view is
        // destroyed.
        viewModel.appListData.observe(viewLifecycleOwner, CacheCleanObserver(this, 1))
        viewModel.undoneSize.observe(viewLifecycleOwner, CacheCleanObserver(this, 2))
        // observeForever has no owner, so emptyObserver must be removed by hand in onDestroyView.
        viewModel.isEmpty.observeForever(emptyObserver)
        viewModel.progress.observe(viewLifecycleOwner, CacheCleanObserver(this, 3))
        // Runs only while the fragment is at least resumed, so navigation and cleaning never start
        // from a paused screen.
        lifecycleScope.launchWhenResumed {
            getBaseActivity()?.let { hostActivity ->
                // Only the apps the user checked are cleaned; nothing checked means leave the screen
                val list = viewModel.cacheApps.value?.filter { it.checked } ?: ArrayList()
                if (list.isEmpty()) {
                    findNavController().navigateUp()
                    return@launchWhenResumed
                }
                // Example: with 3 of 5 apps checked, total becomes 3 and removeApps holds 3 items,
                // each carrying its app's cacheMemory.
                viewModel.total = list.size
                viewModel.removeApps.value = list.map {
                    CacheAppItemCleaning(
                        it.cacheMemory
                    )
                }
                viewModel.cleanNextItem(hostActivity)
            }
        }

        try {
            // If registration fails, the error is only logged and the screen works without the
            // home/recents handling.
            context?.registerReceiver(closeReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        } catch (e: Exception) {
            Log.d("error", "register Closed")
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view model from the host activity's lifecycle so it gets no further events.
        activity?.lifecycle?.removeObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the run before the binding is cleared so cleaning does not continue against a
        // destroyed view.
        viewModel.cancelClean()
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is swallowed here.
            context?.unregisterReceiver(closeReceiver)
        } catch (e: Exception) {
        }
        viewModel.isEmpty.removeObserver(emptyObserver)
        binding = null
    }

    private val emptyObserver =
        CacheCleanObserver(
            this,
            0
        )

    // Stops cleaning and leaves the screen when the user opens recent apps or presses home
    private
    val closeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context?, arg1: Intent?) {
            val action = arg1?.action
            // Passes when the action string occurs inside the constant, as with an exact match; a
            // null action becomes "null", which does not match.
            if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".contains(action.toString())) {
                val reason = arg1?.getStringExtra("reason")
                if (reason != null) {
                    // The reason is lowercased and trimmed, then matched by substring, so a value
                    // such as "homekey" qualifies.
                    if (reason.lowercase(Locale.ROOT).trim()
                            .contains("recentapps") || reason.lowercase(Locale.ROOT).trim()
                            .contains("homekey")
                    ) {
                        // Deferred until resumed, because the broadcast can arrive while the
                        // fragment is paused.
                        lifecycleScope.launchWhenResumed {
                            viewModel.cancelClean()
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }
}
