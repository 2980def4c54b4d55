package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Provides factory methods for {@link Pools.Pool} implementations that create new instances
 * when the pool is empty and flag {@link Poolable} objects as in use or released.
 */
public final class FactoryPools {

    /**
     * Pooled objects expose their flag holder so the pool can mark them acquired or released.
     */
    public interface Poolable {
        /**
         * Returns the {@link app.pool.PoolableObject} instance for this object.
         */
        @NonNull
        PoolableObject getPoolable();
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    public interface Factory<T> {
        /**
         * Returns a new instance of the <code>Object</code> the factory creates.
         */
        T create();
    }

    /**
     * Returns a pool that keeps at most <code>size</code> released instances and uses the given
     * factory when no pooled instance is available.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> create(int size, @NonNull Factory<T> factory) {
        // A synchronized pool lets acquire and release be called from several threads.
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
        // No reset is done, so released objects keep their state until acquired again.
        Resetter<T> resetter = (Resetter<T>) NO_OP_RESETTER;
        return new PoolWrapper<>(pool, factory, resetter);
    }

    @SuppressWarnings("rawtypes")
    public static final Resetter NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    public static final class PoolWrapper<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public PoolWrapper(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                    @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool falls back to the factory, so acquire never returns null unless the
            // factory does.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The cast assumes getPoolable returns a PoolableImpl. That always holds, because
            // PoolableObject's private constructor allows no other subclass.
            if (result instanceof Poolable) {
                ((PoolableObject.PoolableImpl) ((Poolable) result).getPoolable()).inUse = false;
            }
            return result;
        }

        @SuppressWarnings({"unchecked"})
        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set before reset and release, so checkReleased throws even if the pool
            // discards the instance.
            if (instance instanceof Poolable) {
                ((PoolableObject.PoolableImpl) ((Poolable) instance).getPoolable()).inUse = true;
            }
            resetter.reset(instance);
            // Returns false when the pool is already full, and the instance is then discarded.
            return pool.release(instance);
        }
    }
}
