/*
 * Defines a two-step lookup over an accessibility tree: a primary search and a fallback search.
 */
package app.accessibility

import android.view.accessibility.AccessibilityNodeInfo

abstract class NodeFinder {
    abstract fun findPrimary(root: AccessibilityNodeInfo): AccessibilityNodeInfo?
    abstract fun findFallback(root: AccessibilityNodeInfo): AccessibilityNodeInfo?
}
