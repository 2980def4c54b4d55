/*
 * Stacks two AnimatedProgressBar views on top of each other, each filling the whole RelativeLayout
 * and each given its own rounded progress drawable, with the red bar drawn over the orange one.
 * The two setters swap the drawable resource of one bar each and keep the matching drawable field
 * in step.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.image.AnimatedProgressBar
import com.antivirusmaster.oneboostcleaner.R

class CustomBigFileProgressBar : RelativeLayout {

    lateinit var redProgressBar: AnimatedProgressBar
    lateinit var orangeProgressBar: AnimatedProgressBar
    var redDrawable: Drawable? = null
    var orangeDrawable: Drawable? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The `!!` makes construction throw at once if either drawable resource cannot be loaded.
        redDrawable = ContextCompat.getDrawable(context, R.drawable.progressbar_corner_red)!!
        orangeDrawable = ContextCompat.getDrawable(context, R.drawable.progressbar_corner_orange)!!

        redProgressBar = AnimatedProgressBar(context)
        redProgressBar.setProgressDrawable(redDrawable)

        orangeProgressBar = AnimatedProgressBar(context)
        orangeProgressBar.setProgressDrawable(orangeDrawable)


        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        // Both bars share the same full-size params, so they overlap exactly. The child added
        // later is drawn on top, which puts the red bar above the orange one.
        this.addView(orangeProgressBar, params)
        this.addView(redProgressBar, params)
        invalidate()
    }

    fun setProgressBar1Drawable(resId: Int) {
        // The field is refreshed to match, but the bar itself receives the resource id and not
        // this drawable.
        redDrawable = ContextCompat.getDrawable(getContext(), resId)
        redProgressBar.setProgressBarDrawable(resId)
        invalidate()
    }

    fun setProgressBar2Drawable(resId: Int) {
        orangeDrawable = ContextCompat.getDrawable(getContext(), resId)
        orangeProgressBar.setProgressBarDrawable(resId)
        invalidate()
    }
}
