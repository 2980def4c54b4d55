package app.nativead;

/**
 * A native ad request in flight, kept by its loader so it can be cancelled.
 */
public interface AdSourceCallback {
}
