package listener;

import androidx.lifecycle.Observer;

/**
 * Keeps the browser's selected-tab index computed while the screen is shown: the index is a
 * MediatorLiveData, which follows its sources only while it has an active observer. The tab
 * fragments read the value.
 */
public final class SelectedTabIndexObserver implements Observer<Integer> {
    public static final SelectedTabIndexObserver INSTANCE = new SelectedTabIndexObserver();

    @Override
    public void onChanged(Integer index) {
    }
}
