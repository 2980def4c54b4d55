/*
 * Declares four ways to get an accessibility node from an event: its source, root, focused node
 * and window node; each of them may return null.
 */
package app.accessibility2

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

abstract class AccessibilityNodeFinder {
    abstract fun getSourceNode(event: AccessibilityEvent): AccessibilityNodeInfo?

    abstract fun getRootNode(event: AccessibilityEvent): AccessibilityNodeInfo?

    abstract fun getFocusNode(event: AccessibilityEvent): AccessibilityNodeInfo?

    abstract fun getWindowNode(event: AccessibilityEvent): AccessibilityNodeInfo?
}
