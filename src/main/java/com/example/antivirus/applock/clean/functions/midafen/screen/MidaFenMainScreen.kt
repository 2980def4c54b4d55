/*
 * Fragment for a private browser that ties three layouts together: a home layout (search box,
 * bookmark grid, native ad), a tab switcher grid and a web view area with its own address bar.
 * User input arrives through the listener interfaces, click handling, text watchers and key
 * listener, and is passed to a shared MidaFenViewModel scoped to the private_browser_navigation
 * graph. The view model's LiveData fields flow back through ScreenObserver instances, each given
 * its own numeric code, and those observers drive what is shown. The animator listeners switch
 * button and list visibility at the start and end of header and toolbar transitions, and the back
 * callback unwinds these layers one at a time. When isLocked is true, tab actions and the tab
 * switcher and home buttons do nothing.
 */
package com.example.antivirus.applock.clean.functions.midafen.screen

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.antivirusmaster.oneboostcleaner.R
import com.garterix.ads.mediation.adapter.ui.AdvertiserView
import com.garterix.ads.mediation.adapter.ui.MediaView
import app.browser.adapter.BookmarkAdapter
import app.browser.adapter.BookmarkListener
import app.browser.adapter.SearchResultAdapter
import app.browser.adapter.SearchResultListener
import app.browser.adapter.TabAdapter
import app.browser.adapter.TabListener
import ads.interstitial.NativeLoadListener
import ads.mediation2.NativeAdLoader
import ads.views.NativeAdViews
import app.base.BaseFragment
import app.midafen.MidaFenBookmarkViewItem
import app.midafen.WebviewFragment
import app.midafen.WebviewFragmentItem
import app.databinding2.BrowserBaseBinding
import app.midafen.dialog.AddBookmarkDialog
import ext.hideFragment
import app.midafen.animation.FocusChangeHandler
import app.midafen.animation.MidaFenAnimationListener
import listener.PrivateBrowserKeyListener
import app.midafen.animation.ScreenObserver
import listener.SelectedTabIndexObserver
import app.model.MidaFenBookmarkItem
import app.ui.swipe.SwipeCallback
import app.imagecache.FileFormatter
import app.midafen.viewmodel.MidaFenViewModel
import kotlinx.coroutines.launch

class MidaFenMainScreen : BaseFragment(), BookmarkListener,
    AddBookmarkDialog.BookmarkAddedListener, SearchResultListener, View.OnClickListener,
    TabListener, SwipeCallback.SwipeListener {
    /**
     * Assigned in onCreateView, so every listener below that touches binding must only run after
     * the view has been inflated.
     */
    lateinit var binding: BrowserBaseBinding

    var currentAnimator: Animator? = null
    /**
     * Scoped to the navigation graph rather than to this fragment, so other screens in the same
     * graph share this instance and its tab and bookmark state.
     */
    val viewModel: MidaFenViewModel by navGraphViewModels(R.id.private_browser_navigation)
    lateinit var bookmarkAdapter: BookmarkAdapter
    lateinit var multiTabAdapter: TabAdapter
    /**
     * Attached to rvMultiTab in onCreateView; a completed swipe on a tab card arrives in
     * onItemSwiped.
     */
    val swipeHelper = ItemTouchHelper(SwipeCallback(this))
    /**
     * Both adapters report clicks to onSearchResultClick; the boolean tells the result list
     * (rvSearchResult) apart from the suggestion list (rvSuggestion).
     */
    val searchResultAdapter = SearchResultAdapter(this, true)
    val suggestionAdapter = SearchResultAdapter(this, false)
    val toolbarUpdateListener = MidaFenAnimationListener(this, 0)
    /**
     * Puts the home header into search mode: at the start the suggestions and search back arrow
     * appear while bookmarks and the ad are hidden, and only at the end are the incognito icon and
     * tab counter hidden.
     */
    val hideMultiTabListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(p0: Animator) {
            binding.imgIncognito.setVisibility(View.INVISIBLE)
            binding.llHomeTabCount.setVisibility(View.INVISIBLE)
        }

        override fun onAnimationStart(p0: Animator) {
            binding.rvSuggestion.setVisibility(View.VISIBLE)
            binding.imgSearchBack.setVisibility(View.VISIBLE)
            binding.rvBookmark.setVisibility(View.INVISIBLE)
            binding.nativeContainer.setVisibility(View.INVISIBLE)
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }
    }
    /**
     * Reverses hideMultiTabListener. At the start it also clears the search text, so the search
     * watcher fires with an empty string and hides the clear icon.
     */
    val showMultiTabListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(p0: Animator) {
            binding.imgIncognito.setVisibility(View.VISIBLE)
            binding.imgSearchBack.setVisibility(View.INVISIBLE)
            binding.rvBookmark.setVisibility(View.VISIBLE)
            binding.nativeContainer.setVisibility(View.VISIBLE)
        }

        override fun onAnimationStart(p0: Animator) {
            binding.imgIncognito.setVisibility(View.VISIBLE)
            binding.llHomeTabCount.setVisibility(View.VISIBLE)
            binding.rvSuggestion.setVisibility(View.INVISIBLE)
            binding.edtSearch.text.clear()
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }
    }
    val tabsUpdateListener = MidaFenAnimationListener(this, 1)
    /**
     * Returns the address bar to its browsing state: lock, home and tab count appear at the start,
     * and the back arrow is hidden only once the animation ends.
     */
    val showToolbarListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(p0: Animator) {
            binding.imgAppbarBack.setVisibility(View.INVISIBLE)
        }

        override fun onAnimationStart(p0: Animator) {
            binding.imgAppbarLock.setVisibility(View.VISIBLE)
            binding.imgAppbarClear.setVisibility(View.INVISIBLE)
            binding.imgAppbarHome.setVisibility(View.VISIBLE)
            binding.llAppbarTabCount.setVisibility(View.VISIBLE)
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }
    }
    /**
     * Puts the address bar into editing mode: the back arrow appears at the start, and the clear
     * button replaces lock, home and tab count at the end.
     */
    val hideToolbarListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(p0: Animator) {
            binding.imgAppbarClear.setVisibility(View.VISIBLE)
            binding.imgAppbarLock.setVisibility(View.INVISIBLE)
            binding.imgAppbarHome.setVisibility(View.INVISIBLE)
            binding.llAppbarTabCount.setVisibility(View.INVISIBLE)
        }

        override fun onAnimationStart(p0: Animator) {
            binding.imgAppbarBack.setVisibility(View.VISIBLE)
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }
    }
    val searchFocusListener = FocusChangeHandler(this, 0)
    val urlFocusListener = FocusChangeHandler(this, 1)

    /**
     * Cleared in onDestroyView and clearViewCache, so no views from a destroyed view hierarchy are
     * kept.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Checked by tab click, close and swipe, the back handler and the tab switcher, home and
     * new-tab buttons; while true they return without effect.
     */
    var isLocked = false

    /**
     * Has three cases: in bookmark edit mode (canAddBookmark true) the bookmark is removed;
     * otherwise a non-empty URL is loaded; an empty URL instead sets canGoBack to true.
     */
    override fun onBookmarkClick(viewItem: MidaFenBookmarkViewItem) {
        val bookmark = viewItem.midaFenBookmarkItem
        viewModel.run {
            if (canAddBookmark.value == true) {
                // removeBookmark runs inside a coroutine on viewModelScope, so the work is tied to
                // the view model and not to this fragment's lifecycle.
                viewModelScope.launch {
                    removeBookmark(bookmark)
                }
            } else if (bookmark.url.isNotEmpty()) {
                loadUrl(bookmark.url)
            } else {
                canGoBack.value = true
            }
        }
    }

    override fun onBookmarkLongClick() {
        viewModel.run {
            toggleAddMoreVisibility()
        }
    }

    override fun onBookmarkAdded(title: String, url: String) {
        viewModel.run {
            // New bookmarks are built with id 0L and an empty fourth field; addBookmark runs in a
            // viewModelScope coroutine, as removal does.
            val bookmark = MidaFenBookmarkItem(0L, title, url, "")
            viewModelScope.launch {
                addBookmark(bookmark)
            }
        }
    }

    /**
     * Besides loading the query, this clears the suggestions and hides both result lists so they
     * do not cover the page.
     */
    override fun onSearchResultClick(query: String) {
        viewModel.run {
            loadUrl(query)
            clearSuggestions()
            binding.rvSearchResult.setVisibility(View.INVISIBLE)
            binding.rvSuggestion.setVisibility(View.INVISIBLE)
        }
    }

    override fun onTabClick(tabItem: WebviewFragmentItem) {
        if (isLocked) return
        viewModel.run {
            selectTab(tabItem)
        }
    }

    override fun onTabClose(tabItem: WebviewFragmentItem) {
        if (isLocked) return
        viewModel.run {
            closeTab(tabItem)
        }
    }

    /**
     * A swipe is treated exactly like pressing the close button on the card.
     */
    override fun onItemSwiped(tabItem: WebviewFragmentItem) {
        if (isLocked) return
        viewModel.run {
            closeTab(tabItem)
        }
    }

    /*
        Window bounds of the selected tab card, inset by its margins:
        left, top, right, bottom.
    */
    fun getSelectedTabRect(): IntArray? {
        // Returns null when there is no selected index or its view holder is not laid out, for
        // example when the card is scrolled out of view. The vertical position is moved up by the
        // root layout's top padding, then inset by 8 dp on the left and 38 dp on top. Bottom is
        // top plus the card width minus 16 dp, the same as right, so the rect is square. Example:
        // card at window (100, 500), padding 60, width 500, and dpToPx giving 24, 114 and 48 gives
        // (124, 554, 576, 1006).
        return viewModel.run {
            selectedTabIndex.value?.let {
                binding.rvMultiTab.findViewHolderForAdapterPosition(it)?.run {
                    val coordinates = IntArray(2)
                    itemView.getLocationInWindow(coordinates)
                    coordinates[1] = coordinates[1] - binding.browserMainConstraint.paddingTop
                    val left = coordinates[0] + FileFormatter.dpToPx(8f, requireContext()).toInt()
                    val top = coordinates[1] + FileFormatter.dpToPx(38f, requireContext()).toInt()
                    intArrayOf(
                        left,
                        top,
                        left + this.itemView.width - FileFormatter.dpToPx(16f, requireContext()).toInt(),
                        top + this.itemView.width - FileFormatter.dpToPx(16f, requireContext()).toInt()
                    )
                }
            }
        }
    }

    fun scrollToSelectedTab() {
        viewModel.selectedTabIndex.value?.let {
            // An index of -1 is skipped, so nothing scrolls when no tab is selected.
            if (it != -1) {
                binding.rvMultiTab.smoothScrollToPosition(it)
            }
        }
    }

    val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        }

        // Every change, including clearing to empty, is passed to googleSearch; the clear icon is
        // shown only while there is text.
        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            if (p0.isEmpty()) {
                binding.imgSearchClear.setVisibility(View.INVISIBLE)
            } else {
                binding.imgSearchClear.setVisibility(View.VISIBLE)
            }
            viewModel.googleSearch(p0.toString())
        }

        override fun afterTextChanged(p0: Editable) {
        }
    }
    val urlTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // The clear icon follows the text only while the address field has focus, so text set
        // while browsing does not show it. The result list is made visible on every change.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            binding.edtAppbarUrl.run {
                if (hasFocus()) {
                    if (p0?.length == 0) {
                        binding.imgAppbarClear.setVisibility(View.INVISIBLE)
                    } else {
                        binding.imgAppbarClear.setVisibility(View.VISIBLE)
                    }
                }
            }
            viewModel.googleSearch("$p0")
            binding.rvSearchResult.setVisibility(View.VISIBLE)
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }
    val keyListener = PrivateBrowserKeyListener(this)
    /**
     * The watcher is removed around setText so that setting the URL in code does not start a
     * search or open the result list; re-adding it afterwards restores normal typing behaviour.
     */
    fun setUrlTextSilently(url: String?) {
        binding.edtAppbarUrl.removeTextChangedListener(urlTextWatcher)
        binding.edtAppbarUrl.setText(url)
        binding.edtAppbarUrl.addTextChangedListener(urlTextWatcher)
    }

    /**
     * Handles back in a fixed order: the tab switcher first, then the home layout, then the page
     * in the web view. Each branch returns once it has handled the press.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.rlMultiTabLayout.getVisibility() == View.VISIBLE) {
                viewModel.run {
                    /*
                        Leave the tab switcher by reopening the current tab.
                    */
                    selectedUrl.value?.let { tag ->
                        childFragmentManager.findFragmentByTag(tag)?.let {
                            // If the tagged fragment is missing, is not a WebviewFragment, or the
                            // screen is locked, the press is still consumed and nothing changes.
                            if (it is WebviewFragment) {
                                if (!isLocked) {
                                    // The item is rebuilt from the open fragment's tag, url and
                                    // title, with the last two fields null, so the current tab is
                                    // selected again.
                                    viewModel.selectTab(
                                        WebviewFragmentItem(
                                            it.tag,
                                            it.url,
                                            it.title,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                return
            }

            // On home, a focused search box is cleared first, then bookmark edit mode is closed,
            // and only after that does back leave the screen.
            if (binding.rlHomeLayout.getVisibility() == View.VISIBLE) {
                if (binding.edtSearch.hasFocus()) {
                    binding.edtSearch.clearFocus()
                } else {
                    if (viewModel.canAddBookmark.value == true) {
                        viewModel.toggleAddMoreVisibility()
                    } else {
                        // The callback disables itself before calling onBackPressed so the
                        // dispatcher skips it and passes back to the next handler instead of
                        // calling this method again.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }

                return
            }
            /*
                Hide WebView if opened, via back navigation.
            */
            childFragmentManager.findFragmentByTag(viewModel.selectedUrl.value!!)
                ?.also {
                    if (it is WebviewFragment) {
                        // Page history is used first; the page is closed only when the web view
                        // cannot go back.
                        if (it.binding!!.webView.canGoBack()) {
                            it.binding!!.webView.goBack()
                        } else {
                            // Closing the page resets the fragment, hides it, and restores the
                            // home layout to scale 1 and full height, so home appears full size.
                            it.resetState()
                            childFragmentManager.hideFragment(viewModel.selectedUrl.value!!)
                            binding.webviewLayout.setVisibility(View.INVISIBLE)
                            binding.rlHomeLayout.scaleX = 1f
                            binding.rlHomeLayout.scaleY = 1f
                            binding.rlHomeLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            binding.rlHomeLayout.setVisibility(View.VISIBLE)
                        }
                    }
                } ?: run {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed; onDestroy also removes it.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        backPressedCallback.remove()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // The callback is enabled only between onResume and onPause, so back presses are not taken
        // while the fragment is not resumed.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()

        backPressedCallback.isEnabled = true
    }

    override fun onClick(p0: View?) {
        if (p0 === binding.imgSearchClear) {
            binding.edtSearch.text.clear()
        } else if (p0 === binding.imgSearchBack) {
            binding.edtSearch.clearFocus()
        } else if (p0 === binding.llHomeTabCount) {
            if (!isLocked) {
                viewModel.run {
                    isSearching.value = true
                    hideLoading.value = true
                    showWebView.value = false
                }
            }
        } else if (p0 === binding.llAppbarTabCount) {
            if (!isLocked) {
                viewModel.run {
                    isSearching.value = true
                    hideLoading.value = true
                    searchEvent.value = selectedUrl.value
                    errorMessage.value = selectedUrl.value
                    binding.llAppbarTabCount.also {
                        (it.context.getSystemService("input_method") as InputMethodManager)
                            .hideSoftInputFromWindow(it.windowToken, 0)
                    }
                }
            }
        } else if (p0 === binding.btnAddTab) {
            if (!isLocked) {
                viewModel.run {
                    addNewTab()
                }
            }
        } else if (p0 === binding.imgAppbarHome) {
            if (!isLocked) {
                viewModel.run {
                    // Home sets pendingUrl to the current tab. The pendingUrl observer hides that
                    // tab's page and shows the home layout.
                    pendingUrl.value = selectedUrl.value
                }
            }
        } else if (p0 === binding.imgAppbarClear) {
            binding.edtAppbarUrl.text.clear()
        } else if (p0 === binding.imgAppbarBack) {
            binding.edtAppbarUrl.clearFocus()
            viewModel.run {
                clearSuggestions()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All listener, adapter and observer setup below depends on this binding existing, which
        // is why it comes first.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.private_browser_main_screen,
            container,
            false
        )

        binding.imgSearchBack.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorHintText))
        binding.imgAppbarBack.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorHintText))
        binding.edtSearch.setOnFocusChangeListener(searchFocusListener)
        binding.edtAppbarUrl.setOnFocusChangeListener(urlFocusListener)
        binding.edtSearch.addTextChangedListener(searchTextWatcher)
        binding.edtAppbarUrl.addTextChangedListener(urlTextWatcher)
        binding.edtSearch.setOnKeyListener(keyListener)
        binding.edtAppbarUrl.setOnKeyListener(keyListener)
        binding.imgSearchClear.setOnClickListener(this)
        binding.imgSearchBack.setOnClickListener(this)
        binding.llHomeTabCount.setOnClickListener(this)
        binding.btnAddTab.setOnClickListener(this)
        binding.llAppbarTabCount.setOnClickListener(this)
        binding.imgAppbarLock.setOnClickListener(this)
        binding.imgAppbarHome.setOnClickListener(this)
        binding.imgAppbarClear.setOnClickListener(this)
        binding.imgAppbarBack.setOnClickListener(this)

        // Bookmark grid: screen width minus 32dp, split into columns of the minimum item width.
        val bookmarkParentWidth =
            Resources.getSystem().displayMetrics.widthPixels - (requireContext().resources.displayMetrics.densityDpi / 160f * 32f).toInt()
        val columnCount =
            bookmarkParentWidth / resources.getDimension(R.dimen.private_browser_bookmark_item_min_width)
                .toInt()
        val columnWidth =
            (Resources.getSystem().displayMetrics.widthPixels - (requireContext().resources.displayMetrics.densityDpi / 160f * 32f).toInt()) / columnCount
        binding.rvBookmark.run {
            layoutManager =
                GridLayoutManager(requireContext(), columnCount)
            bookmarkAdapter = BookmarkAdapter(
                requireContext(),
                columnWidth,
                this@MidaFenMainScreen,
                viewModel
            )
            adapter = bookmarkAdapter
        }
        binding.rvSuggestion.adapter = suggestionAdapter
        binding.rvSuggestion.layoutManager = LinearLayoutManager(requireContext())

        // Half of the screen width minus 16 dp, passed to TabAdapter. At 1080 px and 480 dpi:
        // (1080 - 48) / 2 = 516 px.
        val multiTabPaddingWidth =
            ((Resources.getSystem().displayMetrics.widthPixels - requireContext().resources.displayMetrics.densityDpi / 160f * 16f) / 2f).toInt()
        multiTabAdapter = TabAdapter(
            this@MidaFenMainScreen,
            multiTabPaddingWidth
        )
        val spanCount = 2
        // An 8 dp inset on every side of the tab grid, 24 px at 480 dpi.
        val multiTabPadding =
            (requireContext().resources.displayMetrics.densityDpi / 160f * 8f).toInt()
        binding.rvMultiTab.run {
            setPadding(multiTabPadding, multiTabPadding, multiTabPadding, multiTabPadding)
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            adapter = multiTabAdapter
        }
        swipeHelper.attachToRecyclerView(binding.rvMultiTab)
        binding.rvSearchResult.run {
            adapter = searchResultAdapter
            layoutManager =
                LinearLayoutManager(requireContext())
        }
        // The ad layout is inflated without a parent, so it is not yet added to nativeContainer.
        // Its views are passed to NativeLoadListener together with the container.
        binding.nativeContainer.run {
            val adView = LayoutInflater.from(context).inflate(R.layout.native_private_browser, null)
            val iconView = adView.findViewById<MediaView>(R.id.ad_matrix_native_icon)
            val headlineView = adView.findViewById<TextView>(R.id.ad_matrix_native_headline)
            val bodyView = adView.findViewById<TextView>(R.id.ad_matrix_native_body)
            val callToActionView = adView.findViewById<Button>(R.id.ad_matrix_native_call_to_action)
            val mediaView = adView.findViewById<MediaView>(R.id.ad_matrix_native_media_container)
            val advertiserView = adView.findViewById<AdvertiserView>(R.id.ad_matrix_native_sponsored_layout)
            val nativeAdViews = NativeAdViews(
                adView,
                headlineView,
                bodyView,
                iconView,
                mediaView,
                callToActionView,
                advertiserView
            )
            NativeAdLoader.load(
                context,
                "YOUR_NATIVE_AD_UNIT_ID",
                NativeLoadListener(this, nativeAdViews)
            )
        }

        // Each LiveData gets its own ScreenObserver code (0 to 15, no repeats), apart from
        // selectedTabIndex, which uses the shared SelectedTabIndexObserver. viewLifecycleOwner
        // removes them all when the view is destroyed.
        viewModel.displayBookmarks.observe(viewLifecycleOwner, ScreenObserver(this, 0))
        viewModel.suggestions.observe(viewLifecycleOwner, ScreenObserver(this, 8))
        viewModel.newTabEvent.observe(viewLifecycleOwner, ScreenObserver(this, 9))
        viewModel.closeTabEvent.observe(viewLifecycleOwner, ScreenObserver(this, 10))
        viewModel.selectedTabUrl.observe(viewLifecycleOwner, ScreenObserver(this, 11))
        viewModel.tabs.observe(viewLifecycleOwner, ScreenObserver(this, 12))
        viewModel.selectedTabIndex.observe(viewLifecycleOwner, SelectedTabIndexObserver.INSTANCE)
        viewModel.tabCount.observe(viewLifecycleOwner, ScreenObserver(this, 13))
        viewModel.addressInput.observe(viewLifecycleOwner, ScreenObserver(this, 14))
        viewModel.isSearching.observe(viewLifecycleOwner, ScreenObserver(this, 15))
        viewModel.openUrlEvent.observe(viewLifecycleOwner, ScreenObserver(this, 1))
        viewModel.searchEvent.observe(viewLifecycleOwner, ScreenObserver(this, 2))
        viewModel.hideLoading.observe(viewLifecycleOwner, ScreenObserver(this, 3))
        viewModel.showWebView.observe(viewLifecycleOwner, ScreenObserver(this, 4))
        viewModel.pendingUrl.observe(viewLifecycleOwner, ScreenObserver(this, 5))
        viewModel.canGoBack.observe(viewLifecycleOwner, ScreenObserver(this, 6))
        viewModel.errorMessage.observe(viewLifecycleOwner, ScreenObserver(this, 7))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Calls addNewTab every time BaseFragment invokes onSetup.
     */
    override fun onSetup(savedInstanceState: Bundle?) {
        viewModel.run {
            addNewTab()
        }
    }

    override fun clearViewCache(): Unit = viewCache.clear()

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
