package appwall;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    
    public final AppWallGridPage page;
    
    public GridSpanLookup(AppWallGridPage page) {
        this.page = page;
    }
    
    @Override
    public int getSpanSize(int i) {
        // View type 1005 fills the whole row, every other item takes a single column
        if (page.adapter.getItemViewType(i) == 1005) {
            return page.spanCount;
        }
        return 1;
    }
}
