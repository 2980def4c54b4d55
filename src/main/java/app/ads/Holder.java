/*
 * Generic marker interface with no members; it only carries a type parameter.
 */
package app.ads;

public interface Holder<T> {
}
