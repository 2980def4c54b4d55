package com.example.processmanager

/**
 * Steps of the clear-cache flow that the accessibility service walks through on the Settings
 * app-details screen; CoreProcessManager.clearCache waits until the step leaves the first one.
 */
enum class CacheStatus {
    WAITING_FOR_CLICKED_ON_STORAGE_CATEGORY,
    WAITING_FOR_CLICKED_ON_CLEAR_CACHE_BUTTON,
    WAITING_FOR_SHOW_CLEAR_TYPE_DIALOG,
    WAITING_FOR_SHOW_CONFIRM_DIALOG,
    DONE
}
