package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

import app.ui.PhotoPreviewAdapter;

/**
 * One screenshot of an app wall's photo strip.
 */
public class PhotoPreviewViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public PhotoPreviewViewHolder(@NonNull View itemView, PhotoPreviewAdapter.PhotoPreviewListener listener) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_photo);
        itemView.setOnClickListener(v -> {
            if (listener != null) listener.onPhotoClicked();
        });
    }
}
