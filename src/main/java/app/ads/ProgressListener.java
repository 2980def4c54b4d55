/*
 * Callback that receives an integer progress value from a running task.
 */
package app.ads;

public interface ProgressListener {
    void onProgress(int progress);
}
