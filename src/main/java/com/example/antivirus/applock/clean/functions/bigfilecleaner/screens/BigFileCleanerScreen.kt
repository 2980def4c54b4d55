/*
 * Drives a screen that scans device storage for large files and shows their size and share of
 * storage by category: audio, documents, images, videos, APKs and others. When the view is
 * created, it starts the scan on the IO dispatcher into a view model shared across the bigfile
 * navigation graph, and it loads a native ad into its container. Once the activity is created,
 * eight observers attach to the storage reader's LiveData and to app permission state; count-up
 * animators then render the numbers. Category taps open list screens, and the app manager entry
 * requires usage access first.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.screens

import android.animation.ValueAnimator
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.antivirusmaster.oneboostcleaner.R
import com.garterix.ads.mediation.adapter.ui.AdvertiserView
import com.garterix.ads.mediation.adapter.ui.MediaView

import app.base.BaseFragment
import app.bigfile.StorageUsageMapper
import app.bigfile.StorageUsageViewModel
import app.bigfile.observers.BigFileClickCoroutine
import app.bigfile.observers.BigFileSizeAnimationListener
import app.bigfile.observers.BigFileStateObserver
import app.databinding2.BigFileBaseBinding
import app.filemanager.FileManagerItem
import app.tallalia.model.BigFileSizeStats
import app.navigation.AppManagerNavigator
import navigation.AudioListNavigator
import navigation.DocumentListNavigator
import navigation.OtherListNavigator
import app.navigation.PhotoListNavigator
import app.navigation.VideoListNavigator
import app.permission.AppPermissions
import app.bigfile2.scan
import app.permission.AppStateHolder
import appmanager.GrantPermissionDialog
import ads.interstitial.NativeLoadListener
import ads.mediation2.NativeAdLoader
import ads.views.NativeAdViews
import extensions.duration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.DecimalFormat

class BigFileCleanerScreen : BaseFragment(), NestedScrollView.OnScrollChangeListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every !! access outside that window
     * throws.
     */
    var binding: BigFileBaseBinding? = null

    /**
     * Resolved lazily on first use, so the view model scope is the bigfile_navigation graph entry
     * and every screen in that graph gets the same instance.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.bigfile_navigation) }

    val viewModel: StorageUsageViewModel by createViewModelLazy(
        StorageUsageViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelProviderFactory }
    )
    /**
     * Up to two decimals with trailing zeros dropped: 1.5 prints "1.5", 2.0 prints "2", 0 prints
     * "0".
     */
    val sizeFormat = DecimalFormat("#.##")

    /**
     * Header shift in pixels at full scroll; while it stays 0 the header never moves.
     */
    var translationRange = 0f

    /**
     * Both animators are held so onDestroyView can cancel them.
     */
    var collapseAnimator: ValueAnimator? = null
    var sizeAnimator: ValueAnimator? = null

    override fun onSetup(savedInstanceState: Bundle?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = binding!!

        // The block runs only while the fragment is at least resumed and is suspended below that
        // state.
        lifecycleScope.launchWhenResumed { BigFileClickCoroutine(binding, this@BigFileCleanerScreen).start() }
        // Each source gets its own observer, matched by position rather than name:
        // cleanStateObserver receives audio files and errorObserver receives other files;
        // viewLifecycleOwner detaches them all when the view is destroyed.
        viewModel.storageReader.audioFiles.observe(viewLifecycleOwner, cleanStateObserver)
        viewModel.storageReader.documentFiles.observe(viewLifecycleOwner, progressObserver)
        viewModel.storageReader.imageFiles.observe(viewLifecycleOwner, stateObserver)
        viewModel.storageReader.videoFiles.observe(viewLifecycleOwner, sizeObserver)
        viewModel.storageReader.apkFiles.observe(viewLifecycleOwner, selectionObserver)
        viewModel.storageReader.otherFiles.observe(viewLifecycleOwner, errorObserver)
        // Storage stats pass through StorageUsageMapper before reaching dataObserver.
        Transformations.map(viewModel.storageReader.storageStatsLiveData, StorageUsageMapper(viewModel))
            .observe(viewLifecycleOwner, dataObserver)
        AppStateHolder.appPermissionLiveData.observe(viewLifecycleOwner, permissionObserver)
    }

    /**
     * A null view or an unmatched id falls through without action; list screens open through
     * debounce.
     */
    fun onClick(v: View?) {
        when (v?.id) {
            binding!!.backButton.id ->
                activity?.onBackPressed()
            binding!!.videoItem.id ->
                debounce(VideoListNavigator(this))
            binding!!.photoItem.id ->
                debounce(PhotoListNavigator(this))
            binding!!.audioItem.id ->
                debounce(AudioListNavigator(this))
            binding!!.documentItem.id ->
                debounce(DocumentListNavigator(this))
            binding!!.otherItem.id ->
                debounce(OtherListNavigator(this))
            binding!!.appManagerItem.id ->
                showClearConfirmDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bigfile_cleaner_screen, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further text updates on views that belong to the view being torn down.
        collapseAnimator?.cancel()
        sizeAnimator?.cancel()
        binding = null
    }

    var collapsedHeight: Int = 0

    var headerOffsetHeight: Int = 0

    // Moves the header up in proportion to how far the content has been scrolled.
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Measured on the first scroll event, because the content height is 0 before layout; a 0
        // result is retried on the next event.
        if (headerOffsetHeight == 0) {
            headerOffsetHeight = binding!!.scrollView.getChildAt(0).height
        }
        val y = binding!!.scrollView.scrollY
        val height = binding!!.toolbar.height
        // status is the toolbar height minus the system status bar height; for example, 168 - 63
        // gives 105, or the full toolbar height when the dimen is missing.
        val status = resources.run {
            val identifier = getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) getDimensionPixelSize(identifier) else 0
        }.let { height - it }
        // Scroll progress as a percentage, capped at 100: with header 1200, collapsedHeight 300
        // and status 105, the divisor is 1005, so scrollY 502 gives about 49.95 and scrollY 2000
        // is capped to 100.
        val currentScrollY = (100f * y / (headerOffsetHeight - collapsedHeight + status)).toDouble().let {
            if (it > 100.0) {
                100.0
            } else {
                it
            }
        }
        // Negative so the header moves up; with range 240 at 50 percent, translationY is -120.
        binding!!.headerLayout.translationY = (translationRange / 100f * currentScrollY).toFloat().unaryMinus()
    }

    override fun onStop() {
        super.onStop()
        isActive = false
    }

    /**
     * Starts true and is cleared in onStop.
     */
    var isActive = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope belongs to the fragment, not its view, so the scan outlives view
        // recreation; loaded is set before scanning starts.
        lifecycleScope.launch {
            viewModel.loaded = true
            val storageReader = this@BigFileCleanerScreen.viewModel
                .storageReader
            val application: Application = this@BigFileCleanerScreen.viewModel.getApplication()
            withContext(Dispatchers.IO) {
                // coroutineScope returns only after every child that scan launches in the given
                // scope has finished.
                coroutineScope { scan(this, application, storageReader) }
            }
        }
        binding!!.nativeContainer.run {
            // The template is inflated without a parent; its views are wrapped in NativeAdViews
            // for the load listener to fill.
            val itemView = LayoutInflater.from(context).inflate(R.layout.native_big_file_item, null)
            val nativeAdView = NativeAdViews(
                itemView,
                itemView.findViewById<TextView>(R.id.ad_matrix_native_headline),
                itemView.findViewById<TextView>(R.id.ad_matrix_native_body),
                itemView.findViewById<MediaView>(R.id.ad_matrix_native_icon),
                itemView.findViewById<MediaView>(R.id.ad_matrix_native_media_container),
                itemView.findViewById<Button>(R.id.ad_matrix_native_call_to_action),
                itemView.findViewById<AdvertiserView>(R.id.ad_matrix_native_sponsored_layout)
            )
            // Clearing first leaves the container holding only this template.
            removeAllViews()
            addView(itemView)
            NativeAdLoader.load(context, "YOUR_NATIVE_AD_UNIT_ID", NativeLoadListener(this, nativeAdView))
        }
    }

    /**
     * Each observer is a BigFileStateObserver bound to this screen with its own index from 0 to 7,
     * one per source wired in onActivityCreated.
     */
    val cleanStateObserver: Observer<Any?> =
        BigFileStateObserver(this, 0)

    val progressObserver: Observer<Any?> =
        BigFileStateObserver(this, 1)

    val stateObserver: Observer<Any?> =
        BigFileStateObserver(this, 2)

    val sizeObserver: Observer<Any?> =
        BigFileStateObserver(this, 3)

    /**
     * A value of 0 or less writes "(0%)" at once without an animator; otherwise the text counts
     * from 0 to the value, as in "(42%)". When animate is false, the duration is 0 and the text
     * jumps straight to the final value. Updates are skipped while the fragment is not visible.
     */
    fun animatePercentText(textView: TextView, value: Int, animate: Boolean) {
        if (value <= 0) {
            textView.text = "(0%)"
            return
        }
        collapseAnimator = ValueAnimator().run {
            setIntValues(0, value)
            addUpdateListener { if (isVisible) textView.text = String.format("(%s%%)", it.animatedValue.toString()) }
            interpolator = AccelerateDecelerateInterpolator()
            duration = if (animate) value.duration() else 0
            this
        }.also(ValueAnimator::start)
    }

    /**
     * A value of 0 or less writes "0" plus the unit at once; otherwise the count from 0f to the
     * value is rendered by BigFileSizeAnimationListener, with a duration derived from the value
     * when animate is set and 0 otherwise.
     */
    fun animateSizeText(textView: TextView, value: Float, unit: String, animate: Boolean) {
        if (value <= 0f) {
            textView.run {
                text = "${sizeFormat.format(0L)}$unit"
            }
            return
        }
        sizeAnimator = ValueAnimator().run {
            setFloatValues(0f, value)
            addUpdateListener(BigFileSizeAnimationListener(this@BigFileCleanerScreen, unit, textView))
            interpolator = AccelerateDecelerateInterpolator()
            duration = if (animate) value.duration() else 0
            this
        }.also(ValueAnimator::start)
    }

    val selectionObserver: Observer<Any?> =
        BigFileStateObserver(this, 4)

    val errorObserver: Observer<Any?> =
        BigFileStateObserver(this, 5)

    val dataObserver: Observer<Any?> =
        BigFileStateObserver(this, 6)

    val permissionObserver: Observer<Any?> =
        BigFileStateObserver(this, 7)

    /**
     * With usage access granted this navigates straight on; otherwise the dialog's grant action
     * records request code 16 and opens the usage access settings, and the permission observer
     * navigates once it is granted.
     */
    fun showClearConfirmDialog() = if (AppStateHolder.isStageAReady()) {
        debounce(AppManagerNavigator(this))
    } else {
        GrantPermissionDialog.newInstance {
            pendingRequestCode = 16
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }.show(
            requireActivity().supportFragmentManager,
            GrantPermissionDialog::class.java.name
        )
    }

    /**
     * Holds 0 until the grant action in showClearConfirmDialog sets it to 16.
     */
    var pendingRequestCode: Int = 0

}
