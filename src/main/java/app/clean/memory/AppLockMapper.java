/*
 * Turns stored intruder records into display items by joining each record with the current app
 * details from CoreAppManager. A record is kept only when getAppInfo returns details for its
 * package name. The result keeps input order but can be shorter than the input.
 */
package app.clean.memory;

import androidx.arch.core.util.Function;

import app.database.IntruderEntity;
import app.lock.manager.AppInfo;
import app.model.AppEntity;
import app.model.ImageFile;
import app.model.IntruderItem;

import com.example.applocker.manager.CoreAppManager;

import java.util.ArrayList;
import java.util.List;

public final class AppLockMapper implements Function<List<? extends IntruderEntity>, List<? extends IntruderItem>> {
    public static final AppLockMapper instance = new AppLockMapper();

    @Override // androidx.arch.core.util.Function
    public final List<? extends IntruderItem> apply(List<? extends IntruderEntity> list) {
        IntruderItem intruderItem;
        List<? extends IntruderEntity> it = list;
        ArrayList<IntruderItem> createList = new ArrayList<>();
        // A null list fails as soon as iteration starts, since no null check runs first.
        for (IntruderEntity intruderEntity : it) {
            // Example: three records where getAppInfo returns null for one package give a two-item
            // result, and an empty input gives an empty list.
            AppInfo appInfo = CoreAppManager.instance.getAppInfo(intruderEntity.getPkgName());
            AppEntity appEntity = null;
            if (appInfo != null) {
                appEntity = new AppEntity(appInfo.getName(), appInfo.getPkgName(), appInfo.getSize(), appInfo.getDescription(), appInfo.getCacheSize(), appInfo.getDateModifier(), appInfo.getVersion());
            }
            if (appEntity != null) {
                intruderItem = new IntruderItem(appEntity, new ImageFile(intruderEntity.getImage()), intruderEntity.getTime());
            } else {
                intruderItem = null;
            }
            if (intruderItem != null) {
                createList.add(intruderItem);
            }
        }
        return createList;
    }
}
