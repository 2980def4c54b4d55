/*
 * Bridges one LiveData source into a CombinedLiveData owner: on each change the value goes into
 * the owner's slot for this source, and the matching update coroutine is launched in the owner's
 * scope.
 */
package app.ads4;

import androidx.lifecycle.Observer;

import coroutine.CoroutineLauncher;

// Stores the changed value of one of three sources and launches the matching update.
public final class LiveDataObserver implements Observer {
    /**
     * Slot index fixed at construction: 0 and 1 select the first two slots, and every other value,
     * negatives included, selects the third.
     */
    public final int source;
    public final CombinedLiveData owner;

    public LiveDataObserver(CombinedLiveData owner, int source) {
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.source) {
            case 0:
                this.owner.value1 = value;
                CoroutineLauncher.launch(this.owner.scope, null, 0, new CompainUpdateFirst(this.owner, null), 3, null);
                return;
            case 1:
                this.owner.value2 = value;
                CoroutineLauncher.launch(this.owner.scope, null, 0, new CompainUpdateSecond(this.owner, null), 3, null);
                return;
            default:
                this.owner.value3 = value;
                CoroutineLauncher.launch(this.owner.scope, null, 0, new CompainUpdateThird(this.owner, null), 3, null);
                return;
        }
    }
}
