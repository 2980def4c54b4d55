/*
 * Open base that gives subclasses a name, size and time, which default to empty and zero.
 */
package app.model

open class NamedItem(val name: String = "", val size: Long = 0, val time: Long = 0) {
}
