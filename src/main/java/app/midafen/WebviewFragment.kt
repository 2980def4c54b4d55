/*
 * Shows one private-browser tab in a WebView with storage, file access and geolocation turned off.
 * The page URL, title, favicon and thumbnail are kept in fields and reported to a view model
 * shared across the navigation graph. onSetup adds the fragment's tag as the selected tab.
 * PageClient and ChromeClient callbacks then drive the progress bar and refresh indicator and
 * update those fields, several of them followed by viewModel.onFragmentUpdated. Links without an
 * http prefix go to other apps, a fallback URL or a store page. A reported touch icon starts a
 * favicon download for matching bookmarks that lack a stored icon file.
 */
package app.midafen

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.databinding2.BrowserBinding
import app.midafen.viewmodel.MidaFenViewModel
import com.antivirusmaster.oneboostcleaner.R
import kotlinx.coroutines.launch
import java.io.File
import java.net.URISyntaxException
import java.util.Locale

/**
 * The fragment tag serves as the tab's identifier and as its initial selected URL in onSetup.
 */
class WebviewFragment : BaseFragment() {
    companion object {
        /**
         * Start index for the back-forward history scan in onPageStarted.
         */
        const val ZERO = 0
    }
    /**
     * Non-null only between onCreateView and onDestroyView. Methods using binding!! throw outside
     * that window, while the WebView callbacks return early instead.
     */
    var binding: BrowserBinding? = null
    /**
     * Last page snapshot drawn by captureThumbnail; resetState clears it.
     */
    var thumbnail: Bitmap? = null
    /**
     * Latest icon from onReceivedIcon; null until one arrives or after resetState.
     */
    var favicon: Bitmap? = null
    /**
     * Scoped to the private_browser_navigation graph, so every fragment in that graph shares this
     * instance and its tabs list.
     */
    private val viewModel: MidaFenViewModel by navGraphViewModels(R.id.private_browser_navigation)
    var title = ""
    /**
     * The tab's current address: loadUrl and onPageStarted set it, and onReceivedTouchIconUrl
     * compares it with viewModel.currentUrl.
     */
    var url = ""

    /**
     * Pull-to-refresh reloads the page, and onPageFinished later turns the refreshing indicator
     * off.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        binding?.webView?.reload()
    }
    val pauseMediaScript =
        "javascript:(function(){var sounds = document.getElementsByTagName('audio');for(i=0; i<sounds.length; i++) sounds[i].pause();" +
                "var videos= document.getElementsByTagName('video');for(i=0; i<videos.length; i++) videos[i].pause();})()"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.private_browser_webview_fragment, container, false
        )
        // Returning false leaves every touch event to the WebView's own handling.
        binding!!.webView.setOnTouchListener { _, _ -> false }
        binding!!.webView.setWebChromeClient(ChromeClient())
        binding!!.webView.setWebViewClient(PageClient())
        val webSettings = binding!!.webView.settings
        webSettings.apply {
            // Enable content rendering by enabling JavaScript
            javaScriptEnabled = true
            // Disable local storage
            domStorageEnabled = false
            // Use built-in zoom
            builtInZoomControls = true
            displayZoomControls = false
            // Use width of the screen
            loadWithOverviewMode = true
            // Auto-size text
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                // TEXT_AUTOSIZING exists only from API 19, hence the version guard.
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            // Disable file and content access
            allowFileAccess = false
            allowContentAccess = false
            // Disable database
            databaseEnabled = false
            // Block JavaScript from opening windows
            javaScriptCanOpenWindowsAutomatically = false
            // Disable location access
            setGeolocationEnabled(false)
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                // Disable form data saving
                saveFormData = false
            }
        }
        binding!!.refreshLayout.setOnRefreshListener(refreshListener)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed while the binding still references it. The binding is then
        // dropped so that later callbacks find null and stop.
        binding!!.webView.destroy()
        binding = null
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        // Without a tag, nothing is registered and selectedUrl is left unchanged.
        tag?.let { tag ->
            viewModel.tabs.value?.let {
                // Works on a mutable copy and assigns it back, so the tabs value is replaced with
                // a new list.
                val tabs = it.toMutableList()
                // Deselects the tab at the stored selected index so that only the appended tab is
                // marked selected.
                viewModel.selectedTabIndex.value?.let { index ->
                    if (tabs.isNotEmpty()) {
                        val currentTab = tabs[index]
                        tabs[index] = currentTab.copy(isSelected = false)
                    }
                }
                // The new tab is always appended at the end of the list.
                tabs.add(WebviewFragmentItem(tag, isSelected = true))
                viewModel.tabs.value = tabs
            } ?: run {
                val defaultTabs = mutableListOf<WebviewFragmentItem>()
                defaultTabs.add(WebviewFragmentItem(tag, isSelected = true))
                viewModel.tabs.value = defaultTabs
            }
            viewModel.selectedUrl.value = tag
        }
    }

    /**
     * Stops and blanks the WebView, clears every cached page field, then reports the empty state
     * to the view model.
     */
    fun resetState() {
        binding!!.webView.stopLoading()
        binding!!.webView.loadUrl("")
        title = ""
        url = ""
        favicon = null
        thumbnail = null
        viewModel.onFragmentUpdated(this)
    }

    /**
     * Records the requested URL at once; onPageStarted later overwrites it with the URL reported
     * when loading begins.
     */
    fun loadUrl(url: String) {
        binding!!.webView.loadUrl(url)
        this.url = url
    }

    /**
     * Renders the visible part of a view into a square RGB_565 bitmap, stores it as thumbnail and
     * notifies the view model.
     */
    fun captureThumbnail(view: View) {
        // The side length is half the screen width minus 24dp in pixels. On a 1080 px wide, 440
        // dpi screen: 1080/2 - 440/160*24 = 540 - 66 = 474 px.
        val webViewSize = (Resources.getSystem().displayMetrics.widthPixels / 2.0f) -
                (requireContext().resources.displayMetrics.densityDpi.toFloat() / android.util.DisplayMetrics.DENSITY_DEFAULT *
                        24.0f)
        val bitmap = Bitmap.createBitmap(
            webViewSize.toInt(), webViewSize.toInt(),
            Bitmap.Config.RGB_565
        )
        // Filled with white so that any area the view does not paint shows as white.
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        val left = view.scrollX
        val top = view.scrollY
        val restoreCount = canvas.save()
        // Fits the view's width into the bitmap, e.g. 474 / 1080 ≈ 0.44. The scroll offset is then
        // subtracted so the visible region is drawn, not the page top.
        val scale = webViewSize / view.width
        canvas.scale(scale, scale)
        canvas.translate(-left.toFloat(), -top.toFloat())
        // Views other than the WebView are also shifted up by their top padding.
        if (view != binding!!.webView)
            canvas.translate(0.0f, -view.paddingTop.toFloat())
        view.draw(canvas)
        canvas.restoreToCount(restoreCount)
        // Detaches the bitmap from the canvas before it is kept as the thumbnail.
        canvas.setBitmap(null)
        thumbnail = bitmap
        viewModel.onFragmentUpdated(this)
    }

    private inner class PageClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A local non-null copy; once the view is destroyed, this callback does nothing.
            val binding = binding ?: return
            binding.progressBar.visibility = View.GONE
            binding.refreshLayout.isRefreshing = false
            // A new thumbnail is taken after every finished load.
            view?.let { captureThumbnail(view) }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            val binding = binding ?: return
            binding.progressBar.visibility = View.VISIBLE
            url?.let {
                this@WebviewFragment.url = it
                viewModel.onFragmentUpdated(this@WebviewFragment)
            }
            // If any history entry is about:blank, the back-forward list is cleared once and the
            // scan stops, which drops the earlier entries from back navigation.
            view?.let {
                for (i in ZERO until view.copyBackForwardList().size) {
                    if (TextUtils.equals(
                            view.copyBackForwardList().getItemAtIndex(i).url,
                            "about:blank"
                        )
                    ) {
                        view.clearHistory()
                        break
                    }
                }
            }
        }

        /**
         * Returning false lets the WebView load the link; returning true means it was handled here
         * instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.let {
                val url = it.url.toString()
                // Both http and https match this prefix and load in place.
                if (url.startsWith("http")) return false
                val uri = Uri.parse(url)
                // Without an attached activity, nothing opens, but true is still returned below,
                // so the link is not loaded.
                activity?.let { mainActivity ->
                    val packageManager: PackageManager = mainActivity.packageManager
                    val browse = Intent(Intent.ACTION_VIEW).setData(uri)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                    // Any other scheme first goes to an app that accepts it as a browsable link.
                    if (browse.resolveActivity(packageManager) != null)
                        mainActivity.startActivity(browse)
                    else if (url.startsWith("intent:")) {
                        // An intent: URI that fails to parse returns false, so the WebView tries
                        // the URL itself.
                        val intent = try {
                            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        } catch (e: URISyntaxException) {
                            return false
                        }
                        // Only let the page reach activities that accept browser links
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing component and selector leaves only implicit resolution, so the
                        // page cannot name a specific target component.
                        intent.component = null
                        intent.selector = null
                        if (intent.resolveActivity(mainActivity.packageManager) == null) {
                            // If no app handles the intent, browser_fallback_url is loaded in this
                            // tab when present. Otherwise the store page for the intent's package
                            // opens, but only when a package is named and a store app resolves.
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            if (fallbackUrl != null) {
                                // stocker l'URL de redirection est chargé dans le webview
                                loadUrl(fallbackUrl)
                            } else {
                                // invite l'utilisateur à installer l'app via le store
                                val marketIntent = Intent(Intent.ACTION_VIEW).setData(
                                    Uri.parse("market://details?id=" + intent.`package`)
                                )
                                if (intent.`package` != null && marketIntent.resolveActivity(packageManager) != null) {
                                    mainActivity.startActivity(marketIntent)
                                }
                            }
                        } else {
                            // Ouvrir l'application
                            try {
                                // A failure to start the activity is logged, and the link still
                                // counts as handled.
                                mainActivity.startActivity(intent)
                            } catch (e: Exception) {
                                Log.e("WebviewFragment", "handleUri error: ${e.stackTrace}");
                            }
                        }
                    }
                }
                // Every non-http URL that reaches here is kept out of the WebView, whether or not
                // an app opened it.
                return true
            }
            // Only a null request falls through to the default handling.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding?.progressBar?.progress = newProgress
        }

        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            super.onReceivedIcon(view, icon)
            // Keeps the newest icon and reports it at once.
            favicon = icon
            viewModel.onFragmentUpdated(this@WebviewFragment)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The title is stored without calling onFragmentUpdated; a null title keeps the
            // previous one.
            title?.let {
                this@WebviewFragment.title = it
            }
        }

        /**
         * Finds bookmarks whose host matches the current page. If none of them has a favicon file
         * on disk, the view model downloads this touch icon for the last matching bookmark.
         */
        override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
            super.onReceivedTouchIconUrl(view, url, precomposed)
            url ?.let {
                var bookmarkExists : Boolean = false
                val currentUrl : String = this@WebviewFragment.url
                // Runs at most once per page URL. viewModel.currentUrl remembers the last URL
                // handled, so repeated icon reports for the same page are ignored.
                if (!TextUtils.equals(currentUrl, viewModel.currentUrl)) {
                    viewModel.currentUrl = currentUrl
                    var bookmarkForWebViewUrl: MidaFenBookmarkViewItem? = null
                    // Every bookmark is checked, and each later match replaces the earlier one in
                    // bookmarkForWebViewUrl.
                    viewModel.displayBookmarks.value?.let {
                        it.forEach { bookmark ->
                            var bookmarkUrl = bookmark.midaFenBookmarkItem.url
                            // Turn the bookmark text into a URL, searching for it when it isn't one
                            if (Patterns.WEB_URL.matcher(bookmarkUrl).matches()) {
                                if (!bookmarkUrl.startsWith("https://") && !bookmarkUrl.startsWith("http://")) {
                                    bookmarkUrl = "https://" + bookmarkUrl
                                }
                            } else {
                                // Text that is not a web URL becomes a search URL and is then
                                // compared by host like any other.
                                bookmarkUrl = "https://www.google.com/search?q=" + bookmarkUrl
                            }
                            val bookmarkHost = viewModel.extractHost(bookmarkUrl).lowercase(Locale.US)
                            val webHost = viewModel.extractHost(currentUrl).lowercase(Locale.US)
                            // Hosts match when equal or when the longer one only adds an "m.", "www." or "www.m." prefix
                            val hostnamesMatch = if (bookmarkHost.length < webHost.length) {
                                if (webHost.indexOf(bookmarkHost) != -1) {
                                    val prefix = webHost.substring(0, webHost.indexOf(bookmarkHost))
                                    prefix == "m." || prefix == "www." || prefix == "www.m."
                                } else {
                                    false
                                }
                            } else if (bookmarkHost.length <= webHost.length) {
                                bookmarkHost == webHost
                            } else if (bookmarkHost.indexOf(webHost) != -1) {
                                val prefix = bookmarkHost.substring(0, bookmarkHost.indexOf(webHost))
                                prefix == "m." || prefix == "www." || prefix == "www.m."
                            } else {
                                false
                            }
                            if (hostnamesMatch) {
                                bookmarkForWebViewUrl = bookmark
                                // Once any matching bookmark has an existing favicon file,
                                // bookmarkExists stays true, even if a later match lacks one.
                                if (bookmark.midaFenBookmarkItem.faviconPath.isNotEmpty()) {
                                    if (File(bookmark.midaFenBookmarkItem.faviconPath).exists()) {
                                        bookmarkExists = true
                                    }
                                }
                            }
                        }
                    }
                    if (!bookmarkExists) {
                        bookmarkForWebViewUrl?.let { bookmark ->
                            viewModel.viewModelScope.launch {
                                // Runs in viewModelScope, tied to the view model rather than this
                                // fragment's view. It passes the touch icon URL, the page URL and
                                // the last matched bookmark.
                                viewModel.downloadWebIcon(url, currentUrl, bookmark)
                            }
                        }
                    }
                }
            }
        }
    }
}
