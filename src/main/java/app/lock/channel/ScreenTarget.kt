/*
 * Screens an event can target; MAIN_ACTIVITY is the only one.
 */
package app.lock.channel

enum class ScreenTarget {
    MAIN_ACTIVITY
}
