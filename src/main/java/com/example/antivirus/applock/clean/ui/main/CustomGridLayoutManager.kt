/*
 * Lays items out in one grid column and reports it cannot scroll vertically, so the list stays
 * still.
 */
package com.example.antivirus.applock.clean.ui.main

import androidx.recyclerview.widget.GridLayoutManager

class CustomGridLayoutManager protected constructor() : GridLayoutManager(null, 1) {
    /**
     * Disable scroll
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
