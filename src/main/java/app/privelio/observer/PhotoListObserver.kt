/*
 * Hides the content layout, keeping its space, and hands a mutable copy of each observed PriveLio2
 * list to the screen's adapter, if one is set.
 */
package app.privelio.observer

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.model.PriveLio2
import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen

class PhotoListObserver<T>(private val screen: PriveLioMainScreen) : Observer<T> {
    override fun onChanged(t: T) {
        val list = (t as List<PriveLio2>).toMutableList()
        if (screen.binding.contentLayout.isVisible) {
            screen.binding.contentLayout.visibility = View.INVISIBLE
        }
        screen.adapter?.submitList(list)
    }
}
