package app.bigfile

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.bigfilecleaner.BigFileActivity
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomMediaLayoutItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.idleUntil

/** Big file cleaner from the grid: the scan fills each category card and the storage summary. */
@RunWith(RobolectricTestRunner::class)
class BigFileCleanerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startScreen(): BigFileActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the grid cell and the suggestion start the activity by its class
        return Robolectric.buildActivity(BigFileActivity::class.java, Intent(app, BigFileActivity::class.java)).setup().get()
    }

    @Test
    fun scanFillsTheCategoriesAndTheStorageSummary() {
        val activity = startScreen()
        val photos = activity.findViewById<CustomMediaLayoutItem>(R.id.bigfile_screen_card_photo)
        idleUntil { photos.loadingView.visibility == View.GONE }
        // no photo of 2 MB or more on this device: the card says so
        assertEquals(View.VISIBLE, photos.emptyFileView.visibility)
        assertEquals(View.GONE, photos.imageParent.visibility)
        val total = activity.findViewById<TextView>(R.id.bigfile_screen_info_size_freesize_storage)
        idleUntil { total.text.endsWith("B") }
        val freePercent = activity.findViewById<TextView>(R.id.bigfile_screen_percent_freesize_txt)
        idleUntil { freePercent.text.matches(Regex("\\(\\d+%\\)")) && freePercent.text != "(0%)" }
        assertTrue(activity.findViewById<TextView>(R.id.bigfile_screen_info_size_freesize).text.isNotEmpty())
    }
}
