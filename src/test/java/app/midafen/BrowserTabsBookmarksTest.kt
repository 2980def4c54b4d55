package app.midafen

import android.os.Looper
import androidx.room.Room
import app.database.MidaFenBookmarkEntity
import app.midafen.viewmodel.MidaFenViewModel
import com.example.antivirus.applock.clean.database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Private browser: address-bar input, tab selection and closing, fixed and stored bookmarks. */
@RunWith(RobolectricTestRunner::class)
class BrowserTabsBookmarksTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DatabaseHelper.instance = Room.databaseBuilder(context, DatabaseHelper::class.java, "super_antivirus_db").build()
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
    }

    @Test
    fun addressBarTurnsTextIntoTheUrlToLoad() {
        val vm = MidaFenViewModel(context)
        vm.loadUrl("example.com")
        assertEquals("https://example.com", vm.addressInput.value)
        vm.loadUrl("http://example.com/a")
        assertEquals("http://example.com/a", vm.addressInput.value)
        vm.loadUrl("cheap flights & hotels")
        assertEquals("https://www.google.com/search?q=cheap+flights+%26+hotels", vm.addressInput.value)
    }

    @Test
    fun tabsAreOpenedSelectedAndClosed() {
        val vm = MidaFenViewModel(context)
        vm.selectedTabIndex.observeForever {}
        vm.addNewTab()
        vm.addNewTab()
        assertEquals("WebviewFragment1", vm.newTabEvent.value)
        // each new tab's fragment registers itself like this (WebviewFragment.onSetup)
        val first = WebviewFragmentItem("WebviewFragment0", url = "https://www.google.com/")
        val second = WebviewFragmentItem("WebviewFragment1", isSelected = true)
        vm.tabs.value = listOf(first, second)
        vm.selectedUrl.value = second.tag

        vm.selectTab(first)
        assertEquals(0, vm.selectedTabIndex.value)
        assertEquals(listOf(true, false), vm.tabs.value!!.map { it.isSelected })
        assertEquals("WebviewFragment0", vm.openUrlEvent.value)

        vm.closeTab(vm.tabs.value!![0])
        assertEquals(listOf("WebviewFragment1"), vm.tabs.value!!.map { it.tag })
        assertEquals("WebviewFragment1", vm.selectedUrl.value)
        assertEquals(true, vm.tabs.value!![0].isSelected)
        // a tab no longer in the list changes nothing
        vm.closeTab(first)
        assertEquals(1, vm.tabs.value!!.size)
    }

    @Test
    fun fixedBookmarksComeFirstThenStoredOnesThenAddMore() {
        runBlocking { DatabaseHelper.instance!!.getMidaFenBookmarkDao().insert(MidaFenBookmarkEntity(0, "News", "https://news.example.org/", "")) }
        val vm = MidaFenViewModel(context)
        vm.displayBookmarks.observeForever {}
        repeat(300) {
            if (vm.displayBookmarks.value != null) return@repeat
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertEquals(listOf("Youtube", "Google", "Facebook", "Instagram", "News", "Add More"),
            vm.displayBookmarks.value!!.map { it.midaFenBookmarkItem.title })
    }
}
