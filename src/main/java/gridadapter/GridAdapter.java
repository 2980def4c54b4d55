package gridadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

import app.AppResult;
import app.appwall.AppWallCallback;
import app.ui.holder.VerticalItemViewHolder;
import griditem.GridItem;
import util.AdUtils;
import util.ViewUtils;

/**
 * Grid app wall: headers (1005, a whole row) and app cells (1006).
 */
public class GridAdapter extends ListAdapter<GridItem, RecyclerView.ViewHolder> {
    public final AppWallCallback listener;

    public GridAdapter(AppWallCallback listener) {
        super(new DiffUtil.ItemCallback<GridItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull GridItem oldItem, @NonNull GridItem newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull GridItem oldItem, @NonNull GridItem newItem) {
                return true;
            }
        });
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof GridItem.GridHeaderItem ? 1005 : 1006;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1005) {
            TextView header = (TextView) inflater.inflate(R.layout.inhouse_app_wall_grid_header, parent, false);
            return new RecyclerView.ViewHolder(header) { };
        }
        return new VerticalItemViewHolder(inflater.inflate(R.layout.inhouse_app_wall_general_vertical_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridItem item = getItem(position);
        if (item instanceof GridItem.GridHeaderItem) {
            ((TextView) holder.itemView).setText(((GridItem.GridHeaderItem) item).title);
            return;
        }
        AppResult result = ((GridItem.GridAppItem) item).result;
        VerticalItemViewHolder row = (VerticalItemViewHolder) holder;
        row.result = result;
        ViewUtils.loadImage(row.image, result.iconUrl);
        if (row.title != null) row.title.setText(result.title);
        if (row.installs != null) row.installs.setText(AdUtils.formatCount(result.installCount));
        if (row.callToAction != null) row.callToAction.setText(result.callToAction);
        if (row.rating != null) row.rating.setRatePoint(result.ratePoint);
    }
}
