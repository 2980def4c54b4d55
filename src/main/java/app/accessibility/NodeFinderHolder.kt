/*
 * Holds a single process-wide, mutable NodeFinder slot, null until assigned.
 */
package app.accessibility

object NodeFinderHolder {
    var finder: NodeFinder? = null
}
