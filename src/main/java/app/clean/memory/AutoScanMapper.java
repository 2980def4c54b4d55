/*
 * Copies each stored scan schedule into a ScheduleItem with the same id, hour, minute and enabled
 * flag, one item per schedule in input order.
 */
package app.clean.memory;

import androidx.arch.core.util.Function;

import app.database.SchedulerScanEntity;
import app.model.ScheduleItem;

import java.util.ArrayList;
import java.util.List;

public final class AutoScanMapper implements Function<List<? extends SchedulerScanEntity>, List<? extends ScheduleItem>> {
    public static final AutoScanMapper instance = new AutoScanMapper();

    @Override
    public final List<? extends ScheduleItem> apply(List<? extends SchedulerScanEntity> list) {
        List<? extends SchedulerScanEntity> listAutoScan = list;
        // Starts from an empty list, and fails with the name listAutoScan if the input list is
        // null.
        ArrayList createList = ListHelper.createList(listAutoScan, "listAutoScan");
        for (SchedulerScanEntity schedulerScanEntity : listAutoScan) {
            createList.add(new ScheduleItem(schedulerScanEntity.getId(), schedulerScanEntity.getHour(), schedulerScanEntity.getMinute(), schedulerScanEntity.isEnable()));
        }
        return createList;
    }
}
