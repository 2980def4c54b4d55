package imagestrip;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewUtils;

/**
 * A horizontal strip of an in-house native ad's screenshots, each as tall as the ad's media view.
 */
public class ImageStripAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {
    /** The view that shows the strip. */
    public interface ImageStripHost {
    }

    public final int height;
    public final ImageStripHost host;

    public ImageStripAdapter(int height, ImageStripHost host) {
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return true;
            }
        });
        this.height = height;
        this.host = host;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewUtils.loadImage((ImageView) holder.itemView, getItem(position));
    }
}
