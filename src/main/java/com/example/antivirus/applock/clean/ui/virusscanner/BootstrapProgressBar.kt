package com.example.antivirus.applock.clean.ui.virusscanner

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal progress bar (0..100) of the scanning screens; callers only set [setProgress].
 */
class BootstrapProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        max = 100
    }
}
