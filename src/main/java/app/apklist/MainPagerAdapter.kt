/*
 * Supplies the fragments for a three-page ViewPager by position.
 */
package app.apklist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.appmanager.screens.ApkListFragment
import app.appmanager.screens.AppListScreen
import app.appmanager.screens.CacheAppListScreen

/**
 * Three tabs: uninstall, APK files, app cache. Only the visible fragment is resumed.
 */
class MainPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for a position, so each call
     * builds a new one; any position outside 0 to 2 falls back to ApkListFragment.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return AppListScreen()
            1 -> return ApkListFragment()
            2 -> return CacheAppListScreen()
        }
        return ApkListFragment()
    }

    override fun getCount() = 3
}
