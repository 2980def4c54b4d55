/*
 * Hosts a three-page ViewPager for the home screen and keeps three header icons in step with it.
 * Tapping an icon jumps to its page, and the page-change listener marks the matching icon
 * activated. Both use the same mapping: left icon to page 1, center to page 0, right to page 2.
 * The listener is attached in onCreateView and removed in onDestroyView before the binding is
 * released, because it dereferences the binding.
 */
package com.example.antivirus.applock.clean.functions.main.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.databinding2.ViewPagerBindingBase
import com.antivirusmaster.oneboostcleaner.R
import settings.SettingsPagerAdapter

class ParentFragmentHome : BaseFragment(), View.OnClickListener {
    private var binding: ViewPagerBindingBase? = null
    private lateinit var mainViewPageAdapter: SettingsPagerAdapter
    private val fragmentViews: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Kept as a field, so it outlives view recreation; only the first view this fragment instance
     * builds opens on page 1.
     */
    private var isFirstLoad = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.parent_home_screen_layout,
            container,
            false
        )
        // Shared-element transitions match views by this name.
        ViewCompat.setTransitionName(binding!!.divider, "BG_VIEW")
        initViews()
        binding!!.leftIcon.setOnClickListener(this)
        binding!!.centerIcon.setOnClickListener(this)
        binding!!.rightIcon.setOnClickListener(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed before binding is set to null, because a later onPageSelected would otherwise
        // hit binding!! and throw.
        binding!!.pager.removeOnPageChangeListener(pageChangeListener)
        binding = null
        clearViewCache()
    }

    private fun initViews() {
        if (binding != null) {
            // The listener goes on before the adapter is set and before the first jump, so later
            // selection changes also reach it.
            binding!!.pager.addOnPageChangeListener(pageChangeListener)
            // A limit of 3 covers all three pages, so none of them is destroyed while swiping.
            binding!!.pager.offscreenPageLimit = 3
            mainViewPageAdapter = SettingsPagerAdapter(childFragmentManager)
            binding!!.pager.adapter = mainViewPageAdapter
            if (isFirstLoad) {
                binding!!.pager.setCurrentItem(1, false)
                isFirstLoad = false
            }
        }
    }

    override fun onClick(v: View) {
        if (v === binding!!.leftIcon) {
            binding!!.pager.setCurrentItem(1, true)
        } else if (v === binding!!.centerIcon) {
            binding!!.pager.setCurrentItem(0, true)
        } else if (v === binding!!.rightIcon) {
            binding!!.pager.setCurrentItem(2, true)
        }
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // All three are cleared first so that exactly one icon is active; a position outside 0..2
        // leaves none active.
        override fun onPageSelected(position: Int) {
            binding!!.leftIcon.isActivated = false
            binding!!.centerIcon.isActivated = false
            binding!!.rightIcon.isActivated = false
            when (position) {
                0 -> binding!!.centerIcon.isActivated = true
                1 -> binding!!.leftIcon.isActivated = true
                2 -> binding!!.rightIcon.isActivated = true
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Called from onDestroyView; empties the per-view map.
     */
    override fun clearViewCache() {
        fragmentViews.clear()
    }
}
