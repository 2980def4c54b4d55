/*
 * Shows the result list of a junk scan, backed by a JunkFileCleanerViewModel shared across the
 * junk_cleaner_navigation graph. onCreateView inflates the layout and names four views for
 * shared-element transitions. onViewCreated colors the divider, loads a banner and wires clicks,
 * while the list and every LiveData observer are set up only in onEnterTransitionEnd. Clicks go
 * through onClick to back navigation, a retry event, or a lazily built SettingMoreDialog whose
 * listener opens the ignore list. binding is cleared in onDestroyView, so each binding!! access
 * assumes the view still exists.
 */
package com.example.antivirus.applock.clean.functions.tallalia.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ads.interstitial.loadBanner
import app.base.BaseActivity
import app.base.BaseFragment
import app.databinding2.TallaRixLayoutBinding
import app.dialogs.ConfirmListener
import app.junk.ui.JunkResultAdapter
import app.tallalia.screens.BannerShowObserver
import app.tallalia.screens.CleanButtonTextObserver
import app.tallalia.screens.SecondBannerObserver
import app.permission.AppPermissions
import app.permission.StoragePermissionRequest
import app.permission.UsageAccessRequest
import app.tallalia.screens.JunkColorObserver
import app.tallalia.screens.JunkItemListObserver
import app.tallalia.screens.JunkListObserver
import app.tallalia.screens.LaunchSizeUpdateObserver
import app.tallalia.screens.ListenerObserver
import app.tallalia.screens.ResultScreenScrollListener
import app.tallalia.screens.SizeTextObserver
import app.tallalia.screens.VisibilityObserver
import app.tallalia.coroutines.TallaLiaViewModelFactory
import app.ui.layout.SettingMoreDialog
import app.tallalia.screens.ResultToIgnoreListAction
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.MyApplication
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import java.text.DecimalFormat

class TallaLiaResultScreen : BaseFragment(), View.OnClickListener,
    ConfirmListener {
    /**
     * Assigned only in onEnterTransitionEnd; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterSafe: JunkResultAdapter
    /**
     * Nullable so the inflated views can be released in onDestroyView; it is non-null only between
     * onCreateView and onDestroyView.
     */
    var binding: TallaRixLayoutBinding? = null
    /**
     * Kept after the first tap on iconThree so later taps reuse the same dialog instead of
     * rebuilding it.
     */
    var menuDialog: SettingMoreDialog? = null
    /**
     * Holds a color resource id, not a resolved color int; it is resolved through ResourcesCompat
     * in onViewCreated.
     */
    var backgroundColor = R.color.safeColor
    /**
     * Scoped to the navigation graph, so every destination in that graph shares this instance; the
     * factory is built lazily on first access, which needs an attached activity.
     */
    val viewModel: JunkFileCleanerViewModel by navGraphViewModels(R.id.junk_cleaner_navigation) {
        TallaLiaViewModelFactory(
            false,
            requireActivity().application
        )
    }

    /**
     * Prints at most two fractional digits and drops trailing zeros, e.g. 2.0 becomes "2" and
     * 1.256 becomes "1.26".
     */
    val sizeFormat = DecimalFormat("#.##")

    /**
     * Stays 0 until onEnterTransitionEnd computes the list's top padding.
     */
    var headerOffset = 0f
    var statusBarOffset = 0f

    /**
     * 菜单监听
     */
    val menuListener = object : SettingMoreDialog.SettingMoreListener {
        override fun onSettingSelected() {
            // Uses the same rule as onViewCreated, so the ignore list opens in the header color of
            // this screen.
            val colorRes =
                if (viewModel.isLargeSize.value == true) R.color.dangerousColor else R.color.safeColor
            findNavController().navigate(ResultToIgnoreListAction(colorRes))
        }
    }

    /**
     * Checks the grant through the shared helper, and on a change opens the app details settings
     * with this request and the new value.
     */
    val storagePermissionRequest = object : StoragePermissionRequest {
        override fun isGranted() = StoragePermissionRequest.StoragePermissionHelper.isGranted()
        override val baseActivity: BaseActivity?
            get() = this@TallaLiaResultScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) = StoragePermissionRequest.StoragePermissionHelper.openAppDetailsSettings(this, value)
        override val lifecycle: Lifecycle
            get() = this@TallaLiaResultScreen.lifecycle
    }

    /**
     * Same pattern as the storage request, but on a change it opens the usage access settings.
     */
    val usageAccessRequest = object : UsageAccessRequest {
        override fun isGranted() = UsageAccessRequest.UsageAccessHelper.isGranted()
        override val baseActivity: BaseActivity?
            get() = this@TallaLiaResultScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) = UsageAccessRequest.UsageAccessHelper.openUsageAccessSettings(this, value)
        override val lifecycle: Lifecycle
            get() = this@TallaLiaResultScreen.lifecycle
    }

    /**
     * Runs when the fragment is constructed, before any view exists, so it binds to the fragment
     * lifecycle and not to viewLifecycleOwner.
     */
    init {
        // Both permission requests are bound to this fragment's lifecycle
        storagePermissionRequest.observeLifecycle()
        usageAccessRequest.observeLifecycle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.tallalia_result_screen, container, false)
        // The names let a shared-element transition match these views with views of the same name
        // on the other screen.
        binding!!.divider.apply {
            ViewCompat.setTransitionName(
                this, "JUNK_FILE_CLEANER_BODY"
            )
        }
        binding!!.linearContainer.apply {
            ViewCompat.setTransitionName(
                this, "JUNK_FILE_CLEANER_ACTION_BAR"
            )
        }
        binding!!.iconTwo.apply {
            ViewCompat.setTransitionName(
                this, "JUNK_FILE_CLEANER_SCAN_VIEW"
            )
        }
        binding!!.topLayout.apply {
            ViewCompat.setTransitionName(
                this, "JUNK_FILE_SIZE_VIEW"
            )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A false flag ends the whole activity, not just this destination.
        if (!viewModel.autoCleanStarted) {
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an exact true picks the dangerous color; false or a null value falls back to the
        // safe color.
        backgroundColor =
            if (viewModel.isLargeSize.value == true) R.color.dangerousColor else R.color.safeColor
        binding!!.divider.setBackgroundColor(
            ResourcesCompat.getColor(MyApplication.getAppContext().resources, backgroundColor, null)
        )

        binding!!.frameContainer.loadBanner("YOUR_BANNER_AD_UNIT_ID")

        // All three clickable views share this fragment as listener, and onClick tells them apart
        // by id.
        binding!!.iconOne.setOnClickListener(this)
        binding!!.actionText.setOnClickListener(this)
        binding!!.iconThree.setOnClickListener(this)
    }

    /**
     * Adapter, padding and observers wait until the enter transition ends, so nothing fills the
     * list while views are still animating.
     */
    override fun onEnterTransitionEnd() {
        binding!!.recyclerView.apply {
            adapterSafe = JunkResultAdapter(viewModel)
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = adapterSafe
            // Starts empty; the junk list observer registered below supplies the real items.
            adapterSafe.setItems(emptyList())
            // Looks up the platform status bar dimension; if it is not found, the id is 0 and the
            // height counts as 0.
            val statusHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight =
                if (statusHeightId > 0) resources.getDimensionPixelSize(statusHeightId) else 0
            // For example, a 200px header minus a 56px action bar minus a 24px status bar gives
            // 120px of top padding, so the first item starts below the header.
            headerOffset =
                resources.getDimension(R.dimen.header_bar_not_scrollable) - resources.getDimension(R.dimen.action_bar_size) - statusBarHeight
            setPadding(paddingLeft, headerOffset.toInt(), paddingRight, paddingBottom)
            // The listener receives this fragment so it can update the screen while the list
            // scrolls.
            addOnScrollListener(ResultScreenScrollListener(this@TallaLiaResultScreen))
        }

        // Each observer is tied to viewLifecycleOwner and is removed when the view is destroyed;
        // all of them are registered after the adapter exists, so a value delivered at once still
        // finds it.
        viewModel.junkGroupsLive.observe(
            viewLifecycleOwner,
            JunkListObserver(this@TallaLiaResultScreen)
        )
        viewModel.hasCheckedItems.observe(
            viewLifecycleOwner,
            VisibilityObserver(this@TallaLiaResultScreen)
        )
        viewModel.selectedSizeLive.observe(
            viewLifecycleOwner,
            SizeTextObserver(this@TallaLiaResultScreen)
        )
        viewModel.checkedSize.observe(
            viewLifecycleOwner,
            CleanButtonTextObserver(this@TallaLiaResultScreen)
        )
        viewModel.itemEventLive.observe(
            viewLifecycleOwner,
            JunkItemListObserver(this@TallaLiaResultScreen)
        )
        viewModel.retryLive.observe(
            viewLifecycleOwner,
            ListenerObserver(this@TallaLiaResultScreen)
        )
        viewModel.permissionRequiredLive.observe(
            viewLifecycleOwner,
            BannerShowObserver(this@TallaLiaResultScreen)
        )
        viewModel.settingsRequiredLive.observe(
            viewLifecycleOwner,
            SecondBannerObserver(this@TallaLiaResultScreen)
        )
        viewModel.readyLive.observe(
            viewLifecycleOwner,
            LaunchSizeUpdateObserver(this@TallaLiaResultScreen)
        )
        viewModel.isLargeSize.observe(
            viewLifecycleOwner,
            JunkColorObserver(this@TallaLiaResultScreen)
        )
        // Runs after every observer is registered; when scanning is not enabled (false or null),
        // the screen pops back at once.
        if (viewModel.scanEnabledLive.value != true) {
            findNavController().navigateUp()
        }
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val viewId = view?.id
        when {
            viewId == binding!!.iconOne.id -> requireActivity().onBackPressed()
            // Runs on the main thread from the click, which setValue needs.
            viewId == binding!!.actionText.id -> viewModel.retryEvent.setValue(true)

            viewId == binding!!.iconThree.id -> {
                // An existing dialog is dismissed and then shown again under the same tag, so at
                // most one copy of it is on screen.
                menuDialog?.let {
                    it.dismiss()
                    it.show(requireActivity().supportFragmentManager, SettingMoreDialog::class.java.simpleName)
                } ?: run {
                    val settingsText = getString(R.string.ignore_list)
                    val xLocation = binding!!.iconThree.left
                    // iconThree.top is measured from its parent, so the container's top padding is
                    // added to place the popup next to the icon.
                    val yLocation = binding!!.iconThree.top + binding!!.linearContainer.paddingTop
                    val height = binding!!.iconThree.height
                    val width = binding!!.iconThree.width
                    // The icon's position and size go to the dialog through these argument keys,
                    // which it reads back under the same names.
                    menuDialog = SettingMoreDialog().apply {
                        arguments = Bundle().apply {
                            putString("bundle_key_title", settingsText)
                            putInt("LocationX", xLocation)
                            putInt("LocationY", yLocation)
                            putInt("height", height)
                            putInt("width", width)
                        }
                        setSettingMoreListener(menuListener)
                    }
                    menuDialog?.show(requireActivity().supportFragmentManager, SettingMoreDialog::class.java.simpleName)
                }
            }
        }
    }

    /**
     * Confirmation from a dialog starts the view model's permission check.
     */
    override fun onConfirm() {
        viewModel.checkPermissions()
    }

    companion object {
        val INITIAL_STATE = 0

        /**
         * Any dialog already shown under this dialog's class name is dismissed first, so repeated
         * calls never stack two copies of the same dialog class.
         */
        fun showDialog(
            resultFragment: TallaLiaResultScreen, dialogFragment: DialogFragment
        ) {
            val existingFragment =
                resultFragment.requireActivity().supportFragmentManager.findFragmentByTag(
                    dialogFragment::class.java.simpleName
                )
            if (existingFragment != null) {
                (existingFragment as DialogFragment).dismiss()
            }
            dialogFragment.show(
                resultFragment.requireActivity().supportFragmentManager,
                dialogFragment::class.simpleName
            )
        }
    }

}
