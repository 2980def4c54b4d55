/*
 * Launches the lock activity in login or change-password mode and splits the activity's responses
 * into typed LiveData streams that other objects observe. Each open call first sets screenState to
 * a requesting state, then starts the activity in a single-top new task kept out of recents,
 * passing the mode and package name as extras. screenStateObserver sorts each incoming channel
 * response by type into loginEvents, screenState, lockEvents or unlockEvents. appContext must be
 * assigned before any open call, and because these calls set LiveData values directly, they must
 * run on the main thread.
 */
package app.lock.manager

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.appopen.AppOpenAdManager
import app.lock.channel.ActivityDataChannel
import app.lock.channel.ChangePasswordResponse
import app.lock.channel.ChannelResponse
import app.lock.channel.ConfirmAppLockPasswordResponse
import app.lock.channel.LockAppStateResponse
import app.lock.channel.LoginResultResponse
import app.lock.channel.ScreenEvent
import app.lock.channel.ScreenTarget
import app.prefs.PrefsHolder
import com.example.applocker.applockui.screens.AppLockUIActivity
import com.example.applocker.manager.AppLockUiState
import kotlinx.coroutines.launch

object AppLockNavigator {
    /**
     * Must be assigned before either open method runs, since reading an unassigned lateinit
     * property throws.
     */
    lateinit var appContext:Context
    val loginEvents = MutableLiveData<LoginResultResponse>()
    val screenState = MutableLiveData<AppLockUiState>()
    val lockEvents = MutableLiveData<ChangePasswordResponse>()
    val unlockEvents = MutableLiveData<ConfirmAppLockPasswordResponse>()
    /** Routes each response of the lock activity to the LiveData of its kind. */
    val screenStateObserver = Observer<ChannelResponse?> { response ->
        when (response) {
            is LoginResultResponse -> loginEvents.value = response
            is LockAppStateResponse -> if (screenState.value != response.appLockUIState) screenState.value = response.appLockUIState
            is ChangePasswordResponse -> lockEvents.value = response
            is ConfirmAppLockPasswordResponse -> unlockEvents.value = response
        }
    }
    /**
     * Opens the lock activity in change-password mode for pkgName; unlike openLoginScreen, it
     * leaves AppLockUIActivity.topAppPackageName unchanged.
     */
    fun openChangePasswordScreen(pkgName: String) {
        AppLockNavigator.screenState.value = AppLockUiState.REQUESTING_CHANGE_PASSWORD_SCREEN
        val intent = Intent(appContext, AppLockUIActivity::class.java)
        // The new-task flag lets startActivity work from a non-activity context, and single-top
        // reuses a lock screen that is already on top instead of stacking another.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
        )
        val topAppPackageName = AppLockUIActivity.topAppPackageName
        intent.putExtra("FUNCTION_ACTION_KEY", "CHANGE_PASSWORD_ACTION")
        intent.putExtra("PACKAGE_NAME_KEY", pkgName)
        AppOpenAdManager.initialized = true
        appContext.startActivity(intent)
    }
    /**
     * Sends a one-shot event to the main activity through ActivityDataChannel.events, then resets
     * the value to null so that observers attaching later do not receive the old event again;
     * those observers must therefore accept null.
     */
    fun notifyMainActivity(){
        val event = ScreenEvent(ScreenTarget.MAIN_ACTIVITY)
        // On the main thread, setValue delivers to active observers at once, so they see the event
        // before the null that follows it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ActivityDataChannel.events.value = event
            ActivityDataChannel.events.value = null
        } else {
            // LiveData values can only be set on the main thread
            ActivityDataChannel.scope.launch {
                ActivityDataChannel.events.value = event
                ActivityDataChannel.events.value = null
            }
        }
    }
    /**
     * Opens the lock activity in login mode for pkgName, sending the password saved in preferences
     * along with the package name.
     */
    fun openLoginScreen(pkgName :String) {
        screenState.value = AppLockUiState.REQUESTING_LOGIN_SCREEN
        val context = appContext
        // The !! relies on the non-null default, which getString returns when the key is absent.
        val password = PrefsHolder.preferences.getString("APP_LOCK_PASSWORD_KEY", "")!!
        // Stored on the activity class before the intent is built, so the class holds the package
        // this lock screen is for.
        AppLockUIActivity.topAppPackageName = pkgName
        val intent = Intent(context, AppLockUIActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                Intent.FLAG_ACTIVITY_NO_ANIMATION
        val topAppPackageName = AppLockUIActivity.topAppPackageName
        intent.putExtra("FUNCTION_ACTION_KEY", "LOGIN_ACTION")
        intent.putExtra("CORRECT_PASSWORD_KEY", password)
        intent.putExtra("PACKAGE_NAME_KEY", pkgName)
        AppOpenAdManager.initialized = true
        context.startActivity(intent)
    }
}
