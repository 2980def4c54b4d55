package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Clears a released list so it comes back empty; a non-List throws ClassCastException.
 */
public class ListResetter implements FactoryPools.Resetter{
    @Override
    public void reset(@NonNull Object o) {
        ((List) o).clear();
    }
}
