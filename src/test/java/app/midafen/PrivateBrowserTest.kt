package app.midafen

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.midafen.dialog.AddBookmarkDialog
import app.midafen.viewmodel.MidaFenViewModel
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.gridCell
import com.example.antivirus.applock.clean.startHome
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.midafen.MidaFenActivity
import app.database.MidaFenBookmarkEntity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import sdk.core.idleUntil
import suggest.SuggestServer
import java.util.concurrent.TimeUnit

/**
 * Private browser from the home grid: a typed address opens in the tab, search suggestions, tabs,
 * back through the page history, bookmarks, cookies cleared on leaving. Pages are 127.0.0.1
 * addresses that Robolectric's WebView records without loading; suggestions come from the
 * stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateBrowserTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private lateinit var controller: ActivityController<MidaFenActivity>

    @Before
    fun setUp() {
        DatabaseHelper.instance = Room.inMemoryDatabaseBuilder(app, DatabaseHelper::class.java).allowMainThreadQueries().build()
        server = SuggestServer.start(0, SuggestServer.readWords("stubs/data/suggest-words.txt"))
        System.setProperty("suggest.url", "http://127.0.0.1:${server.address.port}/complete/search?q=")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("suggest.url")
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
    }

    private fun startBrowser(intent: Intent = Intent(app, MidaFenActivity::class.java)): MidaFenActivity {
        controller = Robolectric.buildActivity(MidaFenActivity::class.java, intent).setup()
        val activity = controller.get()
        idleUntil { activity.text(R.id.tv_home_tab_count) == "1" && activity.list(R.id.rv_bookmark).childCount > 0 }
        return activity
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    private fun FragmentActivity.tabs(): List<WebviewFragment> = all(supportFragmentManager).filterIsInstance<WebviewFragment>()
    private fun FragmentActivity.shownTab(): WebviewFragment = tabs().single { it.tag == viewModel().selectedUrl.value }
    private fun FragmentActivity.viewModel(): MidaFenViewModel = all(supportFragmentManager).filterIsInstance<MidaFenMainScreen>().single().viewModel
    private fun stored(column: String): List<String> = DatabaseHelper.instance!!.openHelper.readableDatabase.query("SELECT $column FROM private_browser_bookmark").use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }
    private fun storedUrls() = stored("url")
    private fun storedFavicons() = stored("favicon_path")
    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun FragmentActivity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun FragmentActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    private fun RecyclerView.row(id: Int, text: String) = (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(id).text.toString() == text }

    private fun EditText.enter(text: String) {
        requestFocus()
        setText(text)
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    private fun FragmentActivity.open(url: String) {
        findViewById<EditText>(R.id.edt_home_search_bar).enter(url)
        idleUntil { visible(R.id.webview_layout) && shadowOf(shownTab().binding!!.webView).lastLoadedUrl == url }
    }

    /** Lets the screen's transitions (250-300 ms animations that lock the screen meanwhile) end. */
    private fun settle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun homeGridCellOpensTheBrowserWithOneTabAndTheFixedBookmarks() {
        val main = startHome()
        gridCell(main, app.getString(R.string.main_private_browser)).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        var started: Intent? = null
        while (started == null) {
            val next = shadowOf(main).nextStartedActivity ?: break
            if (next.component?.className == MidaFenActivity::class.java.name) started = next
        }

        val browser = startBrowser(started!!)
        assertTrue(browser.visible(R.id.rl_home_layout))
        assertEquals(listOf("Youtube", "Google", "Facebook", "Instagram", "Add More"), browser.list(R.id.rv_bookmark).texts(R.id.tv_title))
    }

    @Test
    fun typedAddressOpensThePageInTheTab() {
        val activity = startBrowser()
        val url = "http://127.0.0.1:8080/page.html"
        activity.open(url)
        assertFalse(activity.visible(R.id.rl_home_layout))
        assertEquals(url, activity.text(R.id.edt_appbar_address_bar))
        // the page's start reaches the tab list
        val webView = activity.shownTab().binding!!.webView
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        assertEquals(url, activity.viewModel().tabs.value!!.single().url)
    }

    @Test
    fun searchTextShowsSuggestionsAndATappedOneIsSearched() {
        val activity = startBrowser()
        val search = activity.findViewById<EditText>(R.id.edt_home_search_bar)
        search.requestFocus()
        search.setText("wea")
        val suggestions = activity.list(R.id.rv_search_result)
        idleUntil { suggestions.childCount == 3 }
        assertTrue(activity.visible(R.id.rv_search_result))
        assertEquals(listOf("weather", "weather today", "weather tomorrow"), suggestions.texts(R.id.tv_search_result))

        suggestions.row(R.id.tv_search_result, "weather today").performClick()
        idleUntil { activity.visible(R.id.webview_layout) }
        assertEquals("https://www.google.com/search?q=weather+today", shadowOf(activity.shownTab().binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun tabsAreAddedSwitchedAndClosed() {
        val activity = startBrowser()
        activity.open("http://127.0.0.1:8080/first")
        val first = activity.shownTab()

        activity.findViewById<View>(R.id.ll_appbar_tab_count).performClick()
        val cards = activity.list(R.id.rv_multi_tab)
        idleUntil { activity.visible(R.id.rl_multi_tab_layout) && cards.childCount == 1 }
        settle()
        activity.findViewById<View>(R.id.iv_add_new_tab).performClick()
        idleUntil { activity.text(R.id.tv_home_tab_count) == "2" && activity.visible(R.id.rl_home_layout) }
        assertEquals(2, activity.tabs().size)
        activity.open("http://127.0.0.1:8080/second")

        // back to the first tab through the switcher
        activity.findViewById<View>(R.id.ll_appbar_tab_count).performClick()
        idleUntil { activity.visible(R.id.rl_multi_tab_layout) && cards.childCount == 2 }
        settle()
        cards.getChildAt(0).performClick()
        idleUntil { !activity.visible(R.id.rl_multi_tab_layout) && !first.isHidden }
        assertEquals("http://127.0.0.1:8080/first", activity.viewModel().selectedTabUrl.value)

        // close the second one
        activity.findViewById<View>(R.id.ll_appbar_tab_count).performClick()
        idleUntil { activity.visible(R.id.rl_multi_tab_layout) && cards.childCount == 2 }
        settle()
        cards.getChildAt(1).findViewById<View>(R.id.close_button).performClick()
        idleUntil { cards.childCount == 1 && activity.tabs().size == 1 }
        assertEquals("1", activity.text(R.id.tv_multi_tab_tab_count))
    }

    @Test
    fun backGoesThroughThePageHistoryThenToTheHomePage() {
        val activity = startBrowser()
        activity.open("http://127.0.0.1:8080/a")
        activity.findViewById<EditText>(R.id.edt_appbar_address_bar).enter("http://127.0.0.1:8080/b")
        val webView = activity.shownTab().binding!!.webView
        idleUntil { shadowOf(webView).lastLoadedUrl == "http://127.0.0.1:8080/b" }
        // the pages the engine would have put in the tab's history
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:8080/a")
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:8080/b")

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.visible(R.id.rl_home_layout) }
        assertFalse(activity.visible(R.id.webview_layout))
    }

    @Test
    fun bookmarkIsAddedOpenedAndRemoved() {
        val activity = startBrowser()
        val grid = activity.list(R.id.rv_bookmark)
        grid.row(R.id.tv_title, "Add More").performClick()
        idleUntil { all(activity.supportFragmentManager).any { it is AddBookmarkDialog } }
        val dialog = all(activity.supportFragmentManager).filterIsInstance<AddBookmarkDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.edt_title).setText("Local")
        dialog.findViewById<EditText>(R.id.edt_link).setText("127.0.0.1:8080/home")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        idleUntil { grid.childCount == 6 }
        assertEquals(listOf("Youtube", "Google", "Facebook", "Instagram", "Local", "Add More"), grid.texts(R.id.tv_title))
        assertEquals("127.0.0.1:8080/home", storedUrls().single())

        grid.row(R.id.tv_title, "Local").performClick()
        idleUntil { activity.visible(R.id.webview_layout) }
        assertEquals("https://127.0.0.1:8080/home", shadowOf(activity.shownTab().binding!!.webView).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.visible(R.id.rl_home_layout) }

        // a long press turns on edit mode, where a tap removes the bookmark
        grid.row(R.id.tv_title, "Local").performLongClick()
        idleUntil { grid.row(R.id.tv_title, "Local").findViewById<View>(R.id.iv_delete).visibility == View.VISIBLE }
        grid.row(R.id.tv_title, "Local").performClick()
        idleUntil { grid.childCount == 5 }
        assertTrue(storedUrls().isEmpty())
    }

    @Test
    fun bookmarkedSiteGetsItsFaviconDownloaded() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        server.createContext("/icon.png") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        runBlocking { DatabaseHelper.instance!!.getMidaFenBookmarkDao().insert(MidaFenBookmarkEntity(0, "Local", "127.0.0.1:8080/home", "")) }
        val activity = startBrowser()
        idleUntil { activity.list(R.id.rv_bookmark).childCount == 6 }
        activity.open("http://127.0.0.1:8080/home")
        val webView = activity.shownTab().binding!!.webView
        shadowOf(webView).webChromeClient.onReceivedTouchIconUrl(webView, "http://127.0.0.1:${server.address.port}/icon.png", false)

        idleUntil { storedFavicons().single().isNotEmpty() }
        val favicon = File(storedFavicons().single())
        assertEquals("127.0.0.1.png", favicon.name)
        assertTrue(favicon.exists())
    }

    @Test
    fun bookmarkNeedsATitleAndAWebAddress() {
        val activity = startBrowser()
        activity.list(R.id.rv_bookmark).row(R.id.tv_title, "Add More").performClick()
        idleUntil { all(activity.supportFragmentManager).any { it is AddBookmarkDialog } }
        val dialog = all(activity.supportFragmentManager).filterIsInstance<AddBookmarkDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.edt_title).setText("Local")
        dialog.requireView().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(app.getString(R.string.private_browser_toast_title_or_link_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        dialog.requireView().findViewById<EditText>(R.id.edt_link).setText("not a link")
        dialog.requireView().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(app.getString(R.string.private_browser_toast_url_invalidate), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        assertTrue(storedUrls().isEmpty())
    }

    @Test
    fun intentLinkThatNoAppTakesOpensItsFallbackPageInTheTab() {
        val activity = startBrowser()
        activity.open("http://127.0.0.1:8080/app")
        val webView = activity.shownTab().binding!!.webView
        val link = "intent://open#Intent;scheme=myapp;package=com.example.other;component=com.example.other/.Inner;" +
            "S.browser_fallback_url=http%3A%2F%2F127.0.0.1%3A8080%2Ffallback;end"
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        assertEquals("http://127.0.0.1:8080/fallback", shadowOf(webView).lastLoadedUrl)
        // nothing was handed to the app the link named
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.none { it.`package` == "com.example.other" || it.component?.packageName == "com.example.other" })
    }

    @Test
    fun cookiesAreClearedWhenTheBrowserCloses() {
        val activity = startBrowser()
        activity.open("http://127.0.0.1:8080/login")
        CookieManager.getInstance().setCookie("http://127.0.0.1:8080/", "session=1")
        assertNotNull(CookieManager.getInstance().getCookie("http://127.0.0.1:8080/"))
        activity.finish()
        controller.pause().stop().destroy()
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1:8080/"))
    }

    @Test
    fun addressTextBecomesTheUrlToLoad() {
        val vm = MidaFenViewModel(app)
        vm.loadUrl("example.com")
        assertEquals("https://example.com", vm.addressInput.value)
        vm.loadUrl("http://example.com/a")
        assertEquals("http://example.com/a", vm.addressInput.value)
        vm.loadUrl("cheap flights & hotels")
        assertEquals("https://www.google.com/search?q=cheap+flights+%26+hotels", vm.addressInput.value)
    }

    @Test
    fun closingTheSelectedTabSelectsItsNeighbourAndAnUnknownTabChangesNothing() {
        val vm = MidaFenViewModel(app)
        vm.selectedTabIndex.observeForever {}
        val first = WebviewFragmentItem("WebviewFragment0", url = "https://www.google.com/")
        val second = WebviewFragmentItem("WebviewFragment1", isSelected = true)
        vm.tabs.value = listOf(first, second)
        vm.selectedUrl.value = second.tag
        vm.selectTab(first)
        assertEquals(0, vm.selectedTabIndex.value)
        assertEquals(listOf(true, false), vm.tabs.value!!.map { it.isSelected })

        vm.closeTab(vm.tabs.value!![0])
        assertEquals(listOf("WebviewFragment1"), vm.tabs.value!!.map { it.tag })
        assertEquals("WebviewFragment1", vm.selectedUrl.value)
        assertEquals(true, vm.tabs.value!![0].isSelected)
        vm.closeTab(first)
        assertEquals(1, vm.tabs.value!!.size)
    }
}
