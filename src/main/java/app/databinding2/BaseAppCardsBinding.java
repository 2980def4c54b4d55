package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

/**
 * Base binding of the risk card in the virus result list: up to three risky apps, "show more"
 * and "skip all".
 */
public abstract class BaseAppCardsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivIcon1;
    @NonNull public final ImageView ivIcon2;
    @NonNull public final ImageView ivIcon3;
    @NonNull public final ImageView ivIcon;
    @NonNull public final TextView tvName1;
    @NonNull public final TextView tvName2;
    @NonNull public final TextView tvName3;
    @NonNull public final TextView tvName;
    @NonNull public final TextView btnRemove;
    @NonNull public final TextView btnIgnore;
    @NonNull public final TextView tvTitle;

    protected BaseAppCardsBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon,
                                  TextView tvName1, TextView tvName2, TextView tvName3, TextView tvName,
                                  TextView btnRemove, TextView btnIgnore, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon = ivIcon;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName = tvName;
        this.btnRemove = btnRemove;
        this.btnIgnore = btnIgnore;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static BaseAppCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.virus_result_item_risk_layout, root, attachToRoot);
    }
}
