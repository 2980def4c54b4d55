package app.privelio

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ConfirmDialogFragment
import kotlinx.coroutines.runBlocking
import androidx.room.Room
import app.permission.AppStateHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper
import com.example.antivirus.applock.clean.functions.privelio.DuplicateFileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.idleUntil
import java.io.File

/** Duplicate photos from the grid: similar photos are grouped; select all marks all but the best, which are deleted on confirm. */
@RunWith(RobolectricTestRunner::class)
class DuplicatePhotosTest {
    private val app = RuntimeEnvironment.getApplication()

    /** MediaStore as the device would answer it: the three photos of the camera folder. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID))
            photos.forEachIndexed { i, photo ->
                if (uri.path.orEmpty().contains("images") && photo.exists()) cursor.addRow(projection!!.map {
                    when (it) {
                        MediaStore.MediaColumns._ID -> i + 1L
                        MediaStore.MediaColumns.DATA -> photo.path
                        MediaStore.MediaColumns.DATE_MODIFIED -> 1_700_000_000L - i
                        MediaStore.MediaColumns.SIZE -> photo.length()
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
        val photos: List<File> get() = (1..3).map { File(Environment.getExternalStorageDirectory(), "DCIM/beach$it.png") }
    }

    @Before
    fun setUp() {
        DatabaseHelper.instance = Room.inMemoryDatabaseBuilder(app, DatabaseHelper::class.java).allowMainThreadQueries().build()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStateHolder.appContext = app
        AppStateHolder.refreshPermissions()
        // three shots of the same scene
        photos.forEach { photo ->
            photo.parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 120, 200)) }
            photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
    }

    private fun confirmDialog(activity: DuplicateFileActivity): ConfirmDialogFragment? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<ConfirmDialogFragment>().firstOrNull { it.dialog?.isShowing == true }
    }

    @Test
    fun similarPhotosAreGroupedAndAllButTheBestAreDeleted() {
        val activity = Robolectric.buildActivity(DuplicateFileActivity::class.java, Intent(app, DuplicateFileActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.duplicate_list_rv)
        idleUntil { list.childCount >= 2 }
        val selected = { activity.findViewById<TextView>(R.id.header_duplicate_count_selected).text.toString() }
        assertEquals("0", selected())
        // "select all" pre-selects every photo of a group but the best one
        activity.findViewById<View>(R.id.checkall_img).performClick()
        idleUntil { selected() == "2" }
        assertEquals("2", activity.findViewById<TextView>(R.id.header_duplicate_count_selected).text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.header_duplicate_count_total).text.toString())
        // the image data of each photo is kept for the next scan
        assertEquals(3, runBlocking { DatabaseHelper.instance!!.getImageStructDao().getAll() }.size)

        val delete = activity.findViewById<View>(R.id.btn_delete_photo_button)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        idleUntil { confirmDialog(activity) != null }
        (confirmDialog(activity)!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { photos.count { it.exists() } == 1 }
        assertEquals(1, photos.count { it.exists() })
        assertTrue(photos[0].exists() || photos[1].exists() || photos[2].exists())
        assertFalse(photos.all { it.exists() })
    }
}
