/*
 * Shows groups of duplicate items in a list backed by PriveLioMainViewModel and lets the user
 * toggle selection and confirm deletion. onCreateView inflates the view. onActivityCreated then
 * attaches the RecyclerView adapter, routes three clicks through PriveLioClickListener, and
 * subscribes observers to nine LiveData streams of the view model. Taps on the action button open
 * a confirmation dialog whose callback is a PriveLioActionListener bound to this screen. onSetup
 * leaves the screen when AppStateHolder.isStageBReady() is false, and otherwise may post a delayed
 * ad resume task.
 */
package com.example.antivirus.applock.clean.functions.privelio.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ads.interstitial.AdsUtils
import ads.interstitial.getRemainingCooldown
import ads.interstitial.mainHandler
import ads.interstitial.resumeRunnable
import app.base.BaseFragment
import app.base.ConfirmDialogFragment
import app.databinding2.BaseRingProgressBinding
import app.duplicate.ui.DuplicateGroupAdapter
import app.privelio.observer.BooleanObserver
import app.privelio.observer.CheckedStateObserver
import app.privelio.observer.DuplicateDialogObserver
import app.privelio.observer.PriveLioActionListener
import app.privelio.observer.PriveLioClickListener
import app.privelio.observer.LoadingTextObserver
import app.privelio.observer.LoadingVisibilityObserver
import app.privelio.observer.PhotoListObserver
import app.privelio.observer.ProgressObserver
import app.privelio.observer.ProgressStyleObserver
import app.privelio.observer.ProgressVisibilityObserver
import app.privelio.viewmodel.PriveLioMainViewModel
import app.permission.AppStateHolder
import com.antivirusmaster.oneboostcleaner.R

class PriveLioMainScreen : BaseFragment() {

    override fun clearViewCache() {}
    lateinit var binding: BaseRingProgressBinding
    val viewModel: PriveLioMainViewModel by viewModels()
    var adapter: DuplicateGroupAdapter? = null



    /**
     * The screen keeps this flag itself, apart from viewModel.selectionMode. It sets the switch's
     * activated state once per view creation and flips on each switch tap.
     */
    private var selectAll = false

    /**
     * Relies on binding having been set in onCreateView, which the fragment lifecycle runs first;
     * reading the lateinit binding before then throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val b = binding
        val rv = b.itemsList
        rv.setHasFixedSize(false)
        rv.layoutManager = LinearLayoutManager(requireActivity())
        adapter = DuplicateGroupAdapter(viewModel, requireActivity())
        rv.adapter = adapter

        b.enableSwitch.isActivated = selectAll
        // The icon, the switch and the action button each get a listener holding this screen and a
        // distinct index: 0, 1 or 2.
        b.iconView.setOnClickListener(PriveLioClickListener(this, 0))
        b.enableSwitch.setOnClickListener(PriveLioClickListener(this, 1))
        b.actionButton.setOnClickListener(PriveLioClickListener(this, 2))

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not registered twice when the view is recreated.
        viewModel.progressLiveData.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.hasSelection.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
        viewModel.isEmpty.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
        viewModel.syncingVisibleLiveData.observe(viewLifecycleOwner, LoadingTextObserver(this))
        viewModel.errorVisibleLiveData.observe(viewLifecycleOwner, ProgressStyleObserver(this))
        viewModel.deletingLiveData.observe(viewLifecycleOwner, BooleanObserver())
        viewModel.itemsLiveData.observe(viewLifecycleOwner, PhotoListObserver(this))
        viewModel.eventTriggerLiveData.observe(viewLifecycleOwner, DuplicateDialogObserver(this))
        viewModel.selectionModeLiveData.observe(viewLifecycleOwner, CheckedStateObserver(this))
    }

    /**
     * Picks the branch by comparing the clicked view's id against the three bound views; any other
     * id does nothing.
     */
    fun onClick(view: View) {
        val b = binding
        when (view.id) {
            b.iconView.id -> activity?.onBackPressed()

            b.enableSwitch.id
            -> {
                selectAll = !selectAll
                // A null selection mode counts as false, so the first tap sets it to true and the
                // next one sets it back to false.
                viewModel.selectionMode.value = !(viewModel.selectionMode.value ?: false)
            }

            b.actionButton.id -> {
                // Any dialog already attached under the ConfirmDialog tag is removed before a new
                // one is shown under that same tag.
                val oldDialog = childFragmentManager.findFragmentByTag("ConfirmDialog")
                oldDialog?.let { childFragmentManager.beginTransaction().remove(it).commit() }
                val title = getString(R.string.duplicate_photo_delete_duplicate_photo)
                val content = getString(R.string.duplicate_photo_des_confirm_delete)
                val cancel = getString(R.string.common_txt_cancel_upcase)
                val delete = getString(R.string.delete_upcase)
                val dialog = ConfirmDialogFragment()
                val args = Bundle()
                args.putString("TITLE_KEY", title)
                args.putString("CONTENT_KEY", content)
                args.putString("TYPE_KEY", "BOTH")
                args.putBoolean("NO_TITLE_KEY", false)
                args.putString("POSITIVE_BUTTON_TEXT_KEY", delete)
                args.putString("NEGATIVE_BUTTON_TEXT_KEY", cancel)
                dialog.arguments = args
                dialog.setCallback(PriveLioActionListener(this@PriveLioMainScreen))
                dialog.show(childFragmentManager, "ConfirmDialog")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<BaseRingProgressBinding>(inflater, R.layout.privelio_main_screen, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding.containerLayout already exists when the banner is
        // loaded into it.
        AdsUtils.loadBanner(binding.containerLayout, "YOUR_BANNER_AD_UNIT_ID")

    }

    override fun onSetup(savedInstanceState: Bundle?) {
        // When stage B is not ready, the screen pops itself off the navigation stack and returns
        // before any ad scheduling.
        if (!AppStateHolder.isStageBReady()) {
            findNavController().navigateUp()
            return
        }

        if (AdsUtils.adsEnabled) {
            // Posts resumeRunnable on the shared main handler, delayed by the value
            // getRemainingCooldown() returns. This happens only while ads are enabled.
            mainHandler.postDelayed(resumeRunnable, getRemainingCooldown())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
