/*
 * Runs the cache list conversion on the Default dispatcher, so sorting and matching stay off the
 * main thread.
 */
package app.manager.viewmodels

import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.CacheAppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.manager.viewmodels.ConvertListCoroutine.convertListCacheApps

suspend fun CacheAppViewModel.initCacheApps() {
    withContext(Dispatchers.Default) {
        convertListCacheApps()
    }
}
