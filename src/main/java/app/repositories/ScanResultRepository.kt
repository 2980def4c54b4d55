/*
 * Declares a list of NotificationLockApp results observed through resultsLive. Each change is a
 * suspend call, and add and remove each accept either one result or a list.
 */
package app.repositories

import androidx.lifecycle.LiveData
import app.model.DraroTorInfo
import app.model.NotificationLockApp

public interface ScanResultRepository {
    public val resultsLive: LiveData<List<NotificationLockApp>>

    public suspend fun addResult(result: NotificationLockApp)
    public suspend fun addResults(results: List<NotificationLockApp>)
    public suspend fun removeResult(result: NotificationLockApp)
    public suspend fun removeResults(results: List<NotificationLockApp>)
    /**
     * This takes DraroTorInfo, unlike the other writes, which take NotificationLockApp.
     */
    public suspend fun updateResults(results: List<DraroTorInfo>)
}
