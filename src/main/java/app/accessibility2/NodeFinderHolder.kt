package app.accessibility2

/**
 * Holds one process-wide node finder, which stays null until assigned.
 */
object NodeFinderHolder {
    var nodeFinder: AccessibilityNodeFinder? = null
}
