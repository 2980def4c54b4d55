/*
 * Keeps an Int-keyed view map and empties it whenever the fragment's view is destroyed.
 */
package app.basefragment

import android.view.View
import app.base.BaseFragment

abstract class BaseClearableFragment : BaseFragment() {

    var viewCache2: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache2.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown, once the view is already gone.
        clearViewCache()
    }
}
