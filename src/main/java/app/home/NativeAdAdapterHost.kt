/*
 * Hosts the home screen's grid of feature buttons and turns each tap into a permission check, a
 * prompt dialog or a screen change. A tap reaches onFeatureClick, which sets a flag or calls a
 * method on the fragment-scoped FeaturesViewModel. The LiveData observers registered in
 * onViewCreated react to those values by showing a grant dialog, showing a permission guide or
 * starting a navigator through debounce. Dialog callbacks set further ViewModel flags, so some
 * features pass through two or three prompts before their screen opens. The five permission
 * helpers are tied to the fragment's lifecycle from construction, while the binding, adapter and
 * observers last only as long as the view.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import ads.interstitial.AdsUtils
import ads.interstitial.DialogOpenClickListener
import appmanager.GrantPermissionDialog
import app.base.BaseActivity
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.main.adapter.AdapterFeatures
import app.databinding2.RecyclerFrameBinding
import app.bigfile.dialog.RequestPermissionDialog
import app.features.FeatureType
import app.features.FeaturesViewModel
import app.features.ActionButtonMainModel
import app.navigation.NavigateAppLock
import app.navigation.NavigateAppManager
import app.navigation.NavigateAutoClean
import app.navigation.NavigateAutoScan
import app.navigation.NavigateBatterySaver
import navigation.NavigateCpu
import navigation.NavigateDeepClean
import navigation.NavigateFileScan
import navigation.NavigateNotificationScan
import navigation.NavigateBigFile
import navigation.NavigateClipboard
import navigation.NavigateDuplicatePhoto
import navigation.NavigatePrivateBrowser
import app.navigation.BelriLioNavigator
import app.navigation.WifiSecurityNavigator
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.permission.OverlayPermissionRequest.OverlayPermissionHelper
import app.permission.OverlayPermissionRequest
import app.permission.StoragePermissionRequest.StoragePermissionHelper
import app.permission.StoragePermissionRequest
import app.permission.UsageAccessRequest.UsageAccessHelper
import app.permission.UsageAccessRequest
import app.permission.UsageStatsRequest.UsageStatsHelper
import app.permission.UsageStatsRequest
import app.permission.WifiScannerPermissionRequest.WifiScannerPermissionHelper
import app.permission.WifiScannerPermissionRequest
import app.repositories.ScanManagerHolder
import kotlin.math.roundToInt

/**
 * Acts as the click listener the feature adapter calls back into, so every grid tap enters through
 * onFeatureClick.
 */
class NativeAdAdapterHost : BaseFragment(), AdapterFeatures.FeatureClickListener {
    /**
     * Insertion-ordered map cleared both when the view is destroyed and through clearViewCache, so
     * no entry outlives the view it belongs to.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! uses in onCreateView and
     * onViewCreated depend on that window.
     */
    private var binding: RecyclerFrameBinding? = null
    /**
     * Created in onViewCreated and kept after the view is destroyed; the feature-list observer
     * checks it for null before submitting.
     */
    var adapter: AdapterFeatures? = null

    // ViewModel scoped to this fragment
    private val viewModel: FeaturesViewModel by viewModels()

    // Permission helpers
    private val storagePermissionHelper = object : StoragePermissionRequest {
        override fun isGranted() = StoragePermissionHelper.isGranted()
        // A getter rather than a stored value, so each access returns the activity the fragment is
        // attached to at that moment.
        override val baseActivity get() = this@NativeAdAdapterHost.getBaseActivity()
        override fun onChanged(value: AppPermissions) {
            // Each helper object has the same shape: checks and reactions are forwarded to the
            // matching static helper, with this object passed in so the helper can reach
            // baseActivity and lifecycle.
            StoragePermissionHelper.openAppDetailsSettings(this, value)
        }
        // The fragment lifecycle rather than viewLifecycleOwner, so the helper keeps observing
        // across view re-creation.
        override val lifecycle: Lifecycle get() = this@NativeAdAdapterHost.lifecycle
    }

    private val overlayPermissionHelper = object : OverlayPermissionRequest {
        override val baseActivity get() = this@NativeAdAdapterHost.getBaseActivity()
        override fun hasOverlayPermission() = OverlayPermissionHelper.isOverlayGranted()
        override fun onChanged(value: AppPermissions) {
            OverlayPermissionHelper.handleOverlayChanged(this, value)
        }
        // The helper receives the activity to open the overlay settings from, rather than reading
        // baseActivity itself.
        override fun requestOverlayPermission(activity: BaseActivity) {
            OverlayPermissionHelper.openOverlaySettings(activity)
        }
        override val lifecycle: Lifecycle get() = this@NativeAdAdapterHost.lifecycle
    }

    private val usageStatsHelper = object : UsageStatsRequest {
        override fun isGranted() = UsageStatsHelper.isGranted()
        override val baseActivity get() = this@NativeAdAdapterHost.getBaseActivity()
        override fun onChanged(value: AppPermissions) {
            UsageStatsHelper.openUsageAccessSettings(this, value)
        }
        override val lifecycle: Lifecycle get() = this@NativeAdAdapterHost.lifecycle
    }

    // usage access permission helper
    private val usageAccessHelper = object : UsageAccessRequest {
        override fun isGranted() = UsageAccessHelper.isGranted()
        override val baseActivity get() = this@NativeAdAdapterHost.getBaseActivity()
        override fun onChanged(value: AppPermissions) {
            UsageAccessHelper.openUsageAccessSettings(this, value)
        }
        override val lifecycle: Lifecycle get() = this@NativeAdAdapterHost.lifecycle
    }

    private val wifiScannerPermissionHelper = object : WifiScannerPermissionRequest {
        override fun isGranted() = WifiScannerPermissionHelper.isGranted()
        override val baseActivity get() = this@NativeAdAdapterHost.getBaseActivity()
        override fun onChanged(value: AppPermissions) {
            WifiScannerPermissionHelper.openAppDetailsSettings(this, value)
        }
        override val lifecycle: Lifecycle get() = this@NativeAdAdapterHost.lifecycle
    }

    /**
     * Runs after the five helper properties above are initialized, because Kotlin runs property
     * initializers and init blocks in declaration order. Moving this block above them would call
     * observeLifecycle on fields that are still null.
     */
    init {
        storagePermissionHelper.observeLifecycle()
        usageStatsHelper.observeLifecycle()
        usageAccessHelper.observeLifecycle()
        wifiScannerPermissionHelper.observeLifecycle()
        overlayPermissionHelper.observeLifecycle()
    }

    companion object {
        const val INDEX_ZERO: Int = 0
    }

    /**
     * Maps each tapped feature to a ViewModel flag or method, and observers in onViewCreated turn
     * those into navigation. For example, CPU_COOLER sets cpuPrompt, and the cpuPromptLive
     * observer then starts NavigateCpu. A null feature, or any feature not listed, falls to the
     * empty else branch and does nothing.
     */
    override fun onFeatureClick(feature: FeatureType?) {
        when (feature) {
            FeatureType.VIRUS -> {
                debounce(BelriLioNavigator(this))
            }
            FeatureType.APP_MANAGER -> {
                viewModel.showCleanPermissionPrompt()
            }
            FeatureType.DUPLICATE_PHOTO -> {
                // Both stages must be ready for the scan path. If either is missing, the grant
                // dialog comes first, and its grant callback calls showNotificationPrompt instead
                // of going straight to the scan.
                if (!AppStateHolder.isStageAReady()  ||  !AppStateHolder.isStageBReady()) {
                    viewModel.appManagerPrompt.value = true
                } else {
                    viewModel.showVirusPermissionPrompt.value = true
                }
            }
            FeatureType.BATTERY_SAVE -> {
                viewModel.appLockRequestPrompt.value = true
            }
            FeatureType.CLEAN_BIGFILE -> {
                viewModel.usagePermissionPrompt.value = true
            }
            FeatureType.WIFI_SECURITY -> {
                viewModel.appPermissionPrompt.value = true
            }
            FeatureType.PRIVATE_BROWSER -> {
                viewModel.vpnPrompt.value = true
            }
            FeatureType.MANAGER_CLIPBOARD -> {
                viewModel.showWifiPrompt()
            }
            FeatureType.FILE_SCAN -> {
                viewModel.showFileScanPrompt()
            }
            FeatureType.AUTO_CLEAN -> {
                viewModel.batteryPrompt.value = true
            }
            FeatureType.AUTO_SCAN -> {
                viewModel.memoryBoostPrompt.value = true
            }
            FeatureType.APP_LOCK -> {
                viewModel.clickedOnAppLockButton()
            }
            FeatureType.CPU_COOLER -> {
                viewModel.cpuPrompt.value = true
            }
            FeatureType.JUNK_CLEAN -> {
                // Without the storage grant, the permission dialog comes first. Its callback
                // then decides the next prompt.
                if(!AppStateHolder.isStageBReady()) {
                    viewModel.mireRiaPrompt.value = true
                } else {
                    viewModel.autoScanPrompt.value = true
                }

            }
            FeatureType.NOTIFICATION -> {
                viewModel.notificationScanPrompt.value = true
            }
            FeatureType.VPN_FREE -> {
                // Open the promoted VPN app
                context?.let { ctx ->
                    try {
                        // Try to open the app if it's already installed
                        val intent = ctx.packageManager.getLaunchIntentForPackage("com.freevpnunlimitedproxy.simplevpnfree")
                        // Any exception from this launch attempt, not only a missing activity,
                        // drops to the store fallback below.
                        ctx.startActivity(intent)
                    } catch (e: Exception) {
                        // App could not be opened, open Play Store
                        try {
                            // The market: URI is tried second. Only ActivityNotFoundException is
                            // caught here, so it moves on to the web URL when no app handles that
                            // scheme.
                            ctx.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.freevpnunlimitedproxy.simplevpnfree"))
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            // Play Store not available, open in browser
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.freevpnunlimitedproxy.simplevpnfree"))
                            // The last fallback. If no browser handles the URL either, the tap has
                            // no visible effect.
                            try {
                                ctx.startActivity(browserIntent)
                            } catch (ignored: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private val observer = Observer<List<ActionButtonMainModel>> { items ->
        // With no adapter yet, the emission is dropped, not queued.
        adapter?.submitList(items)
    }

    /**
     * Inflates the layout and decides once, at view creation, whether the ad trigger button is
     * shown. A loader that becomes available later is not picked up until the view is created
     * again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = mainFeaturesScreenBinding(inflater, container)

        // Show trigger ad button if ad is available and set click listener
        val btnAd = binding!!.frame

        // The button is shown and clickable only while the shared loader is non-null. Otherwise it
        // is GONE, so it also takes up no space in the layout.
        if (DialogOpenClickListener.loader != null) {
            btnAd.visibility = View.VISIBLE

            // The icon may be missing or carry a background of another type. The when starts an
            // animation only for an AnimationDrawable, and a null background matches no branch.
            btnAd.findViewById<View?>(R.id.trigger_ad_icon)
                ?.background.apply {
                    when (this) {
                        is AnimationDrawable -> this.start()
                    }
                }

            // The same shared listener object is attached on every view creation instead of a new
            // one.
            btnAd.setOnClickListener(DialogOpenClickListener)
        } else {
            btnAd.visibility = View.GONE
        }

        return binding!!.root
    }

    /**
     * Releasing the binding stops the fragment from holding views after they are destroyed. Any
     * binding!! access after this point, before the next onCreateView, would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewCache.clear()
    }

    /**
     * Uses DataBindingUtil with an explicit layout id and attachToParent set to false; the
     * fragment framework adds the returned root to the container.
     */
    private fun mainFeaturesScreenBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ) : RecyclerFrameBinding? =
        DataBindingUtil.inflate(layoutInflater, R.layout.main_features_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is registered with viewLifecycleOwner, so each view re-creation registers
        // a fresh set and the old set is removed when the old view is destroyed.
        viewModel.features.observe(viewLifecycleOwner, observer)
        binding!!.recyclerView.setHasFixedSize(true)

        val spacing = 4
        val metricsWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        // Screen width minus 4dp times 8 of spacing, split across three columns. For example, at a
        // width of 1080 px and densityDpi 440, the spacing is 440/160 × 4 × 8 = 88 px, so (1080 −
        // 88) / 3 ≈ 330.67, which rounds to 331 for the adapter. The width comes from the system
        // resources, while the density comes from the fragment's context.
        val itemPadding = (metricsWidth - (requireContext().resources.displayMetrics.densityDpi / 160f * spacing * 8)) / 3

        // The adapter is rebuilt with the current padding on each view creation. The observer
        // above can only submit lists once this assignment has run.
        adapter = AdapterFeatures(itemPadding.roundToInt(), this)

        // The grid has three columns, which matches the divisor used for itemPadding.
        val lyman = GridLayoutManager(requireContext(), 3)
        lyman.spanSizeLookup = AdSpanSizeLookup(this)
        binding!!.recyclerView.layoutManager = lyman
        binding!!.recyclerView.adapter = adapter
        // The adapter is bound to the view's lifecycle, not the fragment's, in line with the
        // observers.
        adapter?.let { AdsUtils.bindAdapterLifecycle(it, viewLifecycleOwner) }

        // This observer and the similar ones below act only on true; a false value is received and
        // ignored.
        viewModel.appLockFlowLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateAppLock( this@NativeAdAdapterHost))
            }
        })

        viewModel.cleanPermissionPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateAppManager(this@NativeAdAdapterHost))
            }
        })

        viewModel.batteryPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateAutoClean(this@NativeAdAdapterHost))
            }
        })
        viewModel.memoryBoostPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateAutoScan(this@NativeAdAdapterHost))
            }
        })
        viewModel.cpuPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateCpu(this@NativeAdAdapterHost))
            }
        })

        // Also requires an attached context, because requireActivity below would throw on a
        // detached fragment.
        viewModel.showVirusPermissionPromptLive.observe(viewLifecycleOwner, Observer {
            if(it && context != null) {
                // Collects the installed non-system apps before opening the scan screen
                val activityContext: Context = requireActivity()

                val scannedApps = MutableLiveData(false)
                val progress = MutableLiveData(0L)
                val dialog = MutableLiveData<Any>()
                val correctImages = mutableListOf<ApplicationInfo>()
                val suspiciousApps = mutableListOf<ApplicationInfo>()
                val userApps = mutableListOf<ApplicationInfo>()
                val packageManager = activityContext.packageManager
                val pendingApps = mutableListOf<ApplicationInfo>()
                val installedApps =
                    packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

                for (info in installedApps) {
                    if (info.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                        userApps.add(info)
                    }
                }

                // Prepares the scan target before the navigation to the scan screen is requested.
                ScanManagerHolder.createScanTarget()
                debounce(NavigateDuplicatePhoto(this@NativeAdAdapterHost))
            }
        })

        viewModel.appPermissionPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(WifiSecurityNavigator(this@NativeAdAdapterHost))
            }
        })


        viewModel.vpnPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigatePrivateBrowser(this@NativeAdAdapterHost))
            }
        })

        viewModel.usagePermissionPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateBigFile(this@NativeAdAdapterHost))
            }
        })

        viewModel.wifiPermissionPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(WifiSecurityNavigator(this@NativeAdAdapterHost))
            }
        })

        viewModel.appLockRequestPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateBatterySaver(this@NativeAdAdapterHost))
            }
        })

        viewModel.wifiSecurityPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateClipboard(this@NativeAdAdapterHost))
            }
        })

        viewModel.notificationScanPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateNotificationScan(this@NativeAdAdapterHost))
            }
        })

        viewModel.autoScanPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                // Navigation is put off until the fragment reaches RESUMED. A true value that
                // arrives while the fragment is paused, for example while returning from settings,
                // opens the deep clean screen once it resumes.
                lifecycleScope.launchWhenResumed {
                    debounce(NavigateDeepClean(this@NativeAdAdapterHost))
                }
            }
        })

        viewModel.fileScanPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                debounce(NavigateFileScan(this@NativeAdAdapterHost))
            }
        })

        // App lock's grants one after the other: usage access (the guide), then the overlay.
        viewModel.appLockPermissionPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                // If usage stats is not granted, only the guide is shown, and the overlay check is
                // reached on a later true emission once usage stats is granted.
                if (!usageStatsHelper.isGranted()) UsageStatsHelper.showGuideToast(usageStatsHelper)
                else OverlayPermissionHelper.checkOverlayOnResume(overlayPermissionHelper)
            }
        })

        // A true value on this flag leads to a usage access request, not to a screen.
        viewModel.bigFilePromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                UsageAccessHelper.requestUsageAccess(usageAccessHelper)
            }
        })

        // Shows the storage guide. The dialog callbacks below set pendingAction before raising
        // this flag.
        viewModel.priveLioPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                StoragePermissionHelper.showStorageGuide(storagePermissionHelper)
            }
        })

        viewModel.autoCleanPromptLive.observe(viewLifecycleOwner, Observer {
            if(it) {
                OverlayPermissionHelper.checkOverlayOnResume(overlayPermissionHelper)
            }
        })

        viewModel.extraPromptLive.observe(viewLifecycleOwner, Observer {
           if(it) {
               WifiScannerPermissionHelper.showGuideToast(wifiScannerPermissionHelper)
           }
        })

        // Unlike the Boolean observers above, this one shows its dialog for any emitted value.
        viewModel.midaFenPromptLive.observe(viewLifecycleOwner, Observer {
            val tag = GrantPermissionDialog::class.java.name
            val existingDialog = requireActivity().supportFragmentManager.findFragmentByTag(tag)
            // Looking up the class-name tag stops a second copy from stacking on one already
            // showing, and the finishing check avoids showing a dialog on an activity being torn
            // down.
            if (existingDialog == null && !requireActivity().isFinishing) {
                // On grant, pendingAction is recorded first. Then, if stage A is not ready, the
                // usage access request runs through bigFilePrompt; if it is ready, the storage
                // guide runs through priveLioPrompt.
                GrantPermissionDialog.newInstance(onGrant = {
                    viewModel.pendingAction = 16
                    if(!AppStateHolder.isStageAReady())
                        viewModel.bigFilePrompt.value = true
                    else viewModel.priveLioPrompt.value = true
                }).show(requireActivity().supportFragmentManager, tag)
            }
        })
        // Uses the same tag as the dialog above, so while either grant dialog is showing, a second
        // emission on either flag shows nothing.
        viewModel.appManagerPromptLive.observe(viewLifecycleOwner, Observer {
            val tag = GrantPermissionDialog::class.java.name
            val existingDialog = requireActivity().supportFragmentManager.findFragmentByTag(tag)
            if (existingDialog == null && !requireActivity().isFinishing) {
                GrantPermissionDialog.newInstance(onGrant = {
                    viewModel.showNotificationPrompt()
                }).show(requireActivity().supportFragmentManager, tag)
            }
        })

        // This observer and the three below share the RequestPermissionDialog tag, so only one of
        // them can have its dialog showing at a time; the others' emissions are dropped while it
        // is open.
        viewModel.clipboardPromptLive.observe(viewLifecycleOwner, Observer {
            val tag = RequestPermissionDialog::class.java.name
            val existingDialog = requireActivity().supportFragmentManager.findFragmentByTag(tag)
            if (existingDialog == null && !requireActivity().isFinishing) {
                // The callback checks stage B again at the time of the action. If it is still not
                // ready, the storage guide comes next; if it is ready, the flow moves to the next
                // prompt.
                RequestPermissionDialog.newInstance(onAction = {
                    if(!AppStateHolder.isStageBReady()) {
                        viewModel.pendingAction = 2
                        viewModel.priveLioPrompt.value = true
                    } else viewModel.wifiSecurityPrompt.value = true
                }).show(requireActivity().supportFragmentManager, tag)

            }
        })

        // This is the JUNK_CLEAN entry when stage B is not ready.
        viewModel.mireRiaPromptLive.observe(viewLifecycleOwner, Observer {
            val tag = RequestPermissionDialog::class.java.name
            val existingDialog = requireActivity().supportFragmentManager.findFragmentByTag(tag)
            if (existingDialog == null && !requireActivity().isFinishing) {
                // The same branching as the clipboard dialog, with a different pendingAction. Once
                // stage B is ready, autoScanPrompt leads to the deferred deep clean navigation
                // above.
                RequestPermissionDialog.newInstance(onAction = {
                    if(!AppStateHolder.isStageBReady()) {
                        viewModel.pendingAction = 64
                        viewModel.priveLioPrompt.value = true
                    } else viewModel.autoScanPrompt.value = true
                }).show(requireActivity().supportFragmentManager, tag)

            }
        })
        // The deep clean dialog and the one below share a callback, and both lead to
        // showUsagePrompt.
        viewModel.deepCleanPromptLive.observe(viewLifecycleOwner, Observer {
            val tag = RequestPermissionDialog::class.java.name
            val existingDialog = requireActivity().supportFragmentManager.findFragmentByTag(tag)
            if (existingDialog == null && !requireActivity().isFinishing) {
                RequestPermissionDialog.newInstance(onAction = {
                    viewModel.showUsagePrompt()
                }).show(requireActivity().supportFragmentManager, tag)
            }
        })

        viewModel.vipPromptLive.observe(viewLifecycleOwner, Observer {
            val tag = RequestPermissionDialog::class.java.name
            val existingDialog = requireActivity().supportFragmentManager.findFragmentByTag(tag)
            if (existingDialog == null && !requireActivity().isFinishing) {
                RequestPermissionDialog.newInstance(onAction = {
                    viewModel.showUsagePrompt()
                }).show(requireActivity().supportFragmentManager, tag)
            }
        })

    }

    /**
     * Public hook that empties the same map that onDestroyView clears.
     */
    override fun clearViewCache() = viewCache.clear()
}
