package interactive;

import android.content.Context;

/**
 * Interactive ad controller interface.
 */
public interface AdController {
    /**
     * Load the ad for the given unit id.
     */
    void load(Context context, boolean showClose, String unitId);

    /**
     * Set display visibility.
     *
     * @param visibility The new visibility, Should be one of View#VISIBLE, View#INVISIBLE, or View#GONE.
     */
    void setVisibility(int visibility);

    /**
     * Set ad data callback.
     */
    void setListener(AdListener2 adListener);

    /**
     * Destroy.
     */
    void destroy();
}
