/*
 * The view model copies the current mode into every schedule row.
 */
package app.autoclean.schedule

enum class ScheduleMode {
    EDIT,
    SAVE
}
