package griditem;

import app.AppResult;

/**
 * Entries of the grid app wall: section headers and apps.
 */
public abstract class GridItem {
    public static class GridHeaderItem extends GridItem {
        public final String title;

        public GridHeaderItem(String title) {
            this.title = title;
        }
    }

    public static class GridAppItem extends GridItem {
        public final AppResult result;

        public GridAppItem(AppResult result) {
            this.result = result;
        }
    }
}
