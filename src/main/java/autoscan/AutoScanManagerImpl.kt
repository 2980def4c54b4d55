package autoscan

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.clean.memory.AutoScanMapper
import app.database.SchedulerScanEntity
import app.model.ScheduleItem
import app.repositories.MediaItemRepository
import com.example.antivirus.applock.clean.database.DatabaseHelper

/**
 * Every call requires DatabaseHelper.instance to be initialised first; otherwise the !! throws
 * NullPointerException.
 */
class AutoScanManagerImpl  : MediaItemRepository {


    override suspend fun addMediaItem(item: ScheduleItem) {
        DatabaseHelper.instance!!.getDao3().update(SchedulerScanEntity(item.id, item.hour, item.minute, item.enable))
    }

    override fun getMediaItems(): LiveData<List<ScheduleItem?>?> {
        return Transformations.map(DatabaseHelper.instance!!.getDao3().getAll(), AutoScanMapper.instance)
    }

    override suspend fun removeMediaItem(item: ScheduleItem) {
        DatabaseHelper.instance!!.getDao3().deleteById(item.id)
    }

    /**
     * Time slots are unique by hour and minute, not by id. Returns true only if a new row was
     * inserted, and false for a duplicate time.
     */
    override suspend fun isMediaItemSelected(item: ScheduleItem): Boolean {


        if (DatabaseHelper.instance!!.getDao3().exists(item.hour, item.minute)) {
            return false
        } else {
            DatabaseHelper.instance!!.getDao3().insert(SchedulerScanEntity(item.id, item.hour, item.minute, item.enable))
            return true
        }


    }

}
