package com.example.antivirus.applock.clean.functions.filescanner

import android.widget.TextView
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity
import com.example.antivirus.applock.clean.ui.filescanner.CircleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import com.example.antivirus.applock.clean.doneScreenCard
import sdk.core.awaitStarted
import sdk.core.idleUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileScanActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The virus scan's done screen, its File Scan card: the scan walks each app folder, then the done screen for file scan. */
    @Test
    fun doneScreensFileScanCardScansEachAppFolderThenOpensTheSuggestionScreenForFileScan() {
        // As on a device, a resource that is no image decodes to null (the circle's icon must be one).
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val own = app.getExternalFilesDir("tmp")!!.absolutePath
        val root = File(own.substring(0, own.indexOf(app.packageName)))
        for (name in listOf("com.other.one/files/a.txt", "com.other.one/files/b.txt", "com.other.two/c.txt"))
            File(root, name).apply { parentFile!!.mkdirs(); writeText("a") }

        val (done, card) = doneScreenCard(1, app.getString(R.string.main_file_scan))
        card.performClick()
        val open = shadowOf(done).awaitStarted { it.component?.className == FileScanActivity::class.java.name }

        val activity = Robolectric.buildActivity(FileScanActivity::class.java, open).setup().get()
        val circle = activity.findViewById<CircleView>(R.id.filescanner_scanning_circle)
        assertTrue(circle.icon.width > 0)
        val path = activity.findViewById<TextView>(R.id.filescanner_scanning_path_txt)
        val paths = HashSet<String>()
        idleUntil { if (path.text.isNotEmpty()) paths.add(path.text.toString().substringAfterLast('/')); paths.size == 2 }
        assertEquals(setOf("com.other.one", "com.other.two"), paths)
        idleUntil { circle.percentText == "100%" }

        val next = shadowOf(activity).awaitStarted { it.component?.className == SuggestionActivity::class.java.name }
        assertEquals(16, next.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        assertTrue(activity.isFinishing)
    }
}
