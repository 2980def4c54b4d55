package floating;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Shows the floating icon's "AD" label once the icon holds its image.
 */
public class IconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BigFileManagerImpl flyView;
    public final ImageView label;

    public IconLayoutListener(BigFileManagerImpl flyView, ImageView label) {
        this.flyView = flyView;
        this.label = label;
    }

    @Override
    public void onGlobalLayout() {
        label.setVisibility(flyView.iconView != null && flyView.iconView.getDrawable() != null ? View.VISIBLE : View.INVISIBLE);
    }
}
