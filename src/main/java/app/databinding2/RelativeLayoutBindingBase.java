/*
 * Abstract base that takes nine views but keeps only the relative layout, applicationInfoItem,
 * exposed as container; the other eight are dropped after the super call.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class RelativeLayoutBindingBase extends ViewDataBinding  {

    @NonNull
    public final android.widget.RelativeLayout container;

    public RelativeLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appName
        , android.widget.TextView appSize
        , android.widget.TextView cryOfDataSign
        , android.widget.TextView detailTxt
        , android.widget.TextView lastUsedTime
        , android.widget.TextView memorySize
        , android.widget.RelativeLayout applicationInfoItem
        , android.widget.TextView oldVersion
        , android.widget.ImageView applicationIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // container is the only stored reference, so subclasses can reach the item layout only
        // through this field.
        this.container = applicationInfoItem;
    }

}
