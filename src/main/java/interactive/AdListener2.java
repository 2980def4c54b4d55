package interactive;

import fenreria.tracker.Callback;

/**
 * Ad callback.
 */
public interface AdListener2 extends Callback {

}
