/*
 * Fragment base keeping a map of views keyed by int, emptied through clearViews whenever the
 * fragment's view is destroyed; subclasses may extend clearViews.
 */
package app.lock.channel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class ViewCacheFragment : Fragment() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    open fun clearViews() {
        viewCache.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
