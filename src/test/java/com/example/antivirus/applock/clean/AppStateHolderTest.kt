package com.example.antivirus.applock.clean

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import org.robolectric.RuntimeEnvironment
import app.imagecache.PreferencesHolder
import app.permission.AppPermissions
import app.permission.AppStateHolder
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStateHolderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun snapshotAsAtStart() {
        // what MyApplication does first in the main process
        PreferencesHolder.preferences = app.getSharedPreferences("super_antivirus_pref", Context.MODE_PRIVATE)
        AppStateHolder.appContext = app
        AppStateHolder.appPermission = AppPermissions().also { it.refreshStates(app) }
        AppStateHolder.appPermissionLiveData.value = AppStateHolder.appPermission
    }

    /** Granting storage makes stage B ready; the change is stored and published. */
    @Test
    fun refreshStoresAndPublishesAChange() {
        assertFalse(AppStateHolder.isStageBReady())
        var published = 0
        AppStateHolder.appPermissionLiveData.observeForever { published++ }
        published = 0

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStateHolder.refreshPermissions()

        assertTrue(AppStateHolder.isStageBReady())
        assertEquals(1, published)
        val saved = PreferencesHolder.preferences.getString("APP_PERMISSION_PREFERENCE_KEY", null)
        assertTrue(Gson().fromJson(saved, AppPermissions::class.java).isStorageWriteGranted)
    }

    /** Nothing changed: nothing is written or published. */
    @Test
    fun refreshWithoutChangeDoesNothing() {
        PreferencesHolder.preferences.edit().clear().commit()
        AppStateHolder.refreshPermissions()
        assertNull(PreferencesHolder.preferences.getString("APP_PERMISSION_PREFERENCE_KEY", null))
    }

    /** Stage A is usage access; app lock needs usage access and the overlay. */
    @Test
    fun stagesFollowTheirPermissions() {
        val appOps = app.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        AppStateHolder.refreshPermissions()
        assertFalse(AppStateHolder.isStageAReady())

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        AppStateHolder.refreshPermissions()
        assertTrue(AppStateHolder.isStageAReady())
        assertFalse(AppStateHolder.isAppLockReady())

        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        AppStateHolder.refreshPermissions()
        assertTrue(AppStateHolder.isAppLockReady())
    }
}
