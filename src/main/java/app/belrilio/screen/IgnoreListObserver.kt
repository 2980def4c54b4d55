/*
 * Observer that pushes each new list into the ignore-list screen's adapter. The header layout is
 * visible only while the list is empty.
 */
package app.belrilio.screen

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioIgnoreListScreen

internal class IgnoreListObserver<T>(private val screen: BelriLioIgnoreListScreen): Observer<T> {
    override fun onChanged(value: T) {
        // The value is taken to be a List, and any other type throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>

        // Toggle empty message header
        if(list.isEmpty()) screen.binding.headerLayout.visibility = View.VISIBLE
        else screen.binding.headerLayout.visibility = View.INVISIBLE

        // Update the adapter list
        screen.adapter.submitList(list)
    }
}
