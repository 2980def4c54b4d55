/*
 * Reacts to LiveData changes on the private browser's main screen, with one instance per observed
 * stream. The mode passed in picks the branch in onChanged and fixes the type the value is cast
 * to, so a value of another type throws ClassCastException. Branches 1, 2 and 4 grow or shrink a
 * layout between the selected tab's rectangle and full size with a 250 ms ValueAnimator. Without a
 * rectangle, 1 and 4 switch instantly and 2 does nothing. The other branches manage
 * WebviewFragment instances held by tag in the child fragment manager, the list adapters and the
 * address bar text.
 */
package app.midafen.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import ext.showFragment
import app.midafen.WebviewFragment
import app.midafen.dialog.AddBookmarkDialog
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen
import kotlin.math.max

/**
 * 私密浏览器主界面的 LiveData 观察者
 */
class ScreenObserver(
    private val screen: MidaFenMainScreen,
    private val mode: Int
) : Observer<Any?> {
    
    /**
     * Needed for the casts to List<Nothing>, whose element type cannot be checked at runtime; the
     * adapters receive the list as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> { // 书签列表更新
                screen.bookmarkAdapter.submitList(value as List<Nothing>?)
            }
            1 -> { // 网页容器从选中标签位置展开
                val screenName = value as String
                val view = screen.binding.webviewContainer
                // The rect is read as [left, top, right, bottom], as the width and height
                // subtractions below show.
                val selectedState = screen.getSelectedTabRect()
                if (selectedState != null) {
                    val scaleX = (selectedState[2] - selectedState[0]).toFloat() / view.width
                    val scaleY = (selectedState[3] - selectedState[1]).toFloat() / view.height
                    // The larger ratio is used so the scaled view covers the tab rect in both
                    // directions; a 300×400 tab over a 1080×1920 container gives max(0.278, 0.208)
                    // = 0.278.
                    val scale = max(scaleX, scaleY)
                    // Scaling about pivot p moves the left edge from 0 to p × (1 − scale), so p =
                    // left / (1 − scale) lands that edge on the tab's left; with left 100 and
                    // scale 0.5, pivotX is 200, and 200 × 0.5 = 100.
                    view.pivotX = selectedState[0] / (1 - scale)
                    // Same placement for the top edge, but the tab's top is first moved up by
                    // 56dp, which is 168 px at 480 dpi.
                    view.pivotY = (selectedState[1] - screen.requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 56) / (1 - scale)
                    val nextTop = view.top
                    // Setting bottom to top + width makes the container as tall as it is wide at
                    // the start; that bottom is also handed to the update listener.
                    val nextBottom = view.width + nextTop
                    view.bottom = nextBottom
                    view.scaleX = scale
                    view.scaleY = scale

                    ValueAnimator.ofInt(0, 250).apply {
                        // Listeners run in the order they are added, so at start and end the
                        // result-start listener is called before the panel-hide listener.
                        addUpdateListener(SlideFadeUpdateListener(view, nextBottom, screen, scale, 1))
                        addListener(ResultShowStartListener(screen, screenName))
                        addListener(PanelHideListener(screen))
                        duration = 250
                        start()
                    }
                } else {
                    // Without a tab rect there is nothing to grow from, so the fragment is shown
                    // and the web layout made visible at once.
                    screen.childFragmentManager.showFragment(screenName)
                    screen.binding.webviewLayout.visibility = View.VISIBLE
                    screen.scrollToSelectedTab()
                }
            }
            2 -> { // 网页容器缩回选中标签位置
                val shouldResult = value as String
                val view = screen.binding.webviewContainer
                val selectedState = screen.getSelectedTabRect()
                // When there is no tab rect this branch does nothing, and the web container stays
                // as it is.
                if (selectedState != null) {
                    // Top, bottom and width are read before the animation so the update listener
                    // gets the full-size geometry while the view shrinks.
                    val top = view.top
                    val bottom = view.bottom
                    val width = view.width.toFloat()
                    val scaleX = (selectedState[2] - selectedState[0]).toFloat() / view.width
                    val scaleY = (selectedState[3] - selectedState[1]).toFloat() / view.height
                    val scale = max(scaleX, scaleY)
                    view.pivotX = selectedState[0] / (1 - scale)
                    view.pivotY = (selectedState[1] - screen.requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 56) / (1 - scale)
                    ValueAnimator.ofInt(0, 250).apply {
                        addUpdateListener(
                            ViewScaleFadeUpdateListener(
                                view,
                                bottom,
                                top,
                                width,
                                scale,
                                screen
                            )
                        )
                        addListener(PanelStartListener(screen))
                        addListener(ResultPanelEndListener(screen, view, shouldResult))
                        duration = 250
                        start()
                    }
                }
            }
            3 -> { // progressView 可见性
                val visible = value as Boolean
                if (visible) {
                    screen.binding.rlMultiTabLayout.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the multi-tab layout's space while it is
                    // hidden.
                    screen.binding.rlMultiTabLayout.visibility = View.INVISIBLE
                }
            }
            4 -> { // 主页布局显示/隐藏动画
                val isVisible = value as Boolean
                val view = screen.binding.rlHomeLayout
                val selectedState = screen.getSelectedTabRect()
                if (isVisible) {
                    if (selectedState != null) {
                        val scaleX = (selectedState[2] - selectedState[0]).toFloat() / view.width
                        val scaleY = (selectedState[3] - selectedState[1]).toFloat() / view.height
                        val scale = max(scaleX, scaleY)
                        view.pivotX = selectedState[0] / (1 - scale)
                        // Unlike branches 1 and 2, no 56dp offset is taken from the tab's top
                        // here.
                        view.pivotY = selectedState[1] / (1 - scale)

                        val nextTop = view.top
                        val nextBottom = view.width + nextTop
                        view.bottom = nextBottom
                        view.scaleX = scale
                        view.scaleY = scale

                        ValueAnimator.ofInt(0, 250).apply {
                            addUpdateListener(SlideFadeUpdateListener(view, nextBottom, screen, scale, 0))
                            addListener(FadeInStartListener(view, screen))
                            addListener(PanelEndListener(screen))
                            duration = 250
                            start()
                        }
                    } else {
                        view.scaleX = 1f
                        view.scaleY = 1f
                        // 恢复布局高度，防止上次动画残留
                        val layoutParams = view.layoutParams
                        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                        view.layoutParams = layoutParams
                        view.visibility = View.VISIBLE
                        screen.scrollToSelectedTab()
                    }
                } else {
                    if (selectedState != null) {
                        // The colorTransGray background is set on the home layout before the
                        // shrink starts.
                        view.setBackgroundColor(
                            ContextCompat.getColor(
                                screen.requireContext(),
                                R.color.colorTransGray
                            )
                        )
                        val layoutTop = view.top
                        val layoutBottom = view.bottom
                        val layoutWidth = view.width.toFloat()
                        val scaleX = (selectedState[2] - selectedState[0]).toFloat() / view.width
                        val scaleY = (selectedState[3] - selectedState[1]).toFloat() / view.height
                        val scale = max(scaleX, scaleY)
                        view.pivotX = selectedState[0] / (1 - scale)
                        view.pivotY = selectedState[1] / (1 - scale)
                        ValueAnimator.ofInt(0, 250).apply {
                            addUpdateListener(
                                ViewScaleUpdateListener(
                                    view,
                                    layoutBottom,
                                    layoutTop,
                                    layoutWidth,
                                    scale
                                )
                            )
                            // isLocked is set true when the animation starts and back to false
                            // when it ends, and the layout is made INVISIBLE at that point.
                            addListener(ScreenShowAnimListener(screen))
                            addListener(ViewHideAnimListener(view, screen))
                            duration = 250
                            start()
                        }
                    } else {
                        // No tab rect: the layout is hidden at once, with no lock and no
                        // background change.
                        view.visibility = View.INVISIBLE
                    }
                }
            }
            5 -> { // 隐藏当前网页并恢复主页
                val id = value as String?
                val fragment = screen.childFragmentManager.findFragmentByTag(id)
                if (fragment != null) {
                    // The tab is reset before the hide transaction is committed.
                    if (fragment is WebviewFragment) {
                        fragment.resetState()
                    }
                    // commit() schedules the hide instead of running it at once, unlike the
                    // commitNow() calls in branches 9 and 10; the layout changes below apply
                    // immediately.
                    screen.childFragmentManager.beginTransaction().hide(fragment).commit()
                }
                screen.binding.webviewLayout.visibility = View.INVISIBLE
                // Scale 1 and MATCH_PARENT height are restored in case an earlier shrink left the
                // home layout scaled or resized.
                screen.binding.rlHomeLayout.scaleX = 1f
                screen.binding.rlHomeLayout.scaleY = 1f
                val homeLayout = screen.binding.rlHomeLayout
                val layoutParams = homeLayout.layoutParams
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                homeLayout.layoutParams = layoutParams
                screen.binding.rlHomeLayout.visibility = View.VISIBLE
                // The address bar is cleared through setUrlTextSilently, the same call that
                // branches 11 and 14 use.
                screen.setUrlTextSilently("")
            }
            6 -> { // 添加书签对话框
                val show = value as Boolean
                // Only true opens the dialog; false is ignored.
                if (show) {
                    val dialog = AddBookmarkDialog()
                    // The screen is assigned as the listener, so it must be of the dialog's
                    // listener type.
                    dialog.listener = screen
                    dialog.show(screen.childFragmentManager, "AddMoreBookmarkDialog")
                }
            }
            7 -> { // 加载暂停媒体脚本
                val visibleId = value as String?
                screen.childFragmentManager.findFragmentByTag(visibleId)?.let {
                    if (it is WebviewFragment) {
                        // binding!! throws if the fragment's binding is null.
                        it.binding!!.webView.loadUrl(it.pauseMediaScript)
                    }
                }
            }
            8 -> { // 列表更新
                screen.searchResultAdapter.submitList(value as List<Nothing>?)
                // Both adapters receive the same list.
                screen.suggestionAdapter.submitList(value as List<Nothing>?)
            }
            9 -> { // 新标签添加
                val id = value as String?
                val fragment = WebviewFragment()
                // commitNow() adds the hidden fragment synchronously, so findFragmentByTag(id) in
                // later branches finds it as soon as this returns; the tab stays hidden until
                // branch 14 shows it.
                screen.childFragmentManager.beginTransaction().add(R.id.webview_container, fragment, id).hide(fragment).commitNow()
            }
            10 -> { // 标签移除
                val id = value as String?
                screen.childFragmentManager.findFragmentByTag(id)?.let {
                    // Runs only when a fragment has this tag, and commitNow removes it before
                    // onChanged returns.
                    screen.childFragmentManager.beginTransaction().remove(it).commitNow()
                }
            }
            11 -> { // 更新地址栏文本
                val url = value as String
                screen.setUrlTextSilently(url)
            }
            12 -> { // 标签列表更新
                // A null value fails this non-null cast.
                val list = value as List<Nothing>
                // An empty list calls onTabsEmpty before the adapter receives it.
                if (list.isEmpty()) {
                    screen.viewModel.onTabsEmpty()
                }
                screen.multiTabAdapter.submitList(list)
            }
            13 -> { // 标签总数更新
                val tabCount = value as Int?
                val countText = tabCount.toString()
                // A null count is shown as the text "null", because toString() on a null Int?
                // returns that string.
                screen.binding.tabCountText.text = countText
                screen.binding.homeTabCountText.text = countText
                screen.binding.browserTabCountText.text = countText
            }
            14 -> { // 显示当前标签并加载网址
                val url = value as String?
                val currentId = screen.viewModel.selectedUrl.value
                // Nothing happens unless there is a selected tag and a fragment with that tag.
                if (currentId != null) {
                    screen.childFragmentManager.findFragmentByTag(currentId)?.let {
                        screen.childFragmentManager.beginTransaction().show(it).commit()
                        
                        val currentWebViewContainer = screen.binding.webviewLayout
                        val currentHomePage = screen.binding.rlHomeLayout
                        // Visibility is swapped only when the web layout was INVISIBLE; if it was
                        // already visible, the home layout is left as it is.
                        if (currentWebViewContainer.visibility == View.INVISIBLE) {
                            currentWebViewContainer.visibility = View.VISIBLE
                            currentHomePage.visibility = View.INVISIBLE
                        }
                        
                        // url!! throws when the value is null, but only after a fragment for the
                        // selected tag has been found.
                        screen.setUrlTextSilently(url!!)
                        screen.binding.webviewContainer.requestFocus()
                        if (it is WebviewFragment) {
                            it.loadUrl(url)
                        }
                    }
                }
            }
            else -> { // 截取当前标签缩略图
                val loading = value as Boolean
                // Only a true value triggers a thumbnail capture.
                if (loading) {
                    val currentId = screen.viewModel.selectedUrl.value
                    // This is a plain let, not ?.let: a null fragment still enters the block and
                    // is filtered out by the is check.
                    screen.childFragmentManager.findFragmentByTag(currentId).let {
                        if (it is WebviewFragment) {
                            if (screen.binding.rlHomeLayout.visibility == View.VISIBLE) {
                                // The home tab count is hidden only around the capture of
                                // browserMainConstraint, then shown again.
                                screen.binding.homeTabCountText.visibility = View.INVISIBLE
                                it.captureThumbnail(screen.binding.browserMainConstraint)
                                screen.binding.homeTabCountText.visibility = View.VISIBLE
                            } else if (screen.binding.webviewLayout.visibility == View.VISIBLE) {
                                // With the web layout visible, only the WebView is captured; if
                                // neither layout is VISIBLE, nothing is captured.
                                it.captureThumbnail(it.binding!!.webView)
                            }
                        }
                    }
                }
            }
        }
    }
}
