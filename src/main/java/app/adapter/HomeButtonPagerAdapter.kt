package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import ads.FileIo
import app.home.fragments.HomeAdFragment
import app.home.fragments.HomeButtonFragment

/**
 * The home's button pager: page 0 holds the scan button the supplier gives, page 1 the native ad
 * once an ad network has set FileIo.bannerViewFactory; adShown then reveals the page dots.
 */
class HomeButtonPagerAdapter(
    fragment: Fragment,
    buttonSupplier: () -> Any,
    private val adShown: () -> Unit
) : FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    init {
        FileIo.buttonFactory = buttonSupplier
    }

    override fun getCount(): Int = if (FileIo.bannerViewFactory == null) 1 else 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) HomeButtonFragment() else HomeAdFragment().also { adShown() }
}
