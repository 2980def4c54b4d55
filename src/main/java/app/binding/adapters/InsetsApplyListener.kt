package app.binding.adapters

import android.view.View
import android.view.WindowInsets
import app.function.FiveArgFunction

/** Hands each inset dispatch to the binder's listener with the view's initial padding, margins and height. */
class InsetsApplyListener(
    private val listener: FiveArgFunction<in View, in WindowInsets, in WindowPadding, in WindowMargins, in Int, Unit>,
    private val initialPadding: WindowPadding,
    private val initialMargins: WindowMargins,
    private val initialHeight: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        listener(view, insets, initialPadding, initialMargins, initialHeight)
        return insets
    }
}
