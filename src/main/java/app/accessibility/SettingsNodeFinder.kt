/*
 * Locates buttons in the Settings app's accessibility tree. The primary target is a dialog
 * confirmation button and the fallback target is the force-stop button. Each search tries resource
 * ids first, then texts resolved against the Settings package. The fallback ends with the left
 * button inside the control buttons panel.
 */
package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import app.clear.rules.ClearDataRules
import app.clear.rules.NodeSearch

class SettingsNodeFinder(private val context: Context) : NodeFinder() {
    private val settingsPackage = "com.android.settings"
    private val controlButtonsPanelId = "com.android.settings:id/control_buttons_panel"
    private val leftButtonId = "com.android.settings:id/left_button"

    override fun findPrimary(root: AccessibilityNodeInfo): AccessibilityNodeInfo? {
        var node = NodeSearch.findByIds(root, ClearDataRules.dialogOkButtonIds)
        if (node == null) {
            // Texts are resolved only when no id matched.
            val okTexts = NodeSearch.resolveTexts(context, ClearDataRules.dialogOkTexts, settingsPackage)
            node = NodeSearch.findByTexts(root, okTexts)
        }
        return node
    }

    override fun findFallback(root: AccessibilityNodeInfo): AccessibilityNodeInfo? {
        var node = NodeSearch.findByIds(root, ClearDataRules.forceStopButtonIds)
        if (node == null) {
            val forceStopTexts = NodeSearch.resolveTexts(context, ClearDataRules.forceStopTexts, settingsPackage)
            node = NodeSearch.findByTexts(root, forceStopTexts)
        }
        // As a last resort, the left button is searched only inside the control buttons panel, so
        // a matching id elsewhere in the tree is ignored.
        if (node == null) {
            val buttonsPanel = NodeSearch.findById(root, controlButtonsPanelId)
            if (buttonsPanel != null) {
                node = NodeSearch.findById(buttonsPanel, leftButtonId)
            }
        }
        return node
    }
}
