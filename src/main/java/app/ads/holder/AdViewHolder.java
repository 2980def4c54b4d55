/*
 * Holds one RecyclerView row and, once at construction, looks up the ViewGroup inside it where a
 * native ad can be placed; that field is null if the row's layout lacks the id.
 */
package app.ads.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

public class AdViewHolder<T> extends RecyclerView.ViewHolder {
    public final ViewGroup adContainer;

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.ad_integrated_native_item_holder);
    }

}
