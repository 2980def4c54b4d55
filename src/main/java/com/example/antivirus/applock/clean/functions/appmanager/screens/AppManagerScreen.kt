/*
 * onViewCreated installs MainPagerAdapter and registers this fragment as both page listener and
 * click listener for the tabs and back image. It then styles tab 0 and loads a banner into
 * linearContainer. A tab click calls setCurrentItem with smooth scrolling, and the resulting
 * onPageSelected runs updateTabStyles, so tab styling happens in one place. onActivityCreated can
 * jump to page 0 based on an intent extra. It does this only for the first view, because
 * onDestroyView clears the pending flag.
 */
package com.example.antivirus.applock.clean.functions.appmanager.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import ads.interstitial.AdsUtils
import app.apklist.MainPagerAdapter
import app.base.BaseFragment
import app.databinding2.AppManagerBinding2
import com.antivirusmaster.oneboostcleaner.R

/**
 * Three-page pager for uninstall, APK files and app cache. Tab styles follow the selected page.
 */
class AppManagerScreen : BaseFragment(),
    View.OnClickListener, ViewPager.OnPageChangeListener{
    private var binding: AppManagerBinding2? = null
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * True until the first view is destroyed, so a later view skips the intent-driven navigation.
     */
    private var initialNavigationPending = true

    /** The app cache tab, which the binding does not hold. */
    private val appCacheTab get() = binding!!.root.findViewById<TextView>(R.id.appmanger_app_cache_btn)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Chỉ xử lý navigation một lần
        if (initialNavigationPending) {
            // Lấy intent từ activity
            activity?.intent?.getIntExtra("KEY_GO_TO_APP_MANAGER_FORM_BIG_FILE",0)?.takeIf { it == 100 }?.let {
                binding!!.viewPager.setCurrentItem(0)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        val appManagerBinding =
            DataBindingUtil.inflate<AppManagerBinding2>(
                inflater,
                R.layout.appmanager_screen,
                container,
                false
            )


        this.binding = appManagerBinding
        return appManagerBinding.root
    }

    /**
     * Clearing the flag here means a view rebuilt from the back stack keeps the pager's own page
     * rather than being sent to page 0 again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        initialNavigationPending = false
        viewCache.clear()
    }

    override fun onSetup(savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ){
        binding!!.apply {
            viewPager.adapter = MainPagerAdapter(childFragmentManager)
            viewPager.addOnPageChangeListener(this@AppManagerScreen)
            // With three pages, a limit of 2 keeps all of them alive from any position. From page
            // 0, pages 1 and 2 are both retained.
            viewPager.offscreenPageLimit = 2  // Giữ 2 trang lân cận
            uninstallTab.setOnClickListener(this@AppManagerScreen)
            apkFileTab.setOnClickListener(this@AppManagerScreen)
            appCacheTab.setOnClickListener(this@AppManagerScreen)
            backImage.setOnClickListener(this@AppManagerScreen)

            // Ban đầu chỉ uninstall tab được chọn
            backImage.setOnClickListener(this@AppManagerScreen)
            // The page listener is added after the adapter, so the starting page produces no
            // onPageSelected here, and tab 0 is styled directly.
            updateTabStyles(0)


            // Gọi hàm load banner từ AdsUtils
            AdsUtils.loadBanner(
                linearContainer,
                "YOUR_BANNER_AD_UNIT_ID"
            )
        }
    }

    override fun onClick(view: View) {
        binding!!.apply {
            // Tab order matches pager indexes 0, 1 and 2, and the matching onPageSelected restyles
            // the tabs.
            when (view) {
                uninstallTab -> {
                    viewPager.setCurrentItem(0,true)
                }
                apkFileTab -> {
                    viewPager.setCurrentItem(1,true)
                }
                appCacheTab -> {
                    viewPager.setCurrentItem(2,true)
                }
                backImage -> {
                    // Throws if the fragment is no longer attached to an activity.
                    requireActivity().onBackPressed()
                }

            }
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener and left empty, as is onPageScrollStateChanged.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Runs for both swipes and tab clicks, keeping the tab styles in step with the visible page.
     */
    override fun onPageSelected(position: Int) {
        updateTabStyles(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Also run by onDestroyView.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * All tabs are reset first, so at most one is active. An index other than 0, 1 or 2 leaves all
     * inactive in the regular font.
     */
    fun updateTabStyles(activeTab: Int) {
        // binding!! throws if called after onDestroyView, for example from a late page callback.
        binding!!.apply {
            // Reset tất cả về trạng thái inactive
            uninstallTab.isActivated = false
            apkFileTab.isActivated = false
            appCacheTab.isActivated = false

            // Xóa typeface cũ
            uninstallTab.typeface = ResourcesCompat.getFont(requireContext(), R.font.san_francisco_regular)
            apkFileTab.typeface = ResourcesCompat.getFont(requireContext(), R.font.san_francisco_regular)
            appCacheTab.typeface = ResourcesCompat.getFont(requireContext(), R.font.san_francisco_regular)

            // Set active tab
            when (activeTab) {
                0 -> {
                    uninstallTab.isActivated = true
                    uninstallTab.typeface = ResourcesCompat.getFont(requireContext(), R.font.san_francisco_medium)
                }
                1 -> {
                    apkFileTab.isActivated = true
                    apkFileTab.typeface = ResourcesCompat.getFont(requireContext(), R.font.san_francisco_medium)
                }
                2 -> {
                    appCacheTab.isActivated = true
                    appCacheTab.typeface = ResourcesCompat.getFont(requireContext(), R.font.san_francisco_medium)
                }
            }
        }
    }

}
