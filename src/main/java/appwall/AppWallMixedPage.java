/*
 * Shows app ads in a grid whose rows mix full-width and single-column items inside a host
 * activity. onCreateAd computes a column count and wraps each app in one of three wrapper kinds
 * according to its index. It installs a GridLayoutManager whose AppWallSpanLookup asks this page's
 * adapter for each position's view type. The lookup returns 1 column for type 1002 and spanCount
 * for every other type. A spacing decoration is added to the list, and the back icon finishes the
 * activity.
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
import decoration.SpacingDecoration;
import messaging.AdEventListener;
import app.ui.AppWallAdapter;
import util.ViewUtils;
import app.ads.wrapper.Wrapper;

public class AppWallMixedPage extends AdActivityHolder implements View.OnClickListener {

    public ImageView backButton;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public AppWallAdapter adapter;
    /**
     * Column count shared with AppWallSpanLookup, which returns it as the width of every full-row
     * item; it stays 1 until onCreateAd sets it.
     */
    public int spanCount = 1;
    public TextView statusText;
    public String statusMessage;

    public AppWallMixedPage(AppCompatActivity activity,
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
        activity.setContentView(R.layout.inhouse_activity_app_wall_ads);
        recyclerView = findView(R.id.rv_app);
        statusText = findView(R.id.tv_status_bar);
        backButton = findView(R.id.iv_back);

        spanCount = ViewUtils.spanCountFor(
                activity, activity.getResources().getDimension(R.dimen.inhouse_vertical_item_width));
        layoutManager = new GridLayoutManager(activity, spanCount);

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (adDataList != null) {
            if (recyclerView != null) {
                adapter = new AppWallAdapter(new AdEventListener(this));
                // AppWallSpanLookup reads the adapter field each time a span is requested, so the
                // field is assigned on the line above, before any layout pass can call the lookup.
                layoutManager.setSpanSizeLookup(new AppWallSpanLookup(this));
                ListAdapter<Wrapper, ?> adapter = this.adapter;
                List<Wrapper> wrapperList;
                if (adDataList != null && !adDataList.isEmpty()) {
                    wrapperList = new ArrayList<>();
                    // Index 0 gets a ThirdWrapper, index spanCount + 1 gets a FirstWrapper and
                    // every other index gets a SecondWrapper. With spanCount 2 and six apps: app 0
                    // is Third, apps 1 and 2 are Second, app 3 is First, and apps 4 and 5 are
                    // Second. With spanCount + 1 or fewer apps no FirstWrapper is made.
                    for (int i = 0; i < adDataList.size(); i++) {
                        if (i == 0) {
                            wrapperList.add(new Wrapper.ThirdWrapper(adDataList.get(i)));
                        } else if (i == spanCount + 1) {
                            wrapperList.add(new Wrapper.FirstWrapper(adDataList.get(i)));
                        } else {
                            wrapperList.add(new Wrapper.SecondWrapper(adDataList.get(i)));
                        }
                    }
                } else {
                    wrapperList = Collections.emptyList();
                }
                adapter.submitList(wrapperList);
                recyclerView.setLayoutManager(layoutManager);
                // The gap is read in pixels from a dimension resource and passed to
                // SpacingDecoration together with the activity.
                int spacing = activity.getResources().getDimensionPixelSize(R.dimen.inhouse_spacer_item);
                recyclerView.addItemDecoration(new SpacingDecoration(activity, spacing));
                recyclerView.setAdapter(this.adapter);
            }
            if (statusText != null && !statusMessage.isEmpty()) {
                statusText.setText(statusMessage);
            }
        }
    }

    /**
     * Looks up a view in the activity's content. The return type is inferred from the assignment
     * target, so a target of the wrong type fails with a ClassCastException at the assignment.
     */
    public final <T extends View> T findView(int layoutId) {
        return activity.findViewById(layoutId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        }
    }
}
