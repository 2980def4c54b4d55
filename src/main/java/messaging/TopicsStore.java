/*
 * Reads the next pending topic operation from a PendingQueue without removing it, and parses the
 * stored text into a TopicOperation.
 */
package messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class TopicsStore {
    @GuardedBy("TopicsStore.class")
    public static WeakReference<TopicsStore> instance;
    public final Executor executor;
    public PendingQueue queue;
    public final SharedPreferences preferences;

    public TopicsStore(SharedPreferences sharedPreferences, Executor executor) {
        this.executor = executor;
        this.preferences = sharedPreferences;
    }

    @Nullable
    public synchronized TopicOperation peekOperation() {
        String peek;
        PendingQueue pendingQueue = this.queue;
        synchronized (pendingQueue.queue) {
            peek = pendingQueue.queue.peek();
        }
        // Stored entries have the form "<first>!<second>"
        TopicOperation operation = null;
        if (!TextUtils.isEmpty(peek)) {
            // Exactly two parts are needed: "a!b" gives an operation, "a!b!c" gives three parts
            // and returns null, and "a!" gives a with an empty second part.
            String[] parts = peek.split("!", -1);
            if (parts.length == 2) {
                operation = new TopicOperation(parts[0], parts[1]);
            }
        }
        return operation;
    }
}
