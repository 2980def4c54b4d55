/*
 * Merges three LiveData sources by passing the latest value of each to a suspend combiner whenever
 * any source emits. Only the most recently started combination may publish its result.
 */
package app.ads4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CombinedLiveData<T1, T2, T3, R>(
    data1: LiveData<T1>,
    data2: LiveData<T2>,
    data3: LiveData<T3>,
    private val combiner: suspend (T1?, T2?, T3?) -> R
) : MediatorLiveData<R>() {

    private var value1: T1? = null
    private var value2: T2? = null
    private var value3: T3? = null
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Counts update() calls so that a combination which finishes after a newer one has started is
     * dropped.
     */
    private var generation = 0L

    init {
        addSource(data1) { value1 = it; update() }
        addSource(data2) { value2 = it; update() }
        addSource(data3) { value3 = it; update() }
    }

    // Recombines the latest values of all three sources on the main thread
    private fun update() {
        // For example, two quick emissions take generations 1 and 2; if the first combiner
        // finishes last, 1 != 2 and its result is discarded.
        val current = ++generation
        scope.launch {
            val combinedResult = combiner(value1, value2, value3)
            if (current == generation) value = combinedResult
        }
    }
}
