/*
 * Once offline HTML caching finishes, this RxJava completion action saves the task's cache through
 * its config store. It then tells the task's callback, if one is set, passing the key and a null
 * second value.
 */
package app.ads;

import io.reactivex.functions.Action;

public class OfflineCompleteTask implements Action {

    public final String key;
    public final WebResourceCache task;
    public final long startTime;

    public OfflineCompleteTask(WebResourceCache task, long startTime, String key) {
        this.task = task;
        this.startTime = startTime;
        this.key = key;
    }

    @Override public void run() {
        String.format("handle, done offline html: %s, htmlSuccess: %s, success: %s, used: %dms",
                task.url, true, true, System.currentTimeMillis() - startTime);

        task.store.updateConfig(task.cache);

        if (task.callback != null) {
            task.callback.onUrlPair(key, null);
        }
    }
}
