package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

import app.appwall.AppWallCallback;
import app.ui.PhotoPreviewAdapter;

/**
 * Top row of an app wall: the app's banner, or its screenshots in a strip; a tapped screenshot
 * opens the app like the row.
 */
public class TopItemViewHolder extends AppItemViewHolder implements PhotoPreviewAdapter.PhotoPreviewListener {
    public final ImageView banner;
    public final RecyclerView photoList;
    public PhotoPreviewAdapter photoAdapter;
    public final AppWallCallback callback;

    public TopItemViewHolder(@NonNull View itemView, AppWallCallback callback) {
        super(itemView, callback);
        this.callback = callback;
        banner = itemView.findViewById(R.id.iv_banner);
        photoList = itemView.findViewById(R.id.rv_photo);
    }

    @Override
    public void onPhotoClicked() {
        if (result != null && callback != null) callback.onAppClicked(result);
    }
}
