/*
 * Activity event naming a target screen; MAIN_ACTIVITY closes lock activities.
 */
package app.lock.channel

class ScreenEvent(val screen: ScreenTarget) : ActivityEvent()
