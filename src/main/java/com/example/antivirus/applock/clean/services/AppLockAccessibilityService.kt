package com.example.antivirus.applock.clean.services

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.os.RemoteException
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.example.processmanager.CacheStatus
import com.example.processmanager.ForceStopStep
import app.accessibility.NodeFinderHolder
import app.process3.ClearCacheInfo
import app.process3.CoreProcessManager
import app.process3.ForceProcessInfo
import app.process3.WindowCloseListener
import app.clear.rules.ClearDataRules

/**
 * Drives the system Settings screens on the user's behalf, either force-stopping or clearing the
 * cache of the package held in the matching CoreProcessManager LiveData. The companion mode
 * selects the flow, and NONE ignores every event.
 */
class AppLockAccessibilityService : AccessibilityService(), WindowCloseListener {

    enum class ServiceMode {
        NONE, CLEAR_CACHE_MEMORY, FORCE_STOP
    }

    companion object {

        @JvmField
        var mode: ServiceMode = ServiceMode.NONE

        @JvmField
        val instance: AppLockAccessibilityService? = null

        /**
         * Writes the shared companion field, so the mode applies to whatever instance is receiving
         * events.
         */
        fun setMode(mode: ServiceMode) {
            AppLockAccessibilityService.mode = mode
        }
    }

    override fun closeWindow() {
        try {
            performGlobalAction(GLOBAL_ACTION_BACK)
            Log.e("JDOE", "onFinishWindow: ${performGlobalAction(GLOBAL_ACTION_BACK)}", )

        } catch (e: RemoteException) {
        }
    }

    fun resetMode() {
        setMode(ServiceMode.NONE)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        event ?: return
        // Refreshes the source node so enabled and clickable checks below use the current state of
        // the window.
        event.source?.refresh()

        if (mode == ServiceMode.FORCE_STOP) {
            // A null value means no force-stop request is pending, so the event is dropped.
            CoreProcessManager.forceKillLiveData.value?.let { forceStopInfo ->
                val eventType = event.eventType
                if (AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED == eventType) {
                    if (ClearDataRules.appDetailsActivities.contains(event.className?.toString())
                        && event.source != null
                    ) {
                        event.source?.let { sourceNode ->
                            val forceStopBtn = NodeFinderHolder.finder?.findFallback(sourceNode)
                            // The step only advances when the click succeeds. Otherwise the status
                            // is unchanged and a later details-screen event can try again.
                            if (forceStopBtn?.performAction(AccessibilityNodeInfo.ACTION_CLICK) == true) {
                                CoreProcessManager.forceKillLiveData.postValue(
                                    ForceProcessInfo(
                                        forceStopInfo.pkgName,
                                        ForceStopStep.WAITING_FOR_SHOW_CONFIRM_DIALOG
                                    )
                                )
                            }
                        }

                    } else if (ClearDataRules.dialogClassNames.contains(event.className?.toString())
                        || AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED == eventType
                    ) {
                        // OK is only clicked after the force-stop button was pressed, so a dialog
                        // seen before that is left alone.
                        if (forceStopInfo.status === ForceStopStep.WAITING_FOR_SHOW_CONFIRM_DIALOG && event.source != null) {
                            event.source?.let { sourceNode ->
                                val okBtn = NodeFinderHolder.finder?.findPrimary(sourceNode)
                                if (okBtn?.isEnabled == true && okBtn.isClickable) {
                                    if (okBtn.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                                        CoreProcessManager.forceKillLiveData.postValue(
                                            ForceProcessInfo(forceStopInfo.pkgName, ForceStopStep.DONE)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }

        } else if (mode == ServiceMode.CLEAR_CACHE_MEMORY && event.source != null) {

            val resources = resources
            val eventType = event.eventType

            // postValue applies later on the main thread, so an event arriving right after a step
            // change can still read the previous status here.
            CoreProcessManager.clearCacheLiveData.value?.let { clearCacheInfo ->
                if (AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED != eventType) {
                    return@let
                }
                if (ClearDataRules.appDetailsActivities.contains(event.className?.toString())) {
                    //it is appDetailsActivity and ready for clear
                    val root = app.accessibility2.NodeFinderHolder.nodeFinder?.getWindowNode(event)
                    if (root != null) {
                        // If the window node is the Settings clear-cache button itself, one click
                        // finishes the flow. Otherwise its parent is clicked and the flow waits
                        // for the next screen.
                        if (root.viewIdResourceName == "com.android.settings:id/clear_cache_button") {
                            if (root.isEnabled && root.isClickable) {
                                if (root.performAction(AccessibilityNodeInfo.ACTION_CLICK)) { //clear cache
                                    // Mode is reset before the back action so that the window
                                    // events the back action causes reach a service already in
                                    // NONE and are ignored.
                                    resetMode()
                                    closeWindow()
                                    CoreProcessManager.clearCacheLiveData.postValue(
                                        ClearCacheInfo(
                                            clearCacheInfo.pkgName,
                                            CacheStatus.DONE
                                        )
                                    )
                                }
                            }
                        } else if (root.parent != null && root.parent.isEnabled && root.parent.isClickable) {
                            if (root.parent.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                                CoreProcessManager.clearCacheLiveData.postValue(
                                    ClearCacheInfo(
                                        clearCacheInfo.pkgName,
                                        CacheStatus.WAITING_FOR_CLICKED_ON_CLEAR_CACHE_BUTTON
                                    )
                                )
                            }
                        }
                    }

                } else if (clearCacheInfo.cacheStatus === CacheStatus.WAITING_FOR_CLICKED_ON_CLEAR_CACHE_BUTTON) {
                    //now cacheStatus is WAITING_FOR_CLICKED_ON_CLEAR_CACHE_BUTTON then, click clear cache, then determine version
                    val root = app.accessibility2.NodeFinderHolder.nodeFinder?.getSourceNode(event)
                    if (root != null) {
                        if (root.isEnabled && root.isClickable) {
                            if (root.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                                val viewId = root.viewIdResourceName
                                // A clicked id listed in clearDataButtonIds ends the flow. Any
                                // other id means a dialog choosing what to clear is expected next.
                                if (viewId != null && viewId.isNotEmpty() && ClearDataRules.clearDataButtonIds.contains(
                                        viewId
                                    )
                                ) {
                                    resetMode()
                                    closeWindow()
                                    CoreProcessManager.clearCacheLiveData.postValue(
                                        ClearCacheInfo(
                                            clearCacheInfo.pkgName,
                                            CacheStatus.DONE
                                        )
                                    )
                                } else {
                                    CoreProcessManager.clearCacheLiveData.postValue(
                                        ClearCacheInfo(
                                            clearCacheInfo.pkgName,
                                            CacheStatus.WAITING_FOR_SHOW_CLEAR_TYPE_DIALOG
                                        )
                                    )
                                }

                            } else if (root.parent != null && root.parent.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                                CoreProcessManager.clearCacheLiveData.postValue(
                                    ClearCacheInfo(
                                        clearCacheInfo.pkgName,
                                        CacheStatus.WAITING_FOR_SHOW_CLEAR_TYPE_DIALOG
                                    )
                                )
                            } else {
                                // click failed: finish and close the window
                                resetMode()
                                closeWindow()
                                CoreProcessManager.clearCacheLiveData.postValue(
                                    ClearCacheInfo(
                                        clearCacheInfo.pkgName,
                                        CacheStatus.DONE
                                    )
                                )
                            }
                        }
                    } else {
                        // no node found: finish and close the window
                        resetMode()
                        closeWindow()
                        CoreProcessManager.clearCacheLiveData.postValue(
                            ClearCacheInfo(clearCacheInfo.pkgName, CacheStatus.DONE)
                        )
                    }

                } else if (ClearDataRules.dialogClassNames.contains(
                        event.className?.toString()
                    ) && clearCacheInfo.cacheStatus === CacheStatus.WAITING_FOR_SHOW_CLEAR_TYPE_DIALOG
                ) {
                    // clear type dialog is shown
                    val node = app.accessibility2.NodeFinderHolder.nodeFinder?.getRootNode(event)
                    if (node != null) {
                        if (node.isEnabled && node.isClickable) {
                            // On success the flow waits for the confirm dialog, which the next
                            // branch handles.
                            if (node.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                                CoreProcessManager.clearCacheLiveData.postValue(
                                    ClearCacheInfo(
                                        clearCacheInfo.pkgName,
                                        CacheStatus.WAITING_FOR_SHOW_CONFIRM_DIALOG
                                    )
                                )
                            }
                        }
                    }
                } else if (ClearDataRules.dialogClassNames.contains(
                        event.className?.toString()
                    ) && clearCacheInfo.cacheStatus === CacheStatus.WAITING_FOR_SHOW_CONFIRM_DIALOG
                ) {
                    // confirm dialog of clear cache is shown: click ok
                    val okBtn = app.accessibility2.NodeFinderHolder.nodeFinder?.getFocusNode(event)
                    if (okBtn != null) {
                        if (okBtn.isEnabled && okBtn.isClickable) {
                            // The confirm click is the last step, so the mode is cleared, the
                            // window is backed out and DONE is posted.
                            if (okBtn.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                                resetMode()
                                closeWindow()
                                CoreProcessManager.clearCacheLiveData.postValue(
                                    ClearCacheInfo(clearCacheInfo.pkgName, CacheStatus.DONE)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInterrupt()
    {

    }

    override fun onCreate() {
        super.onCreate()
        Log.d("abc", "onCreate()")
    }

    override fun onServiceConnected() {
        val info = AccessibilityServiceInfo()
        // Every event type is delivered, but the handler only acts on TYPE_WINDOW_STATE_CHANGED.
        info.eventTypes = AccessibilityEvent.TYPES_ALL_MASK
        // Events of the same type are delivered at most once every 100 ms.
        info.notificationTimeout = 100
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK
        // Assigning serviceInfo replaces the service configuration at runtime, so anything not set
        // on this object is cleared.
        this.serviceInfo = info
    }
}
