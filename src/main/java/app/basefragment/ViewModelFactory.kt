/*
 * Builds any requested ViewModel by reflection through its public no-argument constructor; a class
 * without one fails when it is created.
 */
package app.basefragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor().newInstance()
    }
}
