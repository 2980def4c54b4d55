/*
 * Shows app ads as a plain vertical list inside a host activity, handing the ad list straight to
 * ListAppAdapter with no wrapping and no headers. The constructor keeps the status message.
 * onCreateAd inflates the layout, wires the back icon, fills the list and sets the status text.
 * onClick finishes the activity when the back icon is tapped.
 */
package appwall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

import java.util.List;

import ads.host.AdActivityHolder;
import app.AppResult;
import listadapter.ListAppAdapter;
import messaging.AdEventListener;
import util.ViewUtils;

public class AppWallListPage extends AdActivityHolder implements View.OnClickListener {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public ListAppAdapter adapter;
    public String statusMessage;
    public TextView statusText;

    public AppWallListPage(AppCompatActivity activity,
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
        recyclerView = activity.findViewById(R.id.rv_app);
        backButton = activity.findViewById(R.id.iv_back);
        statusText = activity.findViewById(R.id.tv_status_bar);

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (adDataList != null) {
            if (recyclerView != null) {
                adapter = new ListAppAdapter(new AdEventListener(this));
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // The list is submitted as it is, so its order is the display order and each
                // AppResult gets one row.
                adapter.submitList(adDataList);
                recyclerView.setAdapter(adapter);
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
