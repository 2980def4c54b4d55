/*
 * Holds string items that are persisted under one SharedPreferences key as a single
 * separator-joined string, along with the separator and an executor. load builds a queue and
 * rebuilds its in-memory deque from that stored string while holding the deque's own lock.
 */
package messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PendingQueue {
    public final String key;
    public final SharedPreferences preferences;
    @GuardedBy("internalQueue")
    @VisibleForTesting
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final String separator;
    public final Executor executor;

    public PendingQueue(SharedPreferences sharedPreferences, String key, String separator, Executor executor) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
    }

    @WorkerThread
    public static PendingQueue load(SharedPreferences sharedPreferences, String key, String separator, Executor executor) {
        String[] split;
        PendingQueue pendingQueue = new PendingQueue(sharedPreferences, key, separator, executor);
        synchronized (pendingQueue.queue) {
            pendingQueue.queue.clear();
            String string = pendingQueue.preferences.getString(pendingQueue.key, "");
            // Stored text that lacks the separator loads nothing, so a lone item such as "a" with
            // separator "," is not restored.
            if (!TextUtils.isEmpty(string) && string.contains(pendingQueue.separator)) {
                // String.split treats the separator as a regular expression, and the limit of -1
                // keeps trailing empty pieces, which the loop below drops; for example, "a,b,"
                // with "," yields a and b.
                split = string.split(pendingQueue.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String item : split) {
                    if (!TextUtils.isEmpty(item)) {
                        pendingQueue.queue.add(item);
                    }
                }
            }
        }
        return pendingQueue;
    }
}
