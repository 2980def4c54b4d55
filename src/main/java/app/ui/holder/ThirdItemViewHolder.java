package app.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import app.appwall.AppWallCallback;

/**
 * Wide row of an app wall with the app's description.
 */
public class ThirdItemViewHolder extends AppItemViewHolder {
    public ThirdItemViewHolder(@NonNull View itemView, AppWallCallback callback) {
        super(itemView, callback);
    }
}
