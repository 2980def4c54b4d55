/*
 * Copies each stored auto-clean schedule into a ScheduleItem with the same id, hour, minute and
 * enabled flag, one item per schedule in input order.
 */
package app.clean.memory;

import androidx.arch.core.util.Function;

import app.database.AutoCleanSchedule;
import app.model.ScheduleItem;

import java.util.ArrayList;
import java.util.List;

public final class AutoCleanMapper implements Function<List<? extends AutoCleanSchedule>, List<? extends ScheduleItem>> {
    public static final AutoCleanMapper instance = new AutoCleanMapper();

    @Override
    public final List<? extends ScheduleItem> apply(List<? extends AutoCleanSchedule> list) {
        List<? extends AutoCleanSchedule> listAutoClean = list;
        // Starts from an empty list, and fails with the name listAutoClean if the input list is
        // null.
        ArrayList createList = ListHelper.createList(listAutoClean, "listAutoClean");
        for (AutoCleanSchedule autoCleanSchedule : listAutoClean) {
            createList.add(new ScheduleItem(autoCleanSchedule.getId(), autoCleanSchedule.getHour(), autoCleanSchedule.getMinute(), autoCleanSchedule.isEnable()));
        }
        return createList;
    }
}
