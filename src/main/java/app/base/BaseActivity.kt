/*
 * Base for the app's activities. The sealed onCreate locks portrait mode except in
 * ApkRemovalActivity, then calls setupContent and onAfterCreate. dispatchAction routes named
 * actions down fragment trees until a BaseFragment claims one. sendRequestDeleteFiles deletes
 * files directly; on Android 11 and later it falls back to a system delete request and suspends
 * until onActivityResult clears that request's code. A static count shared by every instance
 * decides when allowedPackages is added to or removed from CoreAppLocker.recentlyHandledPackages.
 */
package app.base

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.fileutil.FileAndroidUtil
import app.fileutil.FileUriHelper
import app.lock.manager.CoreAppLocker
import app.navigation.SuggestionLauncher
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.ApkRemovalActivity
import kotlinx.coroutines.delay
import java.io.File

abstract class BaseActivity : AppCompatActivity(), SuggestionLauncher {
    /**
     * Request codes of delete prompts still waiting for onActivityResult; sendRequestDeleteFiles
     * polls this set for its own code.
     */
    private val pendingRequestCodes = HashSet<Int>()
    /**
     * Each delete request takes the next value (2000, 2001, ...), so requests from one activity
     * get distinct codes.
     */
    private var nextRequestCode = 2000

    companion object {
        /**
         * Shared by all BaseActivity instances: the number of them currently between onStart and
         * onStop.
         */
        private var startedCount = 0
        val allowedPackages = setOf(
            "com.android.settings",
            "com.google.android.packageinstaller",
            "com.google.android.permissioncontroller"
        )
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the closing screen uses screen_slide_down and the screen
        // below uses screen_no_transation.
        overridePendingTransition(
            R.anim.screen_no_transation,
            R.anim.screen_slide_down
        )
    }


    /**
     * Depth-first: a BaseFragment that returns true stops the walk into its own children, but its
     * siblings still get the action from the caller's loop. Any other fragment passes the action
     * on to its child fragments.
     */
    fun dispatchAction(
        fragment: Fragment, action: String, data: Any?
    ) {
        if (fragment is BaseFragment) {
            if (fragment.dispatchAction(action, data)) {
                return
            }
        }
        fragment.childFragmentManager.fragments.forEach { dispatchAction(it, action, data) }
    }

    suspend fun sendRequestDeleteFiles(
        filesPath: List<String>
    ): Boolean {
        // Below Android 11, each path goes to FileAndroidUtil.deleteFile. Any exception stops the
        // loop and returns false; otherwise the result is true without checking the files again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return try {
                filesPath.forEach {
                    FileAndroidUtil.deleteFile(it, applicationContext)
                }
                true
            } catch (e: Exception) {
                false
            }
        }
        val filesNotRemoved = arrayListOf<String>()
        // Direct deletion is tried first; only the paths it fails on need a MediaStore URI and the
        // user's consent.
        filesPath.forEach { filePath ->
            if (!File(filePath).delete()) {
                filesNotRemoved.add(filePath)
            }
        }
        if (filesNotRemoved.isEmpty()) return true
        // Looks up each remaining path by its DATA column in the external files table, newest
        // first. A null cursor adds null, which filterNotNull later drops.
        val urisToModify = ArrayList<Uri?>(filesNotRemoved.size).apply {
            filesNotRemoved.forEach { filePath ->
                add(
                    contentResolver.query(
                        MediaStore.Files.getContentUri("external"),
                        arrayOf(
                            MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.MEDIA_TYPE,
                        ),
                        "${MediaStore.Files.FileColumns.DATA} = ?",
                        arrayOf(filePath),
                        "${MediaStore.Files.FileColumns.DATE_MODIFIED} desc"
                    )?.let { cursor ->
                        try {
                            cursor.moveToFirst()
                            // With no matching row, moveToFirst leaves the cursor after the last
                            // row, so the path is inserted to get a URI for it.
                            if (cursor.isAfterLast) {
                                contentResolver.insert(
                                    MediaStore.Files.getContentUri("external"),
                                    ContentValues().apply {
                                        put(MediaStore.Files.FileColumns.DATA, filePath)
                                    },
                                )
                            } else {
                                val id = cursor.getLong(
                                    cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
                                )
                                // Image, audio and video rows map to their own media collection
                                // with the same id. Any other media type is inserted into the
                                // files table instead.
                                when (cursor.getInt(
                                    cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
                                )) {
                                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                                        ContentUris.withAppendedId(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            id
                                        )
                                    }

                                    MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> {
                                        ContentUris.withAppendedId(
                                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                                        )
                                    }

                                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                                        ContentUris.withAppendedId(
                                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                                        )
                                    }

                                    else -> {
                                        contentResolver.insert(
                                            MediaStore.Files.getContentUri("external"),
                                            ContentValues().apply {
                                                put(MediaStore.Files.FileColumns.DATA, filePath)
                                            },
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // If reading the cursor throws, FileUriHelper supplies this path's URI
                            // instead.
                            FileUriHelper.getUriForPath(filePath, this@BaseActivity)
                        } finally {
                            cursor.close()
                        }
                    },
                )

            }
        }.filterNotNull()
        val requestCode = nextRequestCode++
        pendingRequestCodes.add(requestCode)
        try {
            // If building or launching the system delete prompt throws, the method returns false
            // without waiting.
            val deleteIntent = MediaStore.createDeleteRequest(contentResolver, urisToModify)
            this@BaseActivity.startIntentSenderForResult(deleteIntent.intentSender, requestCode, null, 0, 0, 0)
        } catch (ignore: Exception) {
            return false
        }
        return try {
            // Suspends in 500 ms steps until onActivityResult removes this code, whatever the user
            // chose in the prompt.
            while (pendingRequestCodes.contains(requestCode)) {
                delay(500)
            }
            var isSuccess = true
            // Success means none of the original paths still exists, including the ones deleted
            // directly above.
            filesPath.forEach {
                if (File(it).exists()) {
                    isSuccess = false
                    return@forEach
                }
            }
            isSuccess
        } catch (ignore: Exception) {
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Removing the code lets the matching sendRequestDeleteFiles call stop polling; codes that
        // are not in the set have no effect.
        pendingRequestCodes.remove(requestCode)
    }

    // ---------------------- це обов'язковий для заповнення

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is set before setupContent builds the content, and onAfterCreate runs only
        // after it.
        if (!isApkRemovalActivity()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setupContent(savedInstanceState)
        onAfterCreate()
    }

    /**
     * Hook called once setupContent has returned; empty by default.
     */
    open fun onAfterCreate() {

    }

    /**
     * Subclasses build their content here, because onCreate is final.
     */
    abstract fun setupContent(savedInstanceState: Bundle?)
    // ---------------------- кінець обов'язкового

    override fun onResume() {
        // After super.onResume, ON_RESUME is also sent straight to the lifecycle; the cast needs
        // that lifecycle to be a LifecycleRegistry.
        super.onResume()
        (lifecycle as LifecycleRegistry)
            .handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Open so a subclass can also skip the portrait lock.
     */
    open fun isApkRemovalActivity(): Boolean {
        return this is ApkRemovalActivity
    }

    override fun onStart() {
        super.onStart()
        startedCount++
        CoreAppLocker.recentlyHandledPackages.addAll(allowedPackages)
    }

    override fun onStop() {
        super.onStop()
        // Clamped at zero. With two activities started the count is 2, and stopping one leaves 1
        // so the packages stay; only the last stop removes them.
        startedCount = maxOf(startedCount - 1, 0)
        if (startedCount == 0) {
            CoreAppLocker.recentlyHandledPackages.removeAll(allowedPackages)
        }
    }
}
