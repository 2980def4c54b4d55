/*
 * Declares the same four members as MediaItemRepository without sharing a supertype, so the two
 * are not interchangeable.
 */
package app.repositories

import androidx.lifecycle.LiveData
import app.model.ScheduleItem

interface MediaItemStore {
    suspend fun addMediaItem(selectedMediaItem: ScheduleItem)
    fun getMediaItems(): LiveData<MutableList<ScheduleItem>>
    suspend fun removeMediaItem(selectedMediaItem: ScheduleItem)
    suspend fun isMediaItemSelected(selectedMediaItem: ScheduleItem): Boolean
}
