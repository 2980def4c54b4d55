/*
 * Declares a set of ScheduleItem selections: add, remove and membership checks suspend, and the
 * list is observed through LiveData.
 */
package app.repositories

import androidx.lifecycle.LiveData
import app.model.ScheduleItem

interface MediaItemRepository {
    suspend fun addMediaItem(selectedMediaItem: ScheduleItem)
    fun getMediaItems(): LiveData<MutableList<ScheduleItem>>
    suspend fun removeMediaItem(selectedMediaItem: ScheduleItem)
    suspend fun isMediaItemSelected(selectedMediaItem: ScheduleItem): Boolean
}
