/*
 * Shows a list of Wrapper items, each carrying an AppResult payload, as one of three row layouts
 * in a RecyclerView. getItemViewType picks a code from the wrapper's subclass, onCreateViewHolder
 * inflates the matching layout and holder for that code, and onBindViewHolder fills that holder's
 * views from the payload. The nested diff callback lets ListAdapter match rows by package name, so
 * only changed rows are rebound when a new list is submitted. Every holder receives the shared
 * actionListener when it is created.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;
import android.view.LayoutInflater;
import com.garterix.inhouse.ui.StarView;

import app.appwall.AppWallCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.AppResult;
import app.ads.wrapper.Label;
import app.ads.wrapper.Wrapper;
import app.ui.holder.ThirdItemViewHolder;
import app.ui.holder.TopItemViewHolder;
import app.ui.holder.VerticalItemViewHolder;
import util.AdUtils;
import util.ViewUtils;

public class AppWallAdapter extends ListAdapter<Wrapper, RecyclerView.ViewHolder> {

    /**
     * Read only in onCreateViewHolder and passed to each new holder, so replacing it later reaches
     * only holders created afterwards.
     */
    public AppWallCallback actionListener;

    public AppWallAdapter(AppWallCallback listener) {
        super(new AppWallDiffCallback());
        this.actionListener = listener;
    }

    // 1001: top item, 1002: vertical item, 1003: third item
    @Override
    public int getItemViewType(int position) {
        // ThirdWrapper maps to 1001, built as a TopItemViewHolder, and FirstWrapper maps to 1003,
        // built as a ThirdItemViewHolder. Every other Wrapper falls back to the vertical 1002
        // layout.
        Wrapper wrapper = getItem(position);
        if (wrapper instanceof Wrapper.ThirdWrapper) {
            return 1001;
        }
        if (wrapper instanceof Wrapper.FirstWrapper) {
            return 1003;
        }
        return 1002;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class rather than the view type. These agree
        // because onCreateViewHolder pairs each code with exactly one holder class.
        Wrapper item = getItem(position);
        AppResult result = item.payload;
        if (holder instanceof TopItemViewHolder) {
            TopItemViewHolder itemViewHolder = (TopItemViewHolder) holder;
            // Holders are recycled, so the stored payload is replaced on every bind and always
            // belongs to the row now shown.
            itemViewHolder.result = result;
            ViewUtils.loadImage(itemViewHolder.image, result.iconUrl);
            TextView title = itemViewHolder.title;
            // Each view is null-checked, so a layout that lacks one of them still binds.
            if (title != null) {
                title.setText(result.title);
            }
            TextView installs = itemViewHolder.installs;
            String installCount = AdUtils.formatCount(result.installCount);
            if (installs != null) {
                installs.setText(installCount);
            }
            TextView description = itemViewHolder.description;
            if (description != null) {
                description.setText(result.description);
            }
            TextView callToAction = itemViewHolder.callToAction;
            if (callToAction != null) {
                callToAction.setText(result.callToAction);
            }
            StarView rating = itemViewHolder.rating;
            if (rating != null) {
                rating.setRatePoint(result.ratePoint);
            }
            // A non-empty banner URL wins. The screenshot strip is built only when there is no
            // banner and the layout has a photo list.
            if (!result.bannerUrl.isEmpty()) {
                ViewUtils.loadBanner(itemViewHolder.banner, result.bannerUrl);
            } else if (itemViewHolder.photoList != null) {
                // A fresh PhotoPreviewAdapter is made on every bind, with the holder as its click
                // listener, so a recycled holder never keeps the previous row's screenshots.
                PhotoPreviewAdapter photoPreviewAdapter = new PhotoPreviewAdapter(itemViewHolder);
                itemViewHolder.photoAdapter = photoPreviewAdapter;
                List<String> urls = result.imageUrls;
                // With no URLs, an immutable empty list is used and the loop adds nothing to it.
                // Otherwise each URL becomes one Label, so three URLs give three preview cells.
                List<Label> labels = urls.isEmpty() ? Collections.emptyList() : new ArrayList<>();
                for (String url : urls) {
                    labels.add(new Label(url));
                }
                photoPreviewAdapter.submitList(labels);
                // Lays the screenshots out in a horizontal, non-reversed row.
                itemViewHolder.photoList.setLayoutManager(new LinearLayoutManager(itemViewHolder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
                itemViewHolder.photoList.setAdapter(itemViewHolder.photoAdapter);
                // The list is made visible only on this path.
                itemViewHolder.photoList.setVisibility(View.VISIBLE);
            }
        } else
            if (holder instanceof VerticalItemViewHolder) {
                // The vertical layout binds the same fields as the top one, except the
                // description, banner and screenshots.
                VerticalItemViewHolder itemViewHolder = (VerticalItemViewHolder) holder;
                itemViewHolder.result = result;
                ViewUtils.loadImage(itemViewHolder.image, result.iconUrl);
                TextView title = itemViewHolder.title;
                if (title != null) {
                    title.setText(result.title);
                }
                TextView installs = itemViewHolder.installs;
                String installCount = AdUtils.formatCount(result.installCount);
                if (installs != null) {
                    installs.setText(installCount);
                }
                TextView callToAction = itemViewHolder.callToAction;
                if (callToAction != null) {
                    callToAction.setText(result.callToAction);
                }
                StarView rating = itemViewHolder.rating;
                if (rating != null) {
                    rating.setRatePoint(result.ratePoint);
                }
            } else {
                // Any other holder is treated as a ThirdItemViewHolder. It binds the top item's
                // fields except the banner and screenshots.
                ThirdItemViewHolder itemViewHolder = (ThirdItemViewHolder) holder;
                itemViewHolder.result = result;
                ViewUtils.loadImage(itemViewHolder.image, result.iconUrl);
                TextView title = itemViewHolder.title;
                if (title != null) {
                    title.setText(result.title);
                }
                TextView installs = itemViewHolder.installs;
                String installCount = AdUtils.formatCount(result.installCount);
                if (installs != null) {
                    installs.setText(installCount);
                }
                TextView description = itemViewHolder.description;
                if (description != null) {
                    description.setText(result.description);
                }
                TextView callToAction = itemViewHolder.callToAction;
                if (callToAction != null) {
                    callToAction.setText(result.callToAction);
                }
                StarView rating = itemViewHolder.rating;
                if (rating != null) {
                    rating.setRatePoint(result.ratePoint);
                }
            }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code inflates its own layout without attaching it, since RecyclerView attaches the
        // row itself, and hands the holder the current actionListener.
        if (viewType == 1001) {
            return new TopItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inhouse_app_wall_general_top_item, parent, false), actionListener);
        }
        if (viewType == 1002) {
            return new VerticalItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inhouse_app_wall_general_vertical_item, parent, false), actionListener);
        }
        if (viewType == 1003) {
            return new ThirdItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inhouse_app_wall_general_third_item, parent, false), actionListener);
        }
        // Only the three codes that getItemViewType returns are accepted; any other code fails at
        // once.
        throw new IllegalArgumentException("Not Support ViewType");
    }

    /**
     * Tells ListAdapter which old and new rows are the same app, and whether their shown data
     * changed.
     */
    private static class AppWallDiffCallback extends DiffUtil.ItemCallback<Wrapper> {

        @Override
        public boolean areItemsTheSame(@NonNull Wrapper oldItem, @NonNull Wrapper newItem) {
            // The package name identifies an app, so a row whose other fields change is updated in
            // place rather than removed and re-added.
            return oldItem.payload.packageName.equals(newItem.payload.packageName);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Wrapper oldItem, @NonNull Wrapper newItem) {
            // Compares every payload field that onBindViewHolder shows, so a matched package is
            // rebound when any of them changed.
            AppResult o = oldItem.payload;
            AppResult n = newItem.payload;
            return Objects.equals(o.title, n.title)
                    && Objects.equals(o.iconUrl, n.iconUrl)
                    && Objects.equals(o.installCount, n.installCount)
                    && Objects.equals(o.description, n.description)
                    && Objects.equals(o.callToAction, n.callToAction)
                    && Objects.equals(o.ratePoint, n.ratePoint)
                    && Objects.equals(o.bannerUrl, n.bannerUrl)
                    && Objects.equals(o.imageUrls, n.imageUrls);
        }
    }
}
