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
 * Base binding of an infected app's card in the virus result list.
 */
public abstract class BaseAppInfoCardBinding extends ViewDataBinding {
    @NonNull public final TextView adviceDes;
    @NonNull public final TextView adviceTxt;
    @NonNull public final TextView containsVirusDes;
    @NonNull public final TextView containsVirusTxt;
    @NonNull public final ImageView ivIcon;
    @NonNull public final TextView installDateDes;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView nameAppTxt;
    @NonNull public final ImageView btnMore;
    @NonNull public final TextView tvAppName;
    @NonNull public final TextView layoutItem;
    @NonNull public final TextView tvVirusName;
    @NonNull public final TextView virusNameTitle;

    protected BaseAppInfoCardBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView adviceDes, TextView adviceTxt, TextView containsVirusDes,
                                     TextView containsVirusTxt, ImageView ivIcon, TextView installDateDes,
                                     TextView tvDate, TextView nameAppTxt, ImageView btnMore, TextView tvAppName,
                                     TextView layoutItem, TextView tvVirusName, TextView virusNameTitle) {
        super(bindingComponent, root, localFieldCount);
        this.adviceDes = adviceDes;
        this.adviceTxt = adviceTxt;
        this.containsVirusDes = containsVirusDes;
        this.containsVirusTxt = containsVirusTxt;
        this.ivIcon = ivIcon;
        this.installDateDes = installDateDes;
        this.tvDate = tvDate;
        this.nameAppTxt = nameAppTxt;
        this.btnMore = btnMore;
        this.tvAppName = tvAppName;
        this.layoutItem = layoutItem;
        this.tvVirusName = tvVirusName;
        this.virusNameTitle = virusNameTitle;
    }

    @NonNull
    public static BaseAppInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.virus_result_item_virus_layout, root, attachToRoot);
    }
}
