package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Raw factory that gives a new empty ArrayList on every call.
 */
public class ArrayListFactory implements FactoryPools.Factory {
    @NonNull
    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
