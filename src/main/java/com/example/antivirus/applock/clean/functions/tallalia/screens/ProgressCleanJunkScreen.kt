/*
 * Shows the progress of cleaning junk files, using a JunkFileCleanerViewModel shared with the
 * other screens of the junk cleaner graph. The root, progress and title views get transition names
 * for a shared-element transition, and the background color follows the view model's isLargeSize
 * flag. When the enter transition ends, the screen observes the category count and no-junk data.
 * Once the screen is resumed, it runs StartCleaningJunkFileAction on a background dispatcher in
 * the view model's scope. Destroying the fragment cancels that job and resets the category count
 * to 0.
 */
package com.example.antivirus.applock.clean.functions.tallalia.screens

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.example.antivirus.applock.clean.MyApplication
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import com.antivirusmaster.oneboostcleaner.R
import app.base.BaseFragment
import app.databinding2.BaseProgressJunkBinding
import app.tallalia.screens.ProgressCleanJunkScreenArgs
import app.tallalia.coroutines.StartCleaningJunkFileAction
import app.tallalia.coroutines.TallaLiaViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import app.tallalia.screens.ProgressCleanObserver
import app.tallalia.screens.progressObserveData

class ProgressCleanJunkScreen : BaseFragment() {
    lateinit var binding: BaseProgressJunkBinding
    // Shared with the other screens of the junk cleaner navigation graph
    val viewModel by navGraphViewModels<JunkFileCleanerViewModel>(R.id.junk_cleaner_navigation) {
        TallaLiaViewModelFactory(false, requireActivity().application)
    }
    val navArgs by navArgs<ProgressCleanJunkScreenArgs>()
    var animator: ValueAnimator? = null
    @ColorRes
    var colorRes = R.color.safeColor

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ) = DataBindingUtil.inflate<BaseProgressJunkBinding>(inflater, R.layout.progress_clean_junk_dialog_layout, group, false).let { binding ->
        this.binding = binding
        //transitionName
        ViewCompat.setTransitionName(binding.rootLayout, "JUNK_FILE_CLEANER_BODY")
        ViewCompat.setTransitionName(
            this.binding.progressView,
            "JUNK_FILE_CLEANER_SCAN_VIEW"
        )
        ViewCompat.setTransitionName(
            this.binding.titleText,
            "JUNK_FILE_SIZE_VIEW"
        )
        binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The job runs in the view model's scope, which can outlive this fragment, so it is
        // cancelled here and does not keep cleaning.
        viewModel.observeJob?.cancel()
        viewModel.categoryCount.value = 0
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A null isLargeSize counts as false and gives the safe color.
        colorRes = if (viewModel.isLargeSize.value == true) {
            R.color.dangerousColor
        } else {
            R.color.safeColor
        }
        binding.rootLayout.setBackgroundColor(
            ResourcesCompat.getColor(MyApplication.getAppContext().resources, colorRes, null)
        )
    }

    override fun onEnterTransitionEnd() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.categoryCountLive.observe(viewLifecycleOwner, ProgressCleanObserver(this, 0))
        viewModel.noJunkFound.observe(viewLifecycleOwner, ProgressCleanObserver(this, 1))
        lifecycleScope.launchWhenResumed {
            val activity = getBaseActivity() ?: return@launchWhenResumed
            // If the grouped items are not loaded yet, no cleaning starts.
            val groupedItems = viewModel.junkGroupsLive.value ?: return@launchWhenResumed
            // Any earlier job is cancelled first, so this screen runs only one cleaning job at a
            // time.
            viewModel.observeJob?.cancel()
            viewModel.observeJob = viewModel
                .viewModelScope.launch(Dispatchers.Default) {
                    with(StartCleaningJunkFileAction(groupedItems, viewModel, activity)) { run() }
                }
        }
    }

    /** Fades out and goes on to the done screen once the screen is resumed. */
    fun launchDone() = lifecycleScope.launchWhenResumed { progressObserveData() }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
