/*
 * Backs a private browser screen: it builds the bookmark grid, keeps the list of web tabs and
 * which one is selected, turns typed text into a URL to load, and wipes WebView data when the
 * ViewModel is cleared. Stored bookmark rows and canAddBookmark feed displayBookmarks, which
 * frames the rows with four fixed sites and an Add More tile. Tabs live in tabs as lists that are
 * replaced on each change, while selectedUrl holds the selected tag, and both feed
 * selectedTabIndex. The fragment acts on one-shot events such as newTabEvent, openUrlEvent and
 * closeTabEvent, and reports page changes back through onFragmentUpdated.
 */
package app.midafen.viewmodel

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.util.Patterns
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebViewDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.browser.search.BrowserRepositoryImpl
import app.model.MidaFenBookmarkItem
import app.midafen.MidaFenBookmarkViewItem
import app.midafen.WebviewFragment
import app.midafen.WebviewFragmentItem
import app.repositories.TrashRepository
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import java.io.File
import java.net.URL
import java.net.URLEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MidaFenViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Prefix for tab tags: addNewTab appends tabCounter to it, giving WebviewFragment0,
     * WebviewFragment1 and so on.
     */
    val log_tag = "WebviewFragment"
    val repository: TrashRepository = BrowserRepositoryImpl()

    /**
     * The four fixed site tiles share id 0L and an empty faviconPath, and loadBookmarks always
     * puts them first, in this order.
     */
    val youtubeBookmark = MidaFenBookmarkViewItem(
        MidaFenBookmarkItem(
            0L,
            title = "Youtube",
            url = "https://www.youtube.com/",
            faviconPath = ""
        ), true, R.drawable.private_browser_youtube_icon
    )

    val googleBookmark = MidaFenBookmarkViewItem(
        MidaFenBookmarkItem(
            0L,
            title = "Google",
            url = "https://www.google.com/",
            faviconPath = ""
        ), true, R.drawable.private_browser_chrome_icon
    )

    val facebookBookmark = MidaFenBookmarkViewItem(
        MidaFenBookmarkItem(
            0L,
            title = "Facebook",
            url = "https://www.facebook.com/",
            faviconPath = ""
        ), true, R.drawable.private_browser_facebook_icon
    )

    val instagramBookmark = MidaFenBookmarkViewItem(
        MidaFenBookmarkItem(
            0L,
            title = "Instagram",
            url = "https://www.instagram.com/",
            faviconPath = ""
        ), true, R.drawable.private_browser_instagram_icon
    )

    val addMoreBookmark = MidaFenBookmarkViewItem(
        MidaFenBookmarkItem(
            0L,
            title = "Add More",
            url = "",
            faviconPath = ""
        ), true, R.drawable.private_browser_add_more_bookmark_icon
    )

    // Bookmark display logic
    val canAddBookmark = MutableLiveData<Boolean>()
    val bookmarks: LiveData<List<MidaFenBookmarkItem>> =
        repository.trashItemsLive

    /**
     * Any change to the stored rows or to canAddBookmark rebuilds the grid; as a MediatorLiveData
     * it listens to these sources only while it has an active observer.
     */
    val displayBookmarks = MediatorLiveData<List<MidaFenBookmarkViewItem>>().apply {
        addSource(bookmarks) { viewModelScope.launch { loadBookmarks() } }
        addSource(canAddBookmark) { viewModelScope.launch { loadBookmarks() } }
    }

    internal suspend fun insertBookmarkCoroutine(bookmark: MidaFenBookmarkItem) =
        repository.getTrashSize(bookmark)

    suspend fun addBookmark(bookmark: MidaFenBookmarkItem) = AddBookmarkCoroutine(this, bookmark).run()

    private suspend fun deleteBookmarkFile(bookmark: MidaFenBookmarkItem) {
        // The favicon file is removed from disk only when no bookmark row still uses it. It
        // throws if DatabaseHelper.instance is null.
        if(DatabaseHelper.instance!!.getMidaFenBookmarkDao().countByFaviconPath(bookmark.faviconPath) == 0) {
            File(bookmark.faviconPath).let { file ->
                if(file.exists()) file.delete()
            }
        }
    }

    /**
     * deleteBookmarkFile runs only after the repository call, so its usage count is taken once the
     * repository has handled the removal.
     */
    suspend fun removeBookmark(bookmark: MidaFenBookmarkItem) {
        repository.deleteTrashItem(bookmark)
        deleteBookmarkFile(bookmark)
    }

    val openUrlEvent = SingleLiveEvent<String?>()

    val suggestions = MediatorLiveData<List<String>>().apply {
        addSource(repository.trashPathsLive) { value = it }
    }

    var loadJob: Job? = null

    /**
     * Builds the grid on Dispatchers.Default and hands it over with postValue, which may be called
     * off the main thread. Example: with two stored rows the list is YouTube, Google, Facebook,
     * Instagram, row 1, row 2, Add More, which is seven items; with none it is five.
     */
    private suspend fun loadBookmarks() {
        // Nothing is shown until the repository has emitted at least once.
        val bookmarkList = bookmarks.value ?: return
        val canAddBookmarkValue = canAddBookmark.value ?: false
        // The flag cannot stay on with no user bookmarks; writing false fires the canAddBookmark
        // source again, so another rebuild follows this one.
        if(bookmarkList.isEmpty() && canAddBookmarkValue) {
            withContext(Dispatchers.Main) {
                canAddBookmark.value = false
            }
        }
        withContext(Dispatchers.Default) {
            val displayList = ArrayList<MidaFenBookmarkViewItem>()
            displayList.add(youtubeBookmark)
            displayList.add(googleBookmark)
            displayList.add(facebookBookmark)
            displayList.add(instagramBookmark)
            // Each user row gets the flag value read at the start, not the value that may have
            // been written above.
            bookmarkList.forEach { bookmark ->
                displayList.add(MidaFenBookmarkViewItem(bookmark, false, 0, canAddBookmarkValue))
            }
            displayList.add(addMoreBookmark)
            displayBookmarks.postValue(displayList)
        }
    }

    /**
     * Five items means only the fixed tiles and Add More, so the flag is forced off; otherwise it
     * flips, with null read as false. Nothing happens before the first grid is built.
     */
    fun toggleAddMoreVisibility() {
        val displayList = displayBookmarks.value ?: return
        if (displayList.size == 5) {
            canAddBookmark.value = false
        } else {
            canAddBookmark.value = !(canAddBookmark.value ?: false)
        }
    }

    suspend fun downloadWebIcon(iconUrl: String, pageUrl: String, bookmark: MidaFenBookmarkViewItem) =
        DownloadWebIconCoroutine(iconUrl, this, pageUrl, Ref.ObjectRef<MidaFenBookmarkViewItem?>().apply { element = bookmark }).run()

    fun extractHost(urlString: String): String {
        val url = URL(urlString)
        return url.host
    }


    val searchEvent = SingleLiveEvent<String>()
    val newTabEvent = SingleLiveEvent<String>()
    val closeTabEvent = SingleLiveEvent<String?>()

    var tabCounter = 0

    /**
     * Cancelling the previous job keeps only the latest query's repository call running, on
     * Dispatchers.IO.
     */
    fun googleSearch(searchQuery: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val params = searchQuery
            withContext(Dispatchers.IO) {
                repository.emptyTrash(params)
            }
        }
    }

    var searchJob: Job? = null

    val selectedUrl = MutableLiveData<String?>()
    /**
     * Yields the url of the tab whose tag equals the selected tag, or an empty string when none
     * matches or its url is null. It is recomputed only when selectedUrl is set, reading tabs as
     * they are at that moment.
     */
    val selectedTabUrl: LiveData<String?> = selectedUrl.map { url ->
        val selectedTab = tabs.value?.find { it.tag == url }
        selectedTab?.url ?: ""
    }

    val addressInput = MutableLiveData<String?>()

    fun loadUrl(url: String) {
        val webUrl = if (Patterns.WEB_URL.matcher(url).matches()) {
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                "https://$url"
            } else {
                url
            }
        } else {
            "https://www.google.com/search?q=${URLEncoder.encode(url, "UTF-8")}"
        }
        addressInput.value = webUrl
    }

    fun clearSuggestions() {
        suggestions.value = null
    }

    val hideLoading = SingleLiveEvent<Boolean?>()
    val showWebView = SingleLiveEvent<Boolean?>()
    val tabs = MutableLiveData<List<WebviewFragmentItem>>()

    val tabCount: LiveData<Int> = tabs.map { it.size }

    /**
     * Holds the index of the tab whose tag equals selectedUrl, or -1 when none does; it stays null
     * until tabs has a value.
     */
    val selectedTabIndex = MediatorLiveData<Int?>().apply {
        addSource(selectedUrl) { updateSelectedIndex() }
        addSource(tabs) { updateSelectedIndex() }
    }

    /**
     * tabCounter only grows, so each tag is unique for the life of this ViewModel. The tab is not
     * added to tabs here; newTabEvent carries only the tag.
     */
    fun addNewTab() {
        hideLoading.value = false
        val tabTag = "${log_tag}$tabCounter"
        tabCounter++
        newTabEvent.setValue(tabTag)
        showWebView.value = true
    }

    /** Closing the last tab opens a fresh one on the home page. */
    fun onTabsEmpty() = addNewTab()

    fun selectTab(tab: WebviewFragmentItem) {
        // Reselecting the current tab skips the list update and goes straight to the load decision
        // below.
        if (selectedUrl.value != tab.tag) {
            val currentTabs = tabs.value
            if (currentTabs != null) {
                // A copy is edited and set back so that observers receive a new list, and items
                // are swapped with copy() instead of being changed in place.
                val updatedTabs = ArrayList(currentTabs)
                val newTabIndex = updatedTabs.indexOf(tab)
                // The old selection comes from selectedTabIndex, which still points at the
                // previous tab because selectedUrl has not changed yet.
                val selectedTabIndexValue = selectedTabIndex.value
                if (selectedTabIndexValue != null && selectedTabIndexValue.toInt() != -1) {
                    val selectedTabInList = updatedTabs[selectedTabIndexValue]
                    updatedTabs[selectedTabIndexValue] = selectedTabInList.copy(isSelected = false)
                }
                // indexOf compares with equals, so a tab whose fields changed since the caller got
                // it is not found and tabs is left as is.
                if (newTabIndex.toInt() != -1) {
                    val newTabInList = updatedTabs[newTabIndex]
                    updatedTabs[newTabIndex] = newTabInList.copy(isSelected = true)
                    tabs.value = updatedTabs
                }
            }
            // Setting selectedUrl after tabs makes selectedTabIndex recompute against the updated
            // list.
            selectedUrl.value = tab.tag
        }
        // A blank tab has nothing to load, so the web view is simply shown; any other tab is
        // loaded through openUrlEvent keyed by its tag.
        if (tab.url.isNullOrEmpty() || TextUtils.equals(tab.url, "about:blank")) {
            hideLoading.value = false
            showWebView.value = true
        } else {
            hideLoading.value = false
            openUrlEvent.setValue(tab.tag)
        }
    }

    fun closeTab(tab: WebviewFragmentItem) {
        // The close event is sent before any check, even for a tab that is not in the list.
        closeTabEvent.setValue(tab.tag)
        val currentTabs = tabs.value ?: return
        val closedTabIndex = currentTabs.indexOf(tab)
        if (closedTabIndex == -1) return
        val updatedTabs = ArrayList(currentTabs)
        updatedTabs.removeAt(closedTabIndex)
        // When the closed tab was selected, the one before it takes over, or the new first tab if
        // it was first. Example: closing selected B in [A, B, C] selects A, and closing selected A
        // selects B. Closing the only tab leaves selectedUrl on the removed tag.
        if (selectedUrl.value != null && selectedUrl.value == tab.tag) {
            if (closedTabIndex > 0) {
                selectedUrl.value = updatedTabs[closedTabIndex - 1].tag
                updatedTabs[closedTabIndex - 1] =
                    updatedTabs[closedTabIndex - 1].copy(isSelected = true)
            } else if (closedTabIndex == 0 && updatedTabs.isNotEmpty()) {
                selectedUrl.value = updatedTabs[closedTabIndex].tag
                updatedTabs[closedTabIndex] = updatedTabs[closedTabIndex].copy(isSelected = true)
            }
        }
        tabs.value = updatedTabs
    }

    val isSearching = MutableLiveData<Boolean?>()
    val canGoBack = MutableLiveData<Boolean?>()
    val pendingUrl = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()

    fun onFragmentUpdated(fragment: WebviewFragment) {
        val currentTabs = tabs.value ?: return
        // The tab is matched by fragment tag, not by equality, since its title, url and images
        // change while a page loads.
        val tabIndex = currentTabs.find { it.tag == fragment.tag }?.let { currentTabs.indexOf(it) } ?: -1
        if (tabIndex != -1.toInt()) {
            val previousTabItem = currentTabs.find { it.tag == fragment.tag }
            // Only isSelected is carried over; every other field comes fresh from the fragment.
            val updatedTabItem = WebviewFragmentItem(
                tag = fragment.tag,
                title = fragment.title,
                url = fragment.url,
                bitmap = fragment.thumbnail,
                favicon = fragment.favicon,
                isSelected = previousTabItem?.isSelected ?: false
            )
            val updatedTabs = ArrayList(currentTabs)
            updatedTabs[tabIndex] = updatedTabItem
            tabs.value = updatedTabs

            if (previousTabItem?.url != updatedTabItem.url) {
                if (selectedUrl.value == updatedTabItem.tag) {
                    // LiveData notifies observers even when the same value is set again, so
                    // selectedTabUrl and selectedTabIndex recompute with the new url.
                    selectedUrl.value = updatedTabItem.tag
                }
            }
        }
    }

    fun updateSelectedIndex() {
        val currentTabs = tabs.value ?: return
        val newSelectedIndex = currentTabs.indexOfFirst { it.tag == selectedUrl.value }
        selectedTabIndex.value = newSelectedIndex
    }

    var currentUrl = ""

    /**
     * Clears cookies, session cookies and all WebStorage data, which are shared by every WebView
     * in the app process; flush writes the cookie removal to storage.
     */
    override fun onCleared() {
        super.onCleared()
        val app = getApplication<Application>()
        with(CookieManager.getInstance()) {
            removeAllCookies(null)
            removeSessionCookies(null)
            flush()
        }

        WebStorage.getInstance().deleteAllData()
        // clearFormData is deprecated from Android O, so it is called only below that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val webViewDatabase = WebViewDatabase.getInstance(app)
            webViewDatabase.clearFormData()
        }
    }
}
