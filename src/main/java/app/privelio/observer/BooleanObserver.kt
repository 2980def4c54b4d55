/*
 * Casts each observed value to Boolean; a non-Boolean value throws ClassCastException.
 */
package app.privelio.observer

import androidx.lifecycle.Observer

class BooleanObserver<T> : Observer<T> {
    override fun onChanged(value: T) {
        val scanning: Boolean = value as Boolean
    }
}
