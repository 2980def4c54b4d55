/*
 * A linear layout manager whose vertical scrolling can be switched off at runtime through
 * verticalScrollEnabled, on top of the base check.
 */
package com.example.antivirus.applock.clean.functions.appmanager.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CustomGridLayoutManager(context: Context): LinearLayoutManager(context){
    var verticalScrollEnabled: Boolean = true

    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled && super.canScrollVertically()
    }
}
