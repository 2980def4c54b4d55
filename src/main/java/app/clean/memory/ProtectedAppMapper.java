/*
 * Builds DraroTorInfo entries from stored DraroTorEntity records. Each entry copies the record's
 * id, title, content and time and attaches app details looked up from CoreAppManager by package
 * name. Records whose package gets null from getAppInfo are dropped, so the result keeps input
 * order but may be shorter.
 */
package app.clean.memory;

import androidx.arch.core.util.Function;

import app.database.DraroTorEntity;
import app.model.AppEntity;
import app.model.DraroTorInfo;
import app.lock.manager.AppInfo;

import com.example.applocker.manager.CoreAppManager;

import java.util.ArrayList;
import java.util.List;

public final class ProtectedAppMapper implements Function<List<? extends DraroTorEntity>, List<? extends DraroTorInfo>> {
    public static final ProtectedAppMapper instance = new ProtectedAppMapper();

    @Override
    public final List<? extends DraroTorInfo> apply(List<? extends DraroTorEntity> list) {
        DraroTorInfo draroTorInfo;
        List<? extends DraroTorEntity> it = list;
        // A null input list fails here with the name it; otherwise the result starts empty.
        ArrayList createList = ListHelper.createList(it, "it");
        for (DraroTorEntity draroTorEntity : it) {
            // Example: two records, one whose package details are not found, give a one-entry
            // list.
            AppInfo appInfo = CoreAppManager.instance.getAppInfo(draroTorEntity.getPackageName());
            AppEntity appEntity = null;
            if (appInfo != null) {
                appEntity = new AppEntity(appInfo.getName(), appInfo.getPkgName(), appInfo.getSize(), appInfo.getDescription(), appInfo.getCacheSize(), appInfo.getDateModifier(), appInfo.getVersion());
            }
            if (appEntity != null) {
                draroTorInfo = new DraroTorInfo(draroTorEntity.getId(), draroTorEntity.getTitle(), draroTorEntity.getContent(), appEntity, draroTorEntity.getTime());
            } else {
                draroTorInfo = null;
            }
            if (draroTorInfo != null) {
                createList.add(draroTorInfo);
            }
        }
        return createList;
    }
}
