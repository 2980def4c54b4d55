/*
 * The schedule list's display modes; only SAVE sets each row's isDelete.
 */
package autoscan.viewmodel

enum class ScheduleMode {
    EDIT, SAVE
}
