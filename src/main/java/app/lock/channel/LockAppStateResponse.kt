/*
 * Response carrying the app lock UI state and lock function flag.
 */
package app.lock.channel

import com.example.applocker.manager.AppLockUiState

data class LockAppStateResponse(val appLockUIState:AppLockUiState,val isLockFunction:Boolean): ChannelResponse()
