package app.accessibility2

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.clear.rules.ClearDataRules
import app.clear.rules.NodeSearch

/**
 * Finds, in the windows of the system Settings app, the nodes of the clear-cache flow: the
 * storage entry (or an inline clear-cache button) on the app-details screen, the clear-cache
 * button of the storage screen, the cache choice of a clear-type dialog and the dialog's OK.
 */
class SettingsCacheNodeFinder(private val context: Context) : AccessibilityNodeFinder() {
    private val settingsPackage = "com.android.settings"

    private fun texts(names: List<String>) = NodeSearch.resolveTexts(context, names, settingsPackage)

    /** The clear-cache button of the storage screen, by id, then by label. */
    override fun getSourceNode(event: AccessibilityEvent): AccessibilityNodeInfo? {
        val root = event.source ?: return null
        return NodeSearch.findByIds(root, ClearDataRules.clearDataButtonIds)
            ?: NodeSearch.findByTexts(root, texts(ClearDataRules.clearCacheTexts))
    }

    /** The cache entry of a dialog that asks what to clear. */
    override fun getRootNode(event: AccessibilityEvent): AccessibilityNodeInfo? {
        val root = event.source ?: return null
        return NodeSearch.findByTexts(root, texts(ClearDataRules.clearCacheTexts))
    }

    /** The OK button of the confirm dialog. */
    override fun getFocusNode(event: AccessibilityEvent): AccessibilityNodeInfo? {
        val root = event.source ?: return null
        return NodeSearch.findByIds(root, ClearDataRules.dialogOkButtonIds)
            ?: NodeSearch.findByTexts(root, texts(ClearDataRules.dialogOkTexts))
    }

    /**
     * On the app-details screen: the clear-cache button when the screen has one itself, else the
     * title of the storage entry (its parent is the clickable row).
     */
    override fun getWindowNode(event: AccessibilityEvent): AccessibilityNodeInfo? {
        val root = event.source ?: return null
        return NodeSearch.findById(root, "com.android.settings:id/clear_cache_button")
            ?: NodeSearch.findByTexts(root, texts(ClearDataRules.storageTexts))
    }
}
