/*
 * Once a view attaches, unregisters itself and then requests window insets, acting only once.
 */
package app.binding.adapters

import android.view.View

class InsetsAttachListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
