/*
 * Runnable that delivers one failure to adListener after posting: eventType 0 calls onError, and
 * any other value, 1 in practice, calls onEvent, both with the view as widget.
 */
package interactive;

import fenreria.tracker.AdFailure;

public final class ListenerEvent implements Runnable {
    public final InteractiveAdView.ControllerListener listener;
    public final AdFailure adError;
    public final int eventType;

    public ListenerEvent(InteractiveAdView.ControllerListener listener, AdFailure adError, int eventType) {
        this.eventType = eventType;
        this.listener = listener;
        this.adError = adError;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                listener.owner.adListener.onError(listener.owner, adError);
                break;
            default:
                listener.owner.adListener.onEvent(listener.owner, adError);
                break;
        }
    }
}
