package app.autoclean.observers

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Dims the auto-clean screen's add button while it is pressed; the click itself is left to the
 * button's click listener.
 */
class BackgroundTouchListener private constructor() : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = 0.6f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }

    companion object {
        val instance = BackgroundTouchListener()
    }
}
