/*
 * Maps database lists to list items through one Function class whose mode picks the conversion.
 * Mode 0, used by entityInstance, turns clipboard entities into ClipboardItem values. Any other
 * mode, as in appLockInstance, turns app lock entities into AppLockInfo entries. The untyped input
 * is cast to a List, and a null list fails the not-null check with the list's name.
 */
package app.clean.memory;

import androidx.arch.core.util.Function;

import app.database.ClipboardEntity;
import app.lock.entity.AppLockEntity;
import app.lock.manager.AppInfo;
import app.lock.manager.AppLockInfo;
import app.model.ClipboardItem;

import java.util.ArrayList;
import java.util.List;

public final class EntityMapper implements Function {
    public static final EntityMapper entityInstance = new EntityMapper(0);
    public static final EntityMapper appLockInstance = new EntityMapper(1);
    public final int mode;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                List<ClipboardEntity> listEntities = (List) obj;
                ArrayList arrayList = new ArrayList();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(listEntities, "listEntities");
                for (ClipboardEntity clipboardEntity : listEntities) {
                    arrayList.add(new ClipboardItem(clipboardEntity.getId(), clipboardEntity.getContent(), clipboardEntity.getTime()));
                }
                return arrayList;
            default:
                List<AppLockEntity> listAppLockEntities = (List) obj;
                ArrayList arrayList2 = new ArrayList();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(listAppLockEntities, "listAppLockEntities");
                for (AppLockEntity appLockEntity : listAppLockEntities) {
                    String pkgName = appLockEntity.getPackageName();
                    String id = String.valueOf(appLockEntity.getId());
                    // Only the package name and the id, as text, come from the entity; every other
                    // AppInfo argument is a fixed empty string, zero or false, and every entry
                    // gets true. Example: id 7 becomes "7".
                    arrayList2.add(new AppLockInfo(new AppInfo(pkgName, "", id, 0L, 0L, 0L, false, 0L, ""), true));
                }
                return arrayList2;
        }
    }

    public EntityMapper(int mode) {
        this.mode = mode;
    }
}
