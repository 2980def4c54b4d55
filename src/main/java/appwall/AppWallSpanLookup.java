package appwall;

import androidx.recyclerview.widget.GridLayoutManager;

public class AppWallSpanLookup extends GridLayoutManager.SpanSizeLookup {
    
    public final AppWallMixedPage page;
    
    public AppWallSpanLookup(AppWallMixedPage page) {
        this.page = page;
    }
    
    @Override
    public int getSpanSize(int i) {
        // View type 1002 takes a single column, every other item fills the whole row
        if (page.adapter.getItemViewType(i) == 1002) {
            return 1;
        }
        return page.spanCount;
    }
}
