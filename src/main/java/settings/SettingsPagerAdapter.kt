/*
 * Pager adapter for three pages: a native ad host, home and settings. Each of the three fragments
 * is created once per adapter and returned for its position; any position past 2 gets a new
 * NativeAdAdapterHost. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is
 * resumed.
 */
package settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.home.HomeFragment
import app.home.NativeAdAdapterHost
import app.home.SettingsFragment

class SettingsPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val firstFragment = NativeAdAdapterHost()
    private val secondFragment = HomeFragment()
    private val thirdFragment = SettingsFragment()
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> firstFragment;
            1 -> secondFragment;
            2 -> thirdFragment;
            else -> NativeAdAdapterHost()
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
