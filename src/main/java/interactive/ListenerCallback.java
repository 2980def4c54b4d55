/*
 * Runnable that replays one argument-free controller event on adListener with the view as widget;
 * eventType 0 is close click, 1 complete, 2 stop, and any other value, 3 in practice, falls
 * through to onStart.
 */
package interactive;

public final class ListenerCallback implements Runnable {
    public final InteractiveAdView.ControllerListener listener;
    public final int eventType;

    public ListenerCallback(InteractiveAdView.ControllerListener listener, int eventType) {
        this.eventType = eventType;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // adListener is read when this runs, not when the event was posted.
        switch (eventType) {
            case 0:
                listener.owner.adListener.onCloseClick(listener.owner);
                break;
            case 1:
                listener.owner.adListener.onComplete(listener.owner);
                break;
            case 2:
                listener.owner.adListener.onStop(listener.owner);
                break;
            default:
                listener.owner.adListener.onStart(listener.owner);
                break;
        }
    }
}
