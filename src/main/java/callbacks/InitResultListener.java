package callbacks;

import androidx.annotation.NonNull;

/**
 * Told once whether a network adapter's SDK initialised.
 */
public interface InitResultListener {
    void onInitSucceeded();

    void onInitFailed(@NonNull String error);
}
