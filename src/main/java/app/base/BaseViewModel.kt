/*
 * Base view model that is its own LifecycleOwner: CREATED from construction until onCleared moves
 * it to DESTROYED and cancels its IO coroutine scope.
 */
package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseViewModel(application: Application) : AndroidViewModel(application),
    LifecycleOwner {
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    private var lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    // Let child override if they want to use IO, Default, etc.
    protected open val viewModelScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCleared() {
        super.onCleared()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // Cancelling ends every coroutine started in viewModelScope; until then, SupervisorJob
        // keeps one child's failure from cancelling the others.
        viewModelScope.cancel()
    }
}
