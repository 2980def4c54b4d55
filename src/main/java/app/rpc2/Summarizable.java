/*
 * Interface for types that can report a Summary of their state.
 */
package app.rpc2;

public interface Summarizable<T> {
    Summary getSummary();
}
