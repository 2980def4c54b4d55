package ad.video;

import fenreria.tracker.AdFailure;

/**
 * The listener a loaded ad carries while it is shown (AdDataItem.listener): the show receiver
 * hands it the show screen's events. Load results no longer reach it.
 */
public abstract class FileFilter implements AdListener2 {

    @Override
    public void onAdLoaded(AdDataItem adDataItem) {
    }

    @Override
    public void onAdFailure(AdFailure failure) {
    }

    public abstract void onShowed();

    public abstract void onShowError(AdFailure error);

    public abstract void onClick();

    public abstract void onClose();
}
