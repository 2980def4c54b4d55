/*
 * Shows the header for true and makes it INVISIBLE for false, so it keeps its space and the layout
 * below does not shift.
 */
package app.privelio.observer

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen

class ProgressVisibilityObserver<T>(private val screen: PriveLioMainScreen) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean) screen.binding.headerLayout.visibility = View.VISIBLE else screen.binding.headerLayout.visibility = View.INVISIBLE
    }
}
