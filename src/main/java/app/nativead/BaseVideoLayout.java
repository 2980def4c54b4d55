/*
 * Abstract FrameLayout base for ad video views. It adds nothing beyond the context constructor.
 */
package app.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseVideoLayout extends FrameLayout {
    public BaseVideoLayout(Context context) {
        super(context);
    }
}
