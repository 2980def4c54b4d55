package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.ui.StarView;

import app.AppResult;
import app.appwall.AppWallCallback;

/**
 * Row of an app wall (base of its row kinds): icon, title, installs, rating and button; a tap on the row or the button
 * goes to the callback with the bound app.
 */
public class AppItemViewHolder extends RecyclerView.ViewHolder {
    public AppResult result;
    public final ImageView image;
    public final TextView title;
    public final TextView installs;
    public final TextView description;
    public final TextView callToAction;
    public final StarView rating;

    public AppItemViewHolder(@NonNull View itemView, AppWallCallback callback) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_app_icon);
        title = itemView.findViewById(R.id.tv_app_title);
        installs = itemView.findViewById(R.id.tv_install_count);
        description = itemView.findViewById(R.id.tv_app_description);
        callToAction = itemView.findViewById(R.id.tv_call_to_action);
        rating = itemView.findViewById(R.id.star_rating);
        View.OnClickListener click = v -> {
            if (result != null && callback != null) callback.onAppClicked(result);
        };
        itemView.setOnClickListener(click);
        if (callToAction != null) callToAction.setOnClickListener(click);
    }
}
