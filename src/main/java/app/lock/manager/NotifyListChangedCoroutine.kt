/*
 * Republishes CoreAppManager's current app list through postValue, so it can be called from any
 * thread.
 */
package app.lock.manager

import com.example.applocker.manager.CoreAppManager

fun notifyListAppInfoChanged() {
    CoreAppManager.listAppInfoLiveData.postValue(CoreAppManager.listAppInfo)
}
