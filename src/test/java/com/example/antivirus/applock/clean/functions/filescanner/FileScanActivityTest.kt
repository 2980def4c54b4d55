package com.example.antivirus.applock.clean.functions.filescanner

import android.widget.TextView
import com.antivirusmaster.oneboostcleaner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.idleUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileScanActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fileScanShowsEachAppFolderThenOpensTheSuggestionScreenForFileScan() {
        val own = app.getExternalFilesDir("tmp")!!.absolutePath
        File(own.substring(0, own.indexOf(app.packageName)), "com.other.one/files/a.txt")
            .apply { parentFile!!.mkdirs(); writeText("a") }

        val activity = Robolectric.buildActivity(FileScanActivity::class.java).setup().get()
        val path = activity.findViewById<TextView>(R.id.filescanner_scanning_path_txt)
        idleUntil { path.text.isNotEmpty() }
        assertTrue(path.text.endsWith("com.other.one"))

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity", next.component!!.className)
        assertEquals(16, next.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        assertTrue(activity.isFinishing)
    }
}
