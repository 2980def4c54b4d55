package com.example.applocker.manager

/** State of the lock screen, published on AppLockNavigator.screenState. */
sealed class AppLockUiState {
    object REQUESTING_LOGIN_SCREEN : AppLockUiState()
    object REQUESTING_CHANGE_PASSWORD_SCREEN : AppLockUiState()
    object LOGIN_SCREEN_VISIBLE : AppLockUiState()
    object CHANGE_PASSWORD_VISIBLE : AppLockUiState()
    object CONFIRM_APP_LOCK_PASSWORD_VISIBLE : AppLockUiState()
    object ON_BACK_PRESSED : AppLockUiState()
    object HIDDEN : AppLockUiState()
    data class FloatingWindowVisible(val packageName: String) : AppLockUiState()
}
