package ui

/**
 * A callable (function or property) whose result is of type R.
 */
interface KCallableLike<out R> {
    /** Returns `true` if this callable is suspending. */
    val isSuspend: Boolean
}
