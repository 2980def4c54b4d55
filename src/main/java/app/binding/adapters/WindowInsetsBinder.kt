/*
 * Lets layout XML grow a view's margins or padding by the system window insets on chosen sides.
 * Each binding adapter compares the old and new side flags and, when any differ, hands a callback
 * to bindInsetsListener. That method records the view's current padding, margins and layout
 * height, then installs an InsetsApplyListener built from the callback and those starting values.
 * It requests insets at once if the view is attached, or through InsetsAttachListener once it
 * attaches. Both callbacks add insets to the recorded starting values, so repeated inset passes
 * give the same result instead of piling up.
 */
package app.binding.adapters

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.databinding.BindingAdapter
import app.function.FiveArgFunction

object WindowInsetsBinder {

    @JvmStatic
    @BindingAdapter(
        value = ["marginLeftSystemWindowInsets", "marginTopSystemWindowInsets", "marginRightSystemWindowInsets", "marginBottomSystemWindowInsets"],
        requireAll = false
    )
    fun applyMarginInsets(
        view: View,
        oldApplyLeft: Boolean,
        oldApplyTop: Boolean,
        oldApplyRight: Boolean,
        oldApplyBottom: Boolean,
        applyLeft: Boolean,
        applyTop: Boolean,
        applyRight: Boolean,
        applyBottom: Boolean
    ) {
        // Data binding passes both previous and current attribute values: old top=false with new
        // top=true counts as a change, while four identical flags skip reinstalling the listener.
        val didInsetsChange =
            oldApplyLeft != applyLeft ||
                    oldApplyTop != applyTop ||
                    oldApplyRight != applyRight ||
                    oldApplyBottom != applyBottom
        if (!didInsetsChange) return

        bindInsetsListener(view, object : FiveArgFunction<View, WindowInsets, WindowPadding, WindowMargins, Int, Unit> {
            override fun invoke(
                view: View,
                insets: WindowInsets,
                initialPadding: WindowPadding,
                initialMargins: WindowMargins,
                initialHeight: Int
            ) {
                // A side whose flag is false contributes 0, so that margin falls back to its
                // recorded starting value.
                val leftInset = if (applyLeft) insets.systemWindowInsetLeft else 0
                val topInset = if (applyTop) insets.systemWindowInsetTop else 0
                val rightInset = if (applyRight) insets.systemWindowInsetRight else 0
                val bottomInset = if (applyBottom) insets.systemWindowInsetBottom else 0

                val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // Example: a recorded top margin of 8 px with a 24 px top inset and applyTop gives
                // 32 px, and the next inset pass starts again from 8, not 32.
                marginParams.leftMargin = initialMargins.left + leftInset
                marginParams.topMargin = initialMargins.top + topInset
                marginParams.rightMargin = initialMargins.right + rightInset
                marginParams.bottomMargin = initialMargins.bottom + bottomInset
                // Assigning the params back makes the view request a new layout with the changed
                // margins.
                view.layoutParams = marginParams
            }
        })
    }

    @JvmStatic
    @BindingAdapter(
        value = ["paddingLeftSystemWindowInsets", "paddingTopSystemWindowInsets", "paddingRightSystemWindowInsets", "paddingBottomSystemWindowInsets"],
        requireAll = false
    )
    fun applyPaddingInsets(
        view: View,
        oldApplyLeft: Boolean,
        oldApplyTop: Boolean,
        oldApplyRight: Boolean,
        oldApplyBottom: Boolean,
        applyLeft: Boolean = false,
        applyTop: Boolean = false,
        applyRight: Boolean = false,
        applyBottom: Boolean = false
    ) {
        val didInsetsChange =
            oldApplyLeft != applyLeft ||
                    oldApplyTop != applyTop ||
                    oldApplyRight != applyRight ||
                    oldApplyBottom != applyBottom

        if (!didInsetsChange) return

        bindInsetsListener(view, object : FiveArgFunction<View, WindowInsets, WindowPadding, WindowMargins, Int, Unit> {
            override fun invoke(
                view: View,
                insets: WindowInsets,
                initialPadding: WindowPadding,
                initialMargins: WindowMargins,
                initialHeight: Int
            ) {
                val leftInset = if (applyLeft) insets.systemWindowInsetLeft else 0
                val topInset = if (applyTop) insets.systemWindowInsetTop else 0
                val rightInset = if (applyRight) insets.systemWindowInsetRight else 0
                val bottomInset = if (applyBottom) insets.systemWindowInsetBottom else 0

                // Padding is rebuilt from the recorded starting padding each time: bottom padding
                // 12 plus a 48 bottom inset sets 60, and a side with its flag off keeps its
                // starting value.
                view.setPadding(
                    initialPadding.left + leftInset,
                    initialPadding.top + topInset,
                    initialPadding.right + rightInset,
                    initialPadding.bottom + bottomInset
                )
            }
        })
    }

    /**
     * The starting values are captured at the moment of this call, so padding or margins changed
     * later are replaced by the adapters' callbacks on the next inset pass.
     */
    @JvmStatic
    fun bindInsetsListener(
        view: View,
        listener: FiveArgFunction<in View, in WindowInsets, in WindowPadding, in WindowMargins, in Int, Unit>
    ) {
        val initialPadding = WindowPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        // Views whose layout params carry no margins get zero starting margins here instead of
        // failing.
        val marginLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        val initialMargins = if (marginLayoutParams != null) {
            WindowMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
        } else {
            WindowMargins(0, 0, 0, 0)
        }
        val initialHeight = view.layoutParams.height

        // A view holds only one apply-insets listener, so a later binding replaces the one
        // installed earlier.
        view.setOnApplyWindowInsetsListener(InsetsApplyListener(
            listener,
            initialPadding,
            initialMargins,
            initialHeight))

        // Insets reach only attached views, so a request made before attachment would never get to
        // the new listener.
        if (view.isAttachedToWindow) {
            // We're already attached, just request as normal.
            view.requestApplyInsets()
        } else {
            // We're not attached to the hierarchy, add a listener to request when we are.
            view.addOnAttachStateChangeListener(InsetsAttachListener())
        }
    }

}
