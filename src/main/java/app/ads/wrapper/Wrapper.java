/*
 * Wraps an AppResult in one of three nested subclasses that differ only by type. Each constructor
 * only stores the given result in the shared payload field.
 */
package app.ads.wrapper;

import app.AppResult;

public class Wrapper {
    /**
     * Public and mutable; each subclass constructor assigns it.
     */
    public AppResult payload;

    public static class FirstWrapper extends Wrapper {
        public FirstWrapper(AppResult result) {
            this.payload = result;
        }
    }

    public static class SecondWrapper extends Wrapper {
        public SecondWrapper(AppResult result) {
            this.payload = result;
        }
    }

    public static class ThirdWrapper extends Wrapper {
        public ThirdWrapper(AppResult result) {
            this.payload = result;
        }
    }
}
