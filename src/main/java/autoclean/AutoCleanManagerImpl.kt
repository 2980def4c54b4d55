/*
 * Stores auto-clean schedules through the database DAO, turning ScheduleItem into
 * AutoCleanSchedule rows and mapping them back for reads. Reads come back as LiveData and writes
 * are suspend calls. Every call dereferences DatabaseHelper.instance with !!, so it must be set
 * before use.
 */
package autoclean

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.repositories.MediaItemStore
import app.model.ScheduleItem
import app.database.AutoCleanSchedule
import app.clean.memory.AutoCleanMapper
import com.example.antivirus.applock.clean.database.DatabaseHelper

class AutoCleanManagerImpl : MediaItemStore {

    override suspend fun addMediaItem(item: ScheduleItem) {
        // This updates an existing row and does not insert; new rows are inserted only by
        // isMediaItemSelected.
        DatabaseHelper.instance!!.getAutoCleanSchedulerDao().update(AutoCleanSchedule(item.id, item.hour, item.minute, item.enable))
    }

    override suspend fun removeMediaItem(item: ScheduleItem) {
        DatabaseHelper.instance!!.getAutoCleanSchedulerDao().deleteById(item.id)
    }

    override fun getMediaItems(): LiveData<MutableList<ScheduleItem>> {
        // The mapping runs again each time the DAO's LiveData emits, and each run builds a new
        // mutable list.
        return Transformations.map(DatabaseHelper.instance!!.getAutoCleanSchedulerDao().getAll()) {
            AutoCleanMapper.instance.apply(it).toMutableList<ScheduleItem>()
        }
    }

    /**
     * This returns false without writing if the hour and minute are already taken; otherwise it
     * inserts the item and returns true, using two separate DAO calls.
     */
    override suspend fun isMediaItemSelected(item: ScheduleItem): Boolean {
        val hour = item.hour
        val minute = item.minute
        // A schedule for the same time already exists
        if (DatabaseHelper.instance!!.getAutoCleanSchedulerDao().existsAt(hour, minute)) {
            return false
        }
        DatabaseHelper.instance!!.getAutoCleanSchedulerDao().insert(AutoCleanSchedule(item.id, item.hour, item.minute, item.enable))
        return true
    }
}
