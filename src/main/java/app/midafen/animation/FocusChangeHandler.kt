/*
 * Animates the browser screen's toolbar when a search or address field gains or loses focus. The
 * mode given at construction picks one of two animation sets: 0 moves the search layout, and any
 * other value animates between the home button's width and 16dp through the tabs update listener.
 * Before each new animator starts, the one in screen.currentAnimator is cancelled and replaced, so
 * both modes share one running animator and a new focus change cuts short whatever either mode
 * started. Losing focus also hides the soft keyboard for the view's window.
 */
package app.midafen.animation

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

/**
 * 搜索栏焦点变化时的动画处理
 */
class FocusChangeHandler(
    private val screen: MidaFenMainScreen,
    private val mode: Int
) : View.OnFocusChangeListener {
    
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> { // 搜索布局位置动画
                if (hasFocus) {
                    screen.currentAnimator?.cancel()
                    // Runs from the bar's laid-out top to 12dp in pixels: densityDpi / 160 is the
                    // dp scale, so at 480 dpi the end value is 3 × 12 = 36 px.
                    val animator = ValueAnimator.ofFloat(screen.binding.addressBar.top.toFloat(), screen.requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 12).apply {
                        duration = 300
                        addUpdateListener(screen.toolbarUpdateListener)
                        addListener(screen.hideMultiTabListener)
                    }
                    screen.currentAnimator = animator
                    animator.start()
                } else {
                    screen.currentAnimator?.cancel()
                    // Starts from the bar's current y rather than from a fixed value, and ends at
                    // its laid-out top, which is the start value of the focus animation.
                    val animator = ValueAnimator.ofFloat(screen.binding.addressBar.y, screen.binding.addressBar.top.toFloat()).apply {
                        duration = 300
                        addUpdateListener(screen.toolbarUpdateListener)
                        addListener(screen.showMultiTabListener)
                    }
                    screen.currentAnimator = animator
                    animator.start()
                    // Flag 0 passes no extra hide options, and the keyboard is closed for
                    // whichever window holds this view.
                    val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            else -> { // 地址栏宽度动画
                if (hasFocus.not()) {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    
                    // 重新发送当前值以通知观察者
                    screen.viewModel.selectedUrl.value = screen.viewModel.selectedUrl.value
                    
                    screen.currentAnimator?.cancel()
                    // Margins grow from 16dp (48 px at 480 dpi) back to the width of the home button beside the bar.
                    val animator = ValueAnimator.ofFloat(screen.requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 16, screen.binding.imgAppbarHome.width.toFloat()).apply {
                        duration = 200
                        addUpdateListener(screen.tabsUpdateListener)
                        addListener(screen.showToolbarListener)
                    }
                    screen.currentAnimator = animator
                    animator.start()
                    // The search results list is set INVISIBLE right after the animation starts,
                    // not when it ends, so it keeps its layout space but disappears at once.
                    screen.binding.rvSearchResult.visibility = View.INVISIBLE
                } else {
                    screen.currentAnimator?.cancel()
                    // Margins shrink to 16dp while focused, so the bar widens. Its 200 ms is shorter than
                    // the search layout's 300 ms.
                    val animator = ValueAnimator.ofFloat(screen.binding.imgAppbarHome.width.toFloat(), screen.requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 16).apply {
                        duration = 200
                        addUpdateListener(screen.tabsUpdateListener)
                        addListener(screen.hideToolbarListener)
                    }
                    screen.currentAnimator = animator
                    animator.start()
                }
            }
        }
    }
}
