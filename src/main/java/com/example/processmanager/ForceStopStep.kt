package com.example.processmanager

/**
 * Steps of the force-stop flow: press "Force stop" on the app-details screen, then OK in its
 * confirm dialog.
 */
enum class ForceStopStep {
    WAITING_FOR_CLICKED_ON_FORCE_BUTTON,
    WAITING_FOR_SHOW_CONFIRM_DIALOG,
    DONE
}
