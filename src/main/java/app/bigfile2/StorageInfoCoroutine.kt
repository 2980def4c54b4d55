/*
 * Copies the manager's storageStats into storageStatsLiveData so that observers receive it.
 */
package app.bigfile2

class StorageInfoCoroutine(private val manager: BigFileManagerImpl) {
    suspend operator fun invoke() {
        manager.storageStatsLiveData.value = manager.storageStats
    }
}
