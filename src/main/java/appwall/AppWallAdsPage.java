/*
 * Shows a full-screen list of in-house app ads inside a host activity, with one wrapped row per
 * app in a vertical RecyclerView. The constructor stores the status message and styles the window.
 * onCreateAd runs after that: it inflates the layout, wires the back button and fills the list.
 * onClick closes the activity when the back icon is tapped.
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

import java.util.ArrayList;
import java.util.List;

import app.ads.wrapper.Wrapper;

import ads.host.AdActivityHolder;
import app.AppResult;
import messaging.AdEventListener;
import util.ViewUtils;
import app.ui.AppWallAdapter;

public class AppWallAdsPage extends AdActivityHolder implements View.OnClickListener {

    public ImageView backButton;
    public RecyclerView appList;
    public AppWallAdapter adapter;
    public String statusMessage;
    public TextView statusText;

    public AppWallAdsPage(AppCompatActivity activity,
                          int inhouseStyle,
                          List<AppResult> adDataList,
                          String statusMessage) {
        // The superclass receives the activity, style and ad list, and the activity and adDataList
        // fields used below are declared there.
        super(activity, inhouseStyle, adDataList);
        ViewUtils.applyWindowStyle(activity, 1);
        finished = true;
        this.statusMessage = statusMessage;
    }

    @Override
    public void onCreateAd(Bundle bundle) {
        super.onCreateAd(bundle);
        activity.setContentView(R.layout.inhouse_activity_app_wall_ads);
        appList = activity.findViewById(R.id.rv_app);
        backButton = activity.findViewById(R.id.iv_back);
        statusText = activity.findViewById(R.id.tv_status_bar);

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        // With a null ad list neither the list nor the status text is filled, so the page shows
        // only the inflated layout and the back button.
        if (adDataList != null) {
            if (appList != null) {
                adapter = new AppWallAdapter(new AdEventListener(this));
                appList.setLayoutManager(new LinearLayoutManager(activity));
                // Each app shows as a top row: its banner, or its screenshots.
                List<Wrapper> rows = new ArrayList<>();
                for (AppResult result : adDataList) rows.add(new Wrapper.ThirdWrapper(result));
                adapter.submitList(rows);
                appList.setAdapter(adapter);
            }
            // The status text is replaced only when the message has characters, so an empty
            // message keeps whatever text the layout defines.
            if (statusText != null && !statusMessage.isEmpty()) {
                statusText.setText(statusMessage);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The id check means a click coming from any other view does nothing.
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        }
    }
}
