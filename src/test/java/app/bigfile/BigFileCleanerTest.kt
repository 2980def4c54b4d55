package app.bigfile

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bigfile.dialog.BigFileConfirmDialog
import app.bigfile.dialog.BigFileVideoDialog
import com.example.antivirus.applock.clean.functions.appmanager.AppManagerActivity
import app.permission.AppStateHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.bigfilecleaner.BigFileActivity
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListDocumentsScreen
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListPhotosScreen
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomMediaLayoutItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StorageVolumeBuilder
import sdk.core.idleUntil
import java.io.File

/** Big file cleaner from the grid: the scan fills each category, a list shows its files, deleting removes them. */
@RunWith(RobolectricTestRunner::class)
class BigFileCleanerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** MediaStore as the device would answer it: the photos and documents on storage, of 3 MB each (or larger if written so), nothing else. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID))
            val listed = if (uri.path.orEmpty().contains("images")) photos else if (uri.path.orEmpty().endsWith("/file")) documents else emptyList()
            listed.filter { it.exists() }.forEachIndexed { i, photo ->
                cursor.addRow(projection!!.map {
                    when (it) {
                        MediaStore.MediaColumns._ID -> 7L + i
                        MediaStore.MediaColumns.DATA -> photo.path
                        MediaStore.MediaColumns.DATE_MODIFIED -> 1_700_000_000L
                        MediaStore.MediaColumns.SIZE -> maxOf(photo.length(), 3_000_000L)
                        else -> null
                    }
                })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        val photo: File get() = File(Environment.getExternalStorageDirectory(), "DCIM/holiday.jpg")
        val photos: List<File> get() = listOf(photo, File(Environment.getExternalStorageDirectory(), "Pictures/holiday.jpg"))
        val documents: List<File> get() = listOf("report.pdf", "notes.pdf").map { File(Environment.getExternalStorageDirectory(), "Documents/$it") }
    }

    private fun startScreen(): BigFileActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the grid cell and the suggestion start the activity by its class
        return Robolectric.buildActivity(BigFileActivity::class.java, Intent(app, BigFileActivity::class.java)).setup().get()
    }

    private inline fun <reified T : Fragment> BigFileActivity.shown(): T? =
        (supportFragmentManager.fragments + supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<T>().firstOrNull { it.isResumed }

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

    private fun mountStorageWith(files: List<File>) {
        files.forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(64)) }
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // the device's shared storage, mounted, which MediaStore lists as its primary volume
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build())
    }

    @Test
    fun photoListShowsDetailsAndDeletesTheSelectedPhoto() {
        mountStorageWith(listOf(photo))
        val activity = startScreen()
        val card = activity.findViewById<CustomMediaLayoutItem>(R.id.bigfile_screen_card_photo)
        idleUntil { card.sizeView.text.isNotEmpty() }
        assertEquals("3 MB", card.sizeView.text.toString())
        // one photo: its thumbnail slot shows, the other slots stay hidden
        assertEquals(View.VISIBLE, card.firstPreview.visibility)
        assertEquals(View.INVISIBLE, card.secondPreview.visibility)

        card.performClick()
        idleUntil { activity.shown<BigFileListPhotosScreen>() != null }
        val screen = activity.shown<BigFileListPhotosScreen>()!!
        val list = screen.requireView().findViewById<RecyclerView>(R.id.bigfile_list_rv)
        idleUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("holiday.jpg", row.findViewById<TextView>(R.id.bigfile_item_name_file).text.toString())
        assertEquals("3 MB", row.findViewById<TextView>(R.id.bigfile_item_size_file).text.toString())

        // the row opens the details
        row.performClick()
        idleUntil { activity.shown<BigFileVideoDialog>() != null }
        val details = activity.shown<BigFileVideoDialog>()!!.requireView()
        assertEquals("holiday.jpg", details.findViewById<TextView>(R.id.bigfile_dialog_videofile_name).text.toString())
        assertEquals(photo.path, details.findViewById<TextView>(R.id.bigfile_dialog_videofile_path).text.toString())
        details.findViewById<View>(R.id.bigfile_dialog_videofile_cancel).performClick()

        // the checkbox selects it and the delete button counts it
        val delete = screen.requireView().findViewById<TextView>(R.id.bigfile_list_delete_btn)
        assertFalse(delete.isEnabled)
        list.getChildAt(0).findViewById<View>(R.id.bigfile_item_select_img).performClick()
        idleUntil { delete.isEnabled }
        assertEquals("DELETE (3 MB)", delete.text.toString())
        delete.performClick()
        idleUntil { activity.shown<BigFileConfirmDialog>() != null }
        activity.shown<BigFileConfirmDialog>()!!.requireView().findViewById<View>(R.id.bigfile_delete_confirm_delete).performClick()

        idleUntil { !photo.exists() && list.adapter!!.itemCount == 0 }
        assertFalse(photo.exists())
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.empty_image).visibility)
    }

    @Test
    fun photosOfTheSameNameInTwoFoldersStayListedAfterASortChange() {
        mountStorageWith(photos)
        val activity = startScreen()
        val card = activity.findViewById<CustomMediaLayoutItem>(R.id.bigfile_screen_card_photo)
        idleUntil { card.sizeView.text.isNotEmpty() }
        card.performClick()
        idleUntil { activity.shown<BigFileListPhotosScreen>()?.viewModel1?.files?.value?.size == 2 }
        val screen = activity.shown<BigFileListPhotosScreen>()!!
        val before = screen.viewModel1.files.value
        screen.requireView().findViewById<View>(R.id.order_by_button).performClick()
        idleUntil { screen.viewModel1.files.value !== before }
        assertEquals(photos.map { it.path }.toSet(), screen.viewModel1.files.value!!.map { it.mediaFile.path }.toSet())
    }

    @Test
    fun aDocumentThatGrewShowsItsNewSizeOnceTheListReloads() {
        mountStorageWith(documents)
        val activity = startScreen()
        val card = activity.findViewById<CustomMediaLayoutItem>(R.id.bigfile_screen_card_document)
        idleUntil { card.sizeView.text.isNotEmpty() }
        card.performClick()
        idleUntil { activity.shown<BigFileListDocumentsScreen>() != null }
        val screen = activity.shown<BigFileListDocumentsScreen>()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.bigfile_list_rv)
        idleUntil { list.childCount == 2 }
        fun row(name: String) = list.children.first { it.findViewById<TextView>(R.id.bigfile_item_name_file).text == name }
        assertEquals("3 MB", row("notes.pdf").findViewById<TextView>(R.id.bigfile_item_size_file).text.toString())
        // the notes grow to 5 MB; deleting the report reloads the list from MediaStore
        documents[1].writeBytes(ByteArray(5_000_000))
        row("report.pdf").findViewById<View>(R.id.bigfile_item_select_img).performClick()
        val delete = screen.findViewById<TextView>(R.id.bigfile_list_delete_btn)
        idleUntil { delete.isEnabled }
        delete.performClick()
        idleUntil { activity.shown<BigFileConfirmDialog>() != null }
        activity.shown<BigFileConfirmDialog>()!!.requireView().findViewById<View>(R.id.bigfile_delete_confirm_delete).performClick()
        idleUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertEquals("5 MB", row("notes.pdf").findViewById<TextView>(R.id.bigfile_item_size_file).text.toString())
    }

    @Test
    fun heavyAppsOpenTheAppManagerOnceUsageAccessIsGranted() {
        val activity = startScreen()
        assertTrue(AppStateHolder.isStageAReady())
        val card = activity.findViewById<View>(R.id.bigfile_screen_card_heavy_app)
        idleUntil { card.hasOnClickListeners() }
        card.performClick()
        // MyApplication's own start may open screens too; take the intents in order
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val manager = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == AppManagerActivity::class.java.name }
        assertEquals(100, manager.getIntExtra("KEY_GO_TO_APP_MANAGER_FORM_BIG_FILE", 0))
    }
}
