/*
 * Copies each stored bookmark entity into a MidaFenBookmarkItem that carries its id, title, URL
 * and favicon path. There is one item per entity in input order, so an empty input gives an empty
 * list.
 */
package app.clean.memory;

import androidx.arch.core.util.Function;

import app.database.MidaFenBookmarkEntity;
import app.model.MidaFenBookmarkItem;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkMapper implements Function<List<? extends MidaFenBookmarkEntity>, List<? extends MidaFenBookmarkItem>> {
    public static final BookmarkMapper instance = new BookmarkMapper();

    @Override
    public final List<? extends MidaFenBookmarkItem> apply(List<? extends MidaFenBookmarkEntity> list) {
        List<? extends MidaFenBookmarkEntity> listBookmarkEntities = list;
        // A null input list fails here with the name listBookmarkEntities before any copying
        // starts.
        ArrayList createList = ListHelper.createList(listBookmarkEntities, "listBookmarkEntities");
        for (MidaFenBookmarkEntity midaFenBookmarkEntity : listBookmarkEntities) {
            createList.add(new MidaFenBookmarkItem(midaFenBookmarkEntity.getId(), midaFenBookmarkEntity.getTitle(), midaFenBookmarkEntity.getUrl(), midaFenBookmarkEntity.getFaviconPath()));
        }
        return createList;
    }
}
