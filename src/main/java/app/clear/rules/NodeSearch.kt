package app.clear.rules

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Depth-first searches over an accessibility node tree.
 */
object NodeSearch {

    fun findById(root: AccessibilityNodeInfo, id: String): AccessibilityNodeInfo? =
        find(root) { it.viewIdResourceName == id }

    /** The first id of [ids] (in list order) that is found in the tree. */
    fun findByIds(root: AccessibilityNodeInfo, ids: Collection<String>): AccessibilityNodeInfo? {
        for (id in ids) {
            val node = findById(root, id)
            if (node != null) return node
        }
        return null
    }

    /** A node whose text equals one of [texts], ignoring case. */
    fun findByTexts(root: AccessibilityNodeInfo, texts: Collection<String>): AccessibilityNodeInfo? {
        if (texts.isEmpty()) return null
        return find(root) { node ->
            val text = node.text?.toString()?.trim() ?: return@find false
            texts.any { it.equals(text, ignoreCase = true) }
        }
    }

    /**
     * Looks up the string resources [names] of package [pkg] in that package's current language.
     * Names the package does not hold, or a package that is not installed, give no text.
     */
    fun resolveTexts(context: Context, names: Collection<String>, pkg: String): List<String> {
        val res = try {
            context.packageManager.getResourcesForApplication(pkg)
        } catch (e: Exception) {
            return emptyList()
        }
        return names.mapNotNull { name ->
            val id = res.getIdentifier(name, "string", pkg)
            if (id == 0) null else res.getString(id)
        }
    }

    private fun find(
        node: AccessibilityNodeInfo,
        match: (AccessibilityNodeInfo) -> Boolean
    ): AccessibilityNodeInfo? {
        if (match(node)) return node
        for (i in 0 until node.childCount) {
            val child = node.getChild(i) ?: continue
            val found = find(child, match)
            if (found != null) return found
        }
        return null
    }
}
