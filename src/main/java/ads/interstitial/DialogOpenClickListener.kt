/*
 * Handles a click by pointing the shared loader at the clicked view's Activity, closing its dialog
 * and rebuilding its queue. It then shows a new LoadingDialog and calls advance. It does nothing
 * when the context is not an Activity or no loader is set, and it swallows exceptions from showing
 * or advancing.
 */
package ads.interstitial

import android.app.Activity
import android.view.View
import ads.trigger.LoadingDialog
import app.sponsor.SponsorLoader
import java.lang.ref.WeakReference

object DialogOpenClickListener : View.OnClickListener {
    var loader: SponsorLoader? = null
    override fun onClick(view: View?) {
        val context = view?.context as? Activity ?: return
        if (loader == null) return
        loader!!.contextRef = WeakReference(context)
        loader!!.dismissDialog()
        // Rotate the queue so that it starts from its current first item
        loader!!.queue = loader!!.queue?.takeIf { it.isNotEmpty() }?.let { queue ->
            val currentIndex = loader!!.completed.indexOf(queue.first())
            loader!!.queue = MutableList(loader!!.completed.size) { i -> loader!!.completed[(currentIndex + i) % loader!!.completed.size] }
            loader!!.queue!!
        } ?: ArrayList(loader!!.completed)

        try {
            loader!!.dialog = LoadingDialog(context).apply { show() }
            loader!!.advance(context)
        } catch (e: Exception) {
        }
    }
}
