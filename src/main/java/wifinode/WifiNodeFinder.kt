package wifinode

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import app.accessibility.NodeFinder
import app.clear.rules.NodeSearch

/**
 * Finds the Wi-Fi switch on the system Wi-Fi settings screen: by view id first, then by the
 * settings app's own "Wi-Fi" label.
 */
class WifiNodeFinder(private val context: Context) : NodeFinder() {
    private val settingsPackage = "com.android.settings"

    override fun findPrimary(root: AccessibilityNodeInfo): AccessibilityNodeInfo? =
        NodeSearch.findByIds(root, listOf("$settingsPackage:id/switch_widget", "android:id/switch_widget"))

    override fun findFallback(root: AccessibilityNodeInfo): AccessibilityNodeInfo? =
        NodeSearch.findByTexts(root, NodeSearch.resolveTexts(context, listOf("wifi_settings"), settingsPackage))
}
