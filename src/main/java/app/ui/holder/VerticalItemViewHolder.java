package app.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import app.appwall.AppWallCallback;

/**
 * Narrow app cell of an app wall (one grid column).
 */
public class VerticalItemViewHolder extends AppItemViewHolder {
    public VerticalItemViewHolder(@NonNull View itemView, AppWallCallback callback) {
        super(itemView, callback);
    }
}
