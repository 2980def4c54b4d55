/*
 * Keeps a map from string keys to Task<String> objects, which is meant to be accessed while
 * holding this registry's lock, together with an executor supplied at construction.
 */
package messaging;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;

public class TaskRegistry {
    @GuardedBy("this")
    public final Map<String, Task<String>> tasksByKey = new ArrayMap<>();
    public final Executor executor;

    public TaskRegistry(Executor executor) {
        this.executor = executor;
    }
}
