/*
 * Shows a list of Label items, each holding an image URL, as image cells in a RecyclerView.
 * onCreateViewHolder inflates one preview layout per cell and passes in the listener, and
 * onBindViewHolder loads the label's URL into the cell's image. The diff callback treats labels
 * with equal text as the same item, with nothing to update.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;
import android.view.LayoutInflater;

import app.ads.wrapper.Label;
import app.ui.holder.PhotoPreviewViewHolder;
import util.ViewUtils;

public class PhotoPreviewAdapter extends ListAdapter<Label, RecyclerView.ViewHolder> {

    /**
     * Given to every holder at creation so it can report photo clicks.
     */
    public PhotoPreviewListener listener;

    public PhotoPreviewAdapter(PhotoPreviewListener listener) {
        super(new PhotoDiffCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates PhotoPreviewViewHolder, so this cast holds.
        PhotoPreviewViewHolder photoHolder = (PhotoPreviewViewHolder) holder;
        Label url = getItem(position);
        ViewUtils.loadImage(photoHolder.image, url.text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoPreviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inhouse_photo_preview_item, parent, false), listener);
    }

    public interface PhotoPreviewListener {
        void onPhotoClicked();
    }

    private static class PhotoDiffCallback extends DiffUtil.ItemCallback<Label> {

        @Override
        public boolean areItemsTheSame(@NonNull Label oldItem, @NonNull Label newItem) {
            return oldItem.text.equals(newItem.text);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Label oldItem, @NonNull Label newItem) {
            // The text is the only field bound, and it already matched in areItemsTheSame, so
            // matched items never need rebinding.
            return true;
        }
    }
}
