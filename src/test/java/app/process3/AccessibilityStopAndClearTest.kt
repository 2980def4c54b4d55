package app.process3

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.accessibility.NodeFinderHolder
import app.accessibility.SettingsNodeFinder
import app.accessibility2.SettingsCacheNodeFinder
import app.process2.AppProcessInfo
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService.ServiceMode
import com.example.processmanager.CacheStatus
import com.example.processmanager.ForceStopStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityNodeInfo
import org.robolectric.shadows.ShadowAccessibilityRecord
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Force stop and clear cache: CoreProcessManager opens Settings, the accessibility service presses its buttons. */
@RunWith(RobolectricTestRunner::class)
class AccessibilityStopAndClearTest {
    private lateinit var service: AppLockAccessibilityService
    private val target = AppProcessInfo("com.example.target", "Target")

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // as MyApplication does
        NodeFinderHolder.finder = SettingsNodeFinder(context)
        app.accessibility2.NodeFinderHolder.nodeFinder = SettingsCacheNodeFinder(context)
        CoreProcessManager.appContext = context
        service = Robolectric.setupService(AppLockAccessibilityService::class.java)
    }

    private fun node(id: String? = null, text: String? = null, vararg children: AccessibilityNodeInfo) =
        AccessibilityNodeInfo.obtain().apply {
            viewIdResourceName = id
            this.text = text
            isEnabled = true
            isClickable = true
            children.forEach { Shadow.extract<ShadowAccessibilityNodeInfo>(this).addChild(it) }
        }

    private fun windowEvent(className: String, root: AccessibilityNodeInfo) =
        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            this.className = className
            Shadow.extract<ShadowAccessibilityRecord>(this).setSourceNode(root)
        }

    private fun clicked(node: AccessibilityNodeInfo) =
        Shadow.extract<ShadowAccessibilityNodeInfo>(node).performedActions.contains(AccessibilityNodeInfo.ACTION_CLICK)

    @Test
    fun killAppPressesForceStopThenOk() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppLockAccessibilityService.setMode(ServiceMode.FORCE_STOP)
        var finished = false
        CoroutineScope(Dispatchers.Main).launch {
            CoreProcessManager.killApp(target, activity)
            finished = true
        }
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.action)
        assertEquals("package:com.example.target", started.intent.dataString)
        assertEquals(100, started.requestCode)

        val forceStop = node("com.android.settings:id/force_stop_button", "Force stop")
        val uninstall = node("com.android.settings:id/button2", "Uninstall")
        service.onAccessibilityEvent(windowEvent(
            "com.android.settings.applications.InstalledAppDetailsTop", node(null, null, uninstall, forceStop)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked(forceStop))
        assertTrue(!clicked(uninstall))
        assertEquals(ForceStopStep.WAITING_FOR_SHOW_CONFIRM_DIALOG, CoreProcessManager.forceKillLiveData.value!!.status)

        val ok = node("android:id/button1", "OK")
        val cancel = node("android:id/button2", "Cancel")
        service.onAccessibilityEvent(windowEvent("android.app.AlertDialog", node(null, null, cancel, ok)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked(ok))
        assertEquals(ForceStopStep.DONE, CoreProcessManager.forceKillLiveData.value!!.status)

        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(finished)
    }

    @Test
    fun secondKillAppOfTheSameAppWaitsForTheButtonsAgain() {
        // an earlier force stop of the target went through to the end
        CoreProcessManager.forceKillLiveData.value = ForceProcessInfo(target.pkgName, ForceStopStep.DONE)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var finished = false
        CoroutineScope(Dispatchers.Main).launch {
            CoreProcessManager.killApp(target, activity)
            finished = true
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!finished)
        assertEquals(ForceStopStep.WAITING_FOR_CLICKED_ON_FORCE_BUTTON, CoreProcessManager.forceKillLiveData.value!!.status)
        CoreProcessManager.forceKillLiveData.value = ForceProcessInfo(target.pkgName, ForceStopStep.DONE)
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(finished)
    }

    @Test
    fun clearCacheOpensStorageThenPressesClearCache() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppLockAccessibilityService.setMode(ServiceMode.CLEAR_CACHE_MEMORY)
        var finished = false
        CoroutineScope(Dispatchers.Main).launch {
            CoreProcessManager.clearCache(activity, target)
            finished = true
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // app-details screen: the inline clear-cache button of older Settings ends the flow at once
        val clearCache = node("com.android.settings:id/clear_cache_button", "Clear cache")
        service.onAccessibilityEvent(windowEvent(
            "com.android.settings.applications.InstalledAppDetails", node(null, null, clearCache)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked(clearCache))
        assertEquals(CacheStatus.DONE, CoreProcessManager.clearCacheLiveData.value!!.cacheStatus)
        assertEquals(ServiceMode.NONE, AppLockAccessibilityService.mode)
        assertTrue(shadowOf(service).globalActionsPerformed.contains(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK))

        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(finished)
    }

    @Test
    fun storageScreenClearCacheButtonFinishesWaitingFlow() {
        AppLockAccessibilityService.setMode(ServiceMode.CLEAR_CACHE_MEMORY)
        CoreProcessManager.clearCacheLiveData.value =
            ClearCacheInfo(target.pkgName, CacheStatus.WAITING_FOR_CLICKED_ON_CLEAR_CACHE_BUTTON)
        val clearStorage = node("com.android.settings:id/button1", "Clear storage")
        val clearCache = node("com.android.settings:id/button2", "Clear cache")
        service.onAccessibilityEvent(windowEvent("com.android.settings.SubSettings", node(null, null, clearStorage, clearCache)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked(clearCache))
        assertTrue(!clicked(clearStorage))
        assertEquals(CacheStatus.DONE, CoreProcessManager.clearCacheLiveData.value!!.cacheStatus)
    }

    @Test
    fun noneModeAndUnknownScreensPressNothing() {
        CoreProcessManager.forceKillLiveData.value =
            ForceProcessInfo(target.pkgName, ForceStopStep.WAITING_FOR_CLICKED_ON_FORCE_BUTTON)
        val forceStop = node("com.android.settings:id/force_stop_button", "Force stop")
        AppLockAccessibilityService.setMode(ServiceMode.NONE)
        service.onAccessibilityEvent(windowEvent(
            "com.android.settings.applications.InstalledAppDetailsTop", node(null, null, forceStop)))
        // a dialog before Force stop was pressed is left alone
        AppLockAccessibilityService.setMode(ServiceMode.FORCE_STOP)
        val ok = node("android:id/button1", "OK")
        service.onAccessibilityEvent(windowEvent("android.app.AlertDialog", node(null, null, ok)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!clicked(forceStop))
        assertTrue(!clicked(ok))
        assertEquals(ForceStopStep.WAITING_FOR_CLICKED_ON_FORCE_BUTTON, CoreProcessManager.forceKillLiveData.value!!.status)
    }
}
