/*
 * A linear layout manager whose vertical scrolling is always turned off, keeping lists fixed.
 */
package com.example.applocker.applockui.screens.ui.pin

import androidx.recyclerview.widget.LinearLayoutManager

class CustomGridLayoutManager
    protected constructor() : LinearLayoutManager(null) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }
