package listadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.antivirusmaster.oneboostcleaner.R;

import app.AppResult;
import app.appwall.AppWallCallback;
import app.ui.holder.ThirdItemViewHolder;
import util.AdUtils;
import util.ViewUtils;

/**
 * List app wall: one wide row per app, with its description.
 */
public class ListAppAdapter extends ListAdapter<AppResult, ThirdItemViewHolder> {
    public final AppWallCallback listener;

    public ListAppAdapter(AppWallCallback listener) {
        super(new DiffUtil.ItemCallback<AppResult>() {
            @Override
            public boolean areItemsTheSame(@NonNull AppResult oldItem, @NonNull AppResult newItem) {
                return oldItem.packageName.equals(newItem.packageName);
            }

            @Override
            public boolean areContentsTheSame(@NonNull AppResult oldItem, @NonNull AppResult newItem) {
                return Objects.equals(oldItem.title, newItem.title)
                        && Objects.equals(oldItem.iconUrl, newItem.iconUrl)
                        && Objects.equals(oldItem.installCount, newItem.installCount)
                        && Objects.equals(oldItem.ratePoint, newItem.ratePoint)
                        && Objects.equals(oldItem.description, newItem.description)
                        && Objects.equals(oldItem.callToAction, newItem.callToAction);
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public ThirdItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThirdItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inhouse_app_wall_general_third_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ThirdItemViewHolder row, int position) {
        AppResult result = getItem(position);
        row.result = result;
        ViewUtils.loadImage(row.image, result.iconUrl);
        if (row.title != null) row.title.setText(result.title);
        if (row.installs != null) row.installs.setText(AdUtils.formatCount(result.installCount));
        if (row.description != null) row.description.setText(result.description);
        if (row.callToAction != null) row.callToAction.setText(result.callToAction);
        if (row.rating != null) row.rating.setRatePoint(result.ratePoint);
    }
}
