package com.example.antivirus.applock.clean.functions.tallalia

import android.Manifest
import android.app.AppOpsManager
import android.os.Environment
import android.os.Process
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.permission.AppStateHolder
import com.antivirusmaster.oneboostcleaner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import app.permission.ToastState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.example.antivirus.applock.clean.database.DatabaseHelper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import android.view.View
import sdk.core.awaitOffMain
import sdk.core.idleUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkCleanerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root = Environment.getExternalStorageDirectory()

    private fun file(path: String, dir: File = root) = File(dir, path).apply { parentFile!!.mkdirs(); writeText("junk") }

    @Before
    fun grantStorageAndUsageAccess() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        AppStateHolder.refreshPermissions()
    }

    /** A permission prompt leaves a process-wide watch running (PermissionRequest.beforeRequest); it ends with the test. */
    @After
    fun endPermissionWatch() {
        ToastState.job?.cancel()
        AppStateHolder.isSettingActivityOpen = false
    }

    @Test
    fun scanShowsTheGroupedJunkAndCleaningDeletesTheSelectedFiles() {
        val log = file("Old/app.log")
        val tmp = file("Work/cache.tmp")
        val emptyDir = File(root, "Old/empty").apply { mkdirs() }
        val download = file("setup.bin", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))

        // The grid's junk cleaner cell starts the activity with no extras.
        val activity = Robolectric.buildActivity(MireRiaActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.remove_btn)?.isShown == true }
        val list = (activity.findViewById<TextView>(R.id.remove_btn).parent as android.view.ViewGroup)
            .let { p -> (0 until p.childCount).map { p.getChildAt(it) }.first { it is RecyclerView } as RecyclerView }
        val headers = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.item_junk_result_header_name)?.text?.toString() }
        assertEquals(listOf("Empty folders", "Log and temporary files", "Downloads"), headers)

        // Clean: confirm in the dialog, the progress screen runs and hands over to the done screen.
        activity.findViewById<TextView>(R.id.remove_btn).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is app.dialogs.ConfirmCleanDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it is app.dialogs.ConfirmCleanDialog }
        dialog.requireView().findViewById<TextView>(R.id.dialog_scan_confirm_uninstall_txt).performClick()
        val done = activity.awaitStarted(::isDoneScreen)
        assertEquals(3, done.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0))
        assertFalse(log.exists())
        assertFalse(tmp.exists())
        assertFalse(emptyDir.exists())
        // Downloads are only suggested and stay unless the user selects them.
        assertTrue(download.exists())
    }

    private fun FragmentActivity.dialogView(name: String): View {
        idleUntil { allDialogs().any { it.javaClass.simpleName == name && it.view != null } }
        return allDialogs().first { it.javaClass.simpleName == name }.requireView()
    }

    private fun FragmentActivity.allDialogs(): List<DialogFragment> =
        (supportFragmentManager.fragments + supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<DialogFragment>()

    /** The first intent the activity starts that [match]es; others (e.g. a permission prompt's settings screen) are skipped. */
    private fun FragmentActivity.awaitStarted(match: (android.content.Intent) -> Boolean): android.content.Intent {
        var found: android.content.Intent? = null
        idleUntil {
            found = found ?: generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull(match)
            found != null
        }
        return found!!
    }

    private fun isDoneScreen(intent: android.content.Intent) =
        intent.component?.className == "com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity"

    private fun ignored() = awaitOffMain { DatabaseHelper.instance!!.getIgnoreFileCleanDao().getAll() }.map { it.filePath }

    @Test
    fun aJunkFileAddedToTheIgnoreListLeavesTheResultAndIsTakenOffItAgain() {
        val log = file("Logs/trace.log").apply { writeText("x".repeat(700)) }
        val activity = Robolectric.buildActivity(MireRiaActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.item_junk_result_header_name) != null }

        // Open the group, tap the file, tick "add to ignore list" and confirm.
        (activity.findViewById<TextView>(R.id.item_junk_result_header_name).parent.parent as View).performClick()
        idleUntil { activity.findViewById<View>(R.id.junk_item_view_click) != null }
        activity.findViewById<View>(R.id.junk_item_view_click).performClick()
        val detail = activity.dialogView("JunkDetailDialog")
        assertEquals("trace.log", detail.findViewById<TextView>(R.id.junk_detail_name_txt).text.toString())
        // under 1 KB the size is the byte count itself
        assertEquals("700 B", detail.findViewById<TextView>(R.id.junk_detail_size_txt).text.replace(Regex(" +"), " "))
        detail.findViewById<View>(R.id.junk_detail_ignore_check_img).performClick()
        detail.findViewById<View>(R.id.junk_detail_ok_txt).performClick()
        idleUntil { ignored().isNotEmpty() }
        assertEquals(listOf(log.absolutePath), ignored())
        idleUntil { activity.findViewById<TextView>(R.id.item_junk_result_header_name) == null }

        // The menu's ignore list shows it; selecting it and removing takes it off the list.
        activity.findViewById<View>(R.id.iv_setting).performClick()
        activity.dialogView("SettingMoreDialog").findViewById<View>(R.id.setting_txt).performClick()
        val ignoreList = activity.dialogView("IgnoreListDialog")
        idleUntil { ignoreList.findViewById<TextView>(R.id.junk_ignore_item_name) != null }
        assertEquals("trace.log", ignoreList.findViewById<TextView>(R.id.junk_ignore_item_name).text.toString())
        (ignoreList.findViewById<TextView>(R.id.junk_ignore_item_name).parent as View).performClick()
        idleUntil { ignoreList.findViewById<View>(R.id.junk_ignore_remove_txt).isShown }
        ignoreList.findViewById<View>(R.id.junk_ignore_remove_txt).performClick()
        idleUntil { ignored().isEmpty() }
        assertTrue(log.exists())
    }

    @Test
    fun aSuggestedGroupTickedByItsBoxIsCleanedToo() {
        val download = file("report.bin", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
        val log = file("Old/app.log")
        val activity = Robolectric.buildActivity(MireRiaActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.remove_btn)?.isShown == true }

        // The Downloads header's box selects its whole group.
        val list = (activity.findViewById<TextView>(R.id.remove_btn).parent as android.view.ViewGroup).let { p ->
            (0 until p.childCount).map { p.getChildAt(it) }.first { it is RecyclerView } as RecyclerView
        }
        val downloadsHeader = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_junk_result_header_name)?.text == "Downloads" }
        downloadsHeader.findViewById<View>(R.id.item_junk_result_header_check_img).performClick()

        activity.findViewById<TextView>(R.id.remove_btn).performClick()
        activity.dialogView("ConfirmCleanDialog").findViewById<View>(R.id.dialog_scan_confirm_uninstall_txt).performClick()
        activity.awaitStarted(::isDoneScreen)
        assertFalse(download.exists())
        assertFalse(log.exists())
    }

    @Test
    fun cleaningWithUsageAccessWithdrawnAsksForItInsteadOfCleaning() {
        val log = file("Old/app.log")
        val activity = Robolectric.buildActivity(MireRiaActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.remove_btn)?.isShown == true }
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        AppStateHolder.refreshPermissions()

        while (shadowOf(activity).nextStartedActivity != null) Unit
        activity.findViewById<TextView>(R.id.remove_btn).performClick()
        activity.dialogView("ConfirmCleanDialog").findViewById<View>(R.id.dialog_scan_confirm_uninstall_txt).performClick()
        activity.awaitStarted { it.action == android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS }
        assertTrue(log.exists())
    }

    @Test
    fun withoutUsageAccessTheScanAsksThroughTheGrantDialogThenScansOnceGranted() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        AppStateHolder.refreshPermissions()
        file("Old/app.log")
        val activity = Robolectric.buildActivity(MireRiaActivity::class.java).setup().get()
        val grant = activity.dialogView("GrantPermissionDialog").findViewById<View>(R.id.appmanger_bottom_sheet_continue_btn)
        assertTrue(activity.findViewById<TextView>(R.id.remove_btn)?.isShown != true)

        grantStorageAndUsageAccess()
        grant.performClick()
        idleUntil { activity.findViewById<TextView>(R.id.remove_btn)?.isShown == true }
    }
}
