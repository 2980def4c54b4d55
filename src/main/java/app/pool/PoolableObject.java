package app.pool;

public abstract class PoolableObject {

    /**
     * Private, so PoolableImpl is the only possible subclass.
     */
    private PoolableObject() {
    }

    public static class PoolableImpl extends PoolableObject {
        public volatile boolean inUse;

        public PoolableImpl() {
            super();
        }

        /**
         * Throws while inUse is true; FactoryPools sets it on release and clears it on acquire.
         */
        @Override
        public void checkReleased() {
            if (inUse) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public abstract void checkReleased();

}
