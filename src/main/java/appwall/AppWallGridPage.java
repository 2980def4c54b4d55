/*
 * Shows app ads as a grid under two section headers inside a host activity. onCreateAd inflates
 * the grid layout and works out a column count from the screen and the item width. It then builds
 * one flat list in which header items and app items are interleaved. GridSpanLookup reads this
 * page's adapter and spanCount to decide how many columns each position takes. Tapping the back
 * icon finishes the activity.
 */
package appwall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.host.AdActivityHolder;
import app.AppResult;
import gridadapter.GridAdapter;
import griditem.GridItem;
import messaging.AdEventListener;
import util.ViewUtils;

public class AppWallGridPage extends AdActivityHolder implements View.OnClickListener {

    public ImageView backButton;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public GridAdapter adapter;
    /**
     * Column count used by both the layout manager and GridSpanLookup; it stays 1 until onCreateAd
     * replaces it.
     */
    public int spanCount = 1;
    public TextView statusText;
    public String statusMessage;

    public AppWallGridPage(AppCompatActivity activity,
                           int inhouseStyle,
                           List<AppResult> adDataList,
                           String statusMessage) {
        super(activity, inhouseStyle, adDataList);
        ViewUtils.applyWindowStyle(activity, 1);
        finished = true;
        this.statusMessage = statusMessage;
    }

    @Override
    public void onCreateAd(Bundle bundle) {
        super.onCreateAd(bundle);
        activity.setContentView(R.layout.inhouse_activity_app_wall_grid_ads);
        recyclerView = activity.findViewById(R.id.rv_app);
        backButton = activity.findViewById(R.id.iv_back);
        statusText = activity.findViewById(R.id.tv_status_bar);

        // The column count must be known before the item list is built, because the position of
        // the second header depends on it.
        spanCount = ViewUtils.spanCountFor(
                activity, activity.getResources().getDimension(R.dimen.inhouse_vertical_item_width));
        layoutManager = new GridLayoutManager(activity, spanCount);

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (adDataList != null) {
            if (recyclerView != null) {
                adapter = new GridAdapter(new AdEventListener(this));
                // The lookup reads the adapter field and spanCount each time layout asks for a
                // span, so both are assigned before the RecyclerView lays anything out.
                layoutManager.setSpanSizeLookup(new GridSpanLookup(this));
                recyclerView.setLayoutManager(layoutManager);
                // This local variable is the same adapter object typed as ListAdapter, so
                // submitList and setAdapter act on one instance.
                ListAdapter<GridItem, ?> adapter = this.adapter;
                List<GridItem> itemList;
                if (adDataList.isEmpty()) {
                    itemList = Collections.emptyList();
                } else {
                    itemList = new ArrayList<>();
                    // One header goes before the first app and another before the app at index
                    // spanCount, so the first row holds the recommended apps. With spanCount 3 and
                    // five apps the list is: header, apps 0 to 2, header, apps 3 and 4. With
                    // spanCount or fewer apps the second header is never added.
                    for (int i = 0; i < adDataList.size(); i++) {
                        if (i == 0) {
                            itemList.add(new GridItem.GridHeaderItem(activity.getString(R.string.inhouse_recommended)));
                        }
                        if (i == spanCount) {
                            itemList.add(new GridItem.GridHeaderItem(activity.getString(R.string.inhouse_top_rate_app)));
                        }
                        itemList.add(new GridItem.GridAppItem(adDataList.get(i)));
                    }
                }
                adapter.submitList(itemList);
                recyclerView.setAdapter(this.adapter);
            }
            // The status text is set only for a non-empty message; otherwise the layout's own text
            // stays.
            if (statusText != null && !statusMessage.isEmpty()) {
                statusText.setText(statusMessage);
            }
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        }
    }
}
