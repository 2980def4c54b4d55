/*
 * Stores auto-scan schedule times through the scheduler DAO of the shared DatabaseHelper instance,
 * converting between ScheduleItem and SchedulerScanEntity in both directions. Every call
 * dereferences DatabaseHelper.instance with !!, so it throws if that instance is still null.
 */
package autoscan

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.database.SchedulerScanEntity
import app.model.ScheduleItem
import app.repositories.MediaItemRepository
import com.example.antivirus.applock.clean.database.DatabaseHelper

class AutoScanManagerImpl  : MediaItemRepository {


    override suspend fun addMediaItem(item: ScheduleItem) {
        DatabaseHelper.instance!!.getAutoScanSchedulerDao().update(SchedulerScanEntity(item.id, item.hour, item.minute, item.enable))
    }

    /**
     * The map runs on each emission of the DAO's LiveData, so observers get a new mutable list of
     * ScheduleItems each time.
     */
    override fun getMediaItems(): LiveData<MutableList<ScheduleItem>> {
        return DatabaseHelper.instance!!.getAutoScanSchedulerDao().getAll().map { list ->
            list.map { ScheduleItem(it.id, it.hour, it.minute, it.isEnable) }.toMutableList()
        }
    }

    override suspend fun removeMediaItem(item: ScheduleItem) {
        DatabaseHelper.instance!!.getAutoScanSchedulerDao().deleteById(item.id)
    }

    override suspend fun isMediaItemSelected(item: ScheduleItem): Boolean {


        // If a row already exists at the same hour and minute, this returns false without writing;
        // otherwise it inserts the item and returns true.
        if (DatabaseHelper.instance!!.getAutoScanSchedulerDao().existsAt(item.hour, item.minute)) {
            return false
        } else {
            DatabaseHelper.instance!!.getAutoScanSchedulerDao().insert(SchedulerScanEntity(item.id, item.hour, item.minute, item.enable))
            return true
        }


    }

}
