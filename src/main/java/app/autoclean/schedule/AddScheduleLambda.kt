package app.autoclean.schedule

import app.model.ScheduleItem

suspend fun addScheduleLambda(
    vm: AutoCleanListScheduleViewModel,
    startHour: Int,
    endHour: Int,
) {
    vm.repository.isMediaItemSelected(
        ScheduleItem(
            0,
            startHour,
            endHour,
            isRepeat = true
        )
    )
}
