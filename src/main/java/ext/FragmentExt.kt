package ext

import androidx.fragment.app.FragmentManager

/** Shows the fragment added under the tag; nothing when there is none. */
fun FragmentManager.showFragment(tag: String) {
    findFragmentByTag(tag)?.let { beginTransaction().show(it).commit() }
}

/** Hides the fragment added under the tag; nothing when there is none. */
fun FragmentManager.hideFragment(tag: String) {
    findFragmentByTag(tag)?.let { beginTransaction().hide(it).commit() }
}
