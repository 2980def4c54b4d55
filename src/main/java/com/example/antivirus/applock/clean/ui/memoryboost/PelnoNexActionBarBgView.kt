package com.example.antivirus.applock.clean.ui.memoryboost

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The boost result's action-bar background: shown (alpha) as the list scrolls under the bar.
 */
class PelnoNexActionBarBgView(context: Context, attrs: AttributeSet?) : View(context, attrs)
