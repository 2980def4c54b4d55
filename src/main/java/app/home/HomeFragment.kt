/*
 * Home screen fragment that links six feature tiles, a footer ad trigger and a paged button area
 * to a fragment-scoped HomeScreenViewModel. Tile clicks and intent extras set values or call
 * actions on the view model. Observers registered against viewLifecycleOwner react to the view
 * model's LiveData. Six permission request objects are built as fields and wrapped in
 * PermissionRequestObservers on the fragment lifecycle, so they follow the fragment rather than
 * its view. The binding exists only between onCreateView and onDestroyView. onResume refreshes the
 * merged status from the scan count.
 */
package app.home

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import app.adapter.HomeButtonPagerAdapter
import app.permission.AccessibilityPermissionRequest
import app.permission.AppStateHolder
import app.permission.OverlayPermissionRequest.OverlayPermissionHelper
import app.permission.StoragePermissionRequest.StoragePermissionHelper
import app.permission.UsageAccessRequest.UsageAccessHelper
import app.permission.UsageStatsRequest.UsageStatsHelper
import app.permission.WifiScannerPermissionRequest.WifiScannerPermissionHelper
import app.base.BaseActivity
import app.base.BaseFragment
import app.databinding2.VirusScanBinding
import app.features.FeatureType
import app.features.HomeScreenAppLockCoroutine
import app.features.HomeScreenViewModel
import app.features.VirusWarningData
import app.navigation.BelriLioNavigator
import app.permission.AppPermissions
import app.permission.OverlayPermissionRequest
import app.permission.StoragePermissionRequest
import app.permission.UsageAccessRequest
import app.permission.UsageStatsRequest
import app.permission.WifiScannerPermissionRequest
import app.ui.listeners.ClickDispatcher
import ads.interstitial.DialogOpenClickListener
import ads.interstitial.TabRevealAction
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.permissions.PermissionRequestObserver
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import scanview.ScanView

class HomeFragment : BaseFragment(), View.OnClickListener {

    // the notification bar's buttons (SuperAntivirusService) name the feature to open, as key and value
    private val openAction: String get() = listOf("open_memory_booster", "open_cpu_cooler", "open_junk_cleaner",
        "open_battery_saver").firstOrNull { activity?.intent?.getStringExtra(it) == it } ?: ""
    companion object { const val HOME_TAB_INDEX = 0 }

    /**
     * viewModels() scopes this to the fragment, so it survives configuration changes but is not
     * shared with the activity or sibling fragments.
     */
    val homeViewModel: HomeScreenViewModel by viewModels()
    /**
     * Holds a value only from onCreateView until onDestroyView; homeBinding, onClick and every
     * binding!! use throw a NullPointerException outside that window.
     */
    private var binding: VirusScanBinding? = null
    val homeBinding: VirusScanBinding get() = binding!!

    /**
     * baseActivity and lifecycle are getters, so each access reads the fragment's current activity
     * and lifecycle rather than values captured when the object was built.
     */
    val pelnoNexPermission =
        object : StoragePermissionRequest {
            override val baseActivity: BaseActivity?
                get() = this@HomeFragment.getBaseActivity()
            override val lifecycle: Lifecycle
                get() = this@HomeFragment.lifecycle
            override fun isGranted() = StoragePermissionHelper.isGranted()
            override fun onChanged(value: AppPermissions) = StoragePermissionHelper.openAppDetailsSettings(this, value)
        }

    val tallaRixPermission =
        object : OverlayPermissionRequest {
            override val baseActivity: BaseActivity?
                get() = this@HomeFragment.getBaseActivity()
            override val lifecycle: Lifecycle
                get() = this@HomeFragment.lifecycle
            override fun hasOverlayPermission() = OverlayPermissionHelper.isOverlayGranted()
            override fun requestOverlayPermission(baseActivity: BaseActivity) = OverlayPermissionHelper.openOverlaySettings(baseActivity)
            override fun onChanged(value: AppPermissions) = OverlayPermissionHelper.handleOverlayChanged(this, value)
        }

    val tallaLiaPermission =
        object : UsageStatsRequest {
            override val baseActivity: BaseActivity?
                get() = this@HomeFragment.getBaseActivity()
            override val lifecycle: Lifecycle
                get() = this@HomeFragment.lifecycle
            override fun isGranted() = UsageStatsHelper.isGranted()
            override fun onChanged(value: AppPermissions) = UsageStatsHelper.openUsageAccessSettings(this, value)
        }

    val batteryPermission =
        object : UsageAccessRequest {
            override val baseActivity: BaseActivity?
                get() = this@HomeFragment.getBaseActivity()
            override val lifecycle: Lifecycle
                get() = this@HomeFragment.lifecycle
            override fun isGranted() = UsageAccessHelper.isGranted()
            override fun onChanged(value: AppPermissions) = UsageAccessHelper.openUsageAccessSettings(this, value)
        }

    val wifiScannerPermission =
        object : WifiScannerPermissionRequest {
            override val baseActivity: BaseActivity?
                get() = this@HomeFragment.getBaseActivity()
            override val lifecycle: Lifecycle
                get() = this@HomeFragment.lifecycle
            override fun isGranted() = WifiScannerPermissionHelper.isGranted()
            override fun onChanged(value: AppPermissions) = WifiScannerPermissionHelper.openAppDetailsSettings(this, value)
        }

    /**
     * Unlike the other five, this request supplies no grant check of its own, only onChanged; it
     * is asked for from the permissionStateLive observer in onViewCreated.
     */
    val accessibilityPermission =
        object : AccessibilityPermissionRequest {
            override val baseActivity: BaseActivity?
                get() = this@HomeFragment.getBaseActivity()
            override val lifecycle: Lifecycle
                get() = this@HomeFragment.lifecycle
            override fun onChanged(value: AppPermissions) = AccessibilityPermissionRequest.handleAccessibilityChanged(this, value)
        }

    /**
     * Property initializers and init blocks run in declaration order, so all six request fields
     * exist here; the observers go on the fragment lifecycle, so they are added once per fragment,
     * not per view.
     */
    init {
        lifecycle.addObserver(PermissionRequestObserver(pelnoNexPermission))
        lifecycle.addObserver(PermissionRequestObserver(tallaRixPermission))
        lifecycle.addObserver(PermissionRequestObserver(tallaLiaPermission))
        lifecycle.addObserver(PermissionRequestObserver(batteryPermission))
        lifecycle.addObserver(PermissionRequestObserver(wifiScannerPermission))
        lifecycle.addObserver(PermissionRequestObserver(accessibilityPermission))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saved: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.main_home_screen, container, false)

        // The fragment is the one click listener for all six tiles, and onClick tells them apart
        // by view identity.
        binding!!.topGuideView.setOnClickListener(this)
        binding!!.iconOneView.setOnClickListener(this)
        binding!!.iconTwoView.setOnClickListener(this)
        binding!!.iconThreeView.setOnClickListener(this)
        binding!!.iconFourView.setOnClickListener(this)
        binding!!.bottomView.setOnClickListener(this)

        // Runs after the binding exists; openFromIntent removes the extra it acts on, so a later
        // view creation does not reopen the same feature.
        openFromIntent()

        // This local shadows the container parameter, so from here on container means the footer
        // view that updateTriggerAdUI captures.
        val container = binding!!.footerContainer
        val interstitial = DialogOpenClickListener

        // When shown, the icon's frame animation starts only if its background really is an
        // AnimationDrawable; when hidden, GONE keeps the footer from taking layout space.
        fun updateTriggerAdUI(visible: Boolean) {
            if (visible) {
                container.visibility = View.VISIBLE
                val icon = container.findViewById<View>(R.id.trigger_ad_icon)
                (icon?.background as? AnimationDrawable)?.start()
                container.setOnClickListener(interstitial)
            } else {
                container.visibility = View.GONE
            }
        }

        // The trigger button is shown only while an ad is loaded
        if (interstitial.loader != null) {
            // The loader is checked once per view creation; nothing else here calls this local
            // function, so a loader that appears later does not reveal the footer until the view
            // is created again.
            updateTriggerAdUI(true)
        } else {
            updateTriggerAdUI(false)
        }

        // Registered with viewLifecycleOwner, so the observer stops when the view is destroyed and
        // a recreated view gets one fresh observer, not a duplicate.
        homeViewModel.mergedStatusLive.observe(viewLifecycleOwner, StatusBannerObserver(this))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands its current value to a new observer once the view lifecycle is started,
        // so a value already held before this point still reaches its observer.
        homeViewModel.virusScanStateLive.observe(viewLifecycleOwner, OpenScanScreenObserver(this))
        homeViewModel.safeScanStateLive.observe(viewLifecycleOwner, LoadInstalledAppsObserver(this))
        homeViewModel.cpuStateLive.observe(viewLifecycleOwner, OpenCleanerObserver(this))
        homeViewModel.batteryStateLive.observe(viewLifecycleOwner, OpenBatteryObserver(this))
        homeViewModel.appLockStateLive.observe(viewLifecycleOwner, OpenBoosterObserver(this))
        homeViewModel.junkStateLive.observe(viewLifecycleOwner, OpenJunkObserver(this))
        homeViewModel.boostStateLive.observe(viewLifecycleOwner, OpenAppLockObserver(this))
        homeViewModel.privacyStateLive.observe(viewLifecycleOwner, OpenNotificationObserver(this))
        // Only true starts the accessibility request; false or null leave it alone.
        homeViewModel.permissionStateLive.observe(viewLifecycleOwner) {
            if (it == true) AccessibilityPermissionRequest.requestAccessibility(accessibilityPermission)
        }
        homeViewModel.warningStateLive.observe(viewLifecycleOwner, InterstitialTriggerObserver(this))
        homeViewModel.alertStateLive.observe(viewLifecycleOwner, BannerTriggerObserver(this))
        homeViewModel.unusedLive.observe(viewLifecycleOwner, FirstRunObserver(this))
        homeViewModel.scanAlertStateLive.observe(viewLifecycleOwner, ShowRateDialogObserver(this))
        homeViewModel.notifyStateLive.observe(viewLifecycleOwner, ShowAdDialogObserver(this))
        homeViewModel.dangerStateLive.observe(viewLifecycleOwner, ShowDialogIfAbsentObserver(this))
        homeViewModel.cleanStateLive.observe(viewLifecycleOwner, ShowOtherDialogIfAbsentObserver(this))

        // A fresh ScanView is built for each view creation, and its clicks go through a
        // ClickDispatcher bound to this fragment.
        val scanView = ScanView(requireContext())
        scanView.setOnClickListener(ClickDispatcher(this))

        val animContainer = binding!!.animContainer

        // Clears any children already in animContainer, so the pager container added below is its
        // only child.
        animContainer.removeAllViews()

        val buttonLayoutSupplier = ValueSupplier(scanView)
        // Inflated against animContainer for its layout params but not attached, so the pager and
        // tabs are set up before addView puts it on screen.
        val adContainer = LayoutInflater.from(requireContext())
            .inflate(R.layout.home_button_ad_layout, animContainer, false)

        val tabLayout = adContainer.findViewById<TabLayout>(R.id.button_tab_dots)
        val viewPager = adContainer.findViewById<ViewPager>(R.id.button_pager)

        val onPageChangeListener = TabRevealAction(tabLayout, viewPager)

        val adapter = HomeButtonPagerAdapter(
            this,
            buttonLayoutSupplier,
            onPageChangeListener
        )

        viewPager.adapter = adapter
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(viewPager)

        animContainer.addView(adContainer)
    }

    override fun onResume() {
        super.onResume()

        with(homeViewModel) {
            // Recomputes the merged status on each resume from the current scan count and treats a
            // missing count as zero, for example giving VirusWarningData(getScanStatus(0), 0)
            // before any count exists.
            scanCountLive.value?.let { count ->
                mergedStatus.value = VirusWarningData(getScanStatus(count), count)
            } ?: run { mergedStatus.value = VirusWarningData(getScanStatus(0), 0) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // object lives on, for example on the back stack.
        binding = null
    }

    override fun onClick(view: View) {
        // Matches the clicked view by reference against each bound view; a click from any other
        // view matches no branch and does nothing.
        with(binding!!) {
            when (view) {
                topGuideView -> openFeature(FeatureType.VIRUS)
                iconOneView -> openFeature(FeatureType.APP_MANAGER)
                iconTwoView -> openFeature(FeatureType.JUNK_CLEAN)
                iconThreeView -> openFeature(FeatureType.APP_LOCK)
                iconFourView -> openFeature(FeatureType.CLEAN_BIGFILE)
                bottomView -> openFeature(FeatureType.DUPLICATE_PHOTO)
            }
        }
    }

    /** Opens the feature the activity's intent names, once: the extra is taken off (MainActivity.onNewIntent calls it too). */
    fun openFromIntent() {
        // Reads the getter once, so every branch and the removal below use the same key: the first
        // listed key whose extra equals the key itself.
        val openAction = this.openAction
        if (openAction == "open_memory_booster")
            homeViewModel.batteryState.value = true
        else if (openAction == "open_cpu_cooler")
            homeViewModel.cpuState.value = true
        else if (openAction == "open_junk_cleaner")
            homeViewModel.showScanResult()
        else if (openAction == "open_battery_saver")
            homeViewModel.appLockState.value = true
        activity?.intent?.removeExtra(openAction)
    }

    // Dispatches on the position of the feature in FeatureType
    fun openFeature(type: FeatureType) {
        // Because the branch depends on each constant's position, reordering or inserting
        // FeatureType constants silently changes which action runs; ordinals with no branch, such
        // as 0, 7, 8, 11 and 12, do nothing.
        when (type.ordinal) {
            1 -> debounce(BelriLioNavigator(this@HomeFragment))
            2 -> homeViewModel.showVirusAlert()
            3 -> homeViewModel.showScanResult()
            4 -> homeViewModel.appLockState.value = true
            5 -> homeViewModel.batteryState.value = true
            6 -> homeViewModel.cpuState.value = true
            // Cases 9 and 10 make the same readiness check and differ only in which pair of view
            // model states they set.
            9 -> if (AppStateHolder.isStageAReady()) {
                homeViewModel.boostState.value = true
            } else {
                homeViewModel.dangerState.value = true
            }
            10 -> if (AppStateHolder.isStageAReady()) {
                homeViewModel.privacyState.value = true
            } else {
                homeViewModel.cleanState.value = true
            }
            13 -> if (AppStateHolder.isAccessGranted()) {
                // Launched in viewModelScope, so the app lock work outlives this fragment's view
                // and is cancelled only when the view model is cleared.
                homeViewModel.viewModelScope.launch { HomeScreenAppLockCoroutine(homeViewModel).clickedOnAppLockButton() }
            } else {
                // The flag is set before permissionState changes; the grant then resumes the app
                // lock.
                homeViewModel.pendingFlags = 8
                homeViewModel.permissionState.value = true
            }
            else -> {}
        }
    }

}
