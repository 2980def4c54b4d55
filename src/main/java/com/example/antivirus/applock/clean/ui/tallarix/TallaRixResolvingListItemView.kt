/*
 * Shows one icon at a time in a row that is always 90 dp high and animates through a sequence of
 * icons. The first updateDrawable call shows its icon and posts the shrink-and-fade animation.
 * Later calls store nextDrawable and post a fade-in on the second image view. The animator
 * listeners come from app.tallarix.ui, and only START is sent from here directly. reset, which
 * also runs on detach, clears both images and cancels the animators, so the next updateDrawable
 * starts a fresh sequence.
 */
package com.example.antivirus.applock.clean.ui.tallarix

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.RelativeLayout
import android.animation.ObjectAnimator
import android.view.View
import android.view.Gravity
import app.tallarix.ui.AnimationDoneListener
import app.tallarix.ui.AnimationEndListener
import app.tallarix.ui.AnimationStartListener
import com.antivirusmaster.oneboostcleaner.R

class TallaRixResolvingListItemView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, DEFAULT_VALUE) {

    private var duration: Long = 1000
    lateinit var imageView: ImageView
    lateinit var secondaryImageView: ImageView
    private var currentDrawable: Drawable? = null
    var nextDrawable: Drawable? = null

    private var disappearAnimator: AnimatorSet? = null
    private var appearAnimator: AnimatorSet? = null

    var stateListener: StateListener? = null

    init {
        inflate(context, R.layout.tallarix_resolving_item_layout, this)
        imageView = findViewById(R.id.img_app_closing)
        secondaryImageView = findViewById(R.id.img_app_closing2)
        gravity = Gravity.CENTER
    }

    fun updateDrawable(drawable: Drawable?) {
        // currentDrawable is set only here, so only the first call after reset runs closeCurrent;
        // if that first drawable is null, the next call takes this branch again.
        if (currentDrawable == null) {
            currentDrawable = drawable
            imageView.setImageDrawable(drawable)
            // Posting runs the animation on a later pass of the UI thread, not inside the caller.
            imageView.post { closeCurrent() }
        } else {
            nextDrawable = drawable
            // A null drawable marks the end of the sequence; this flag is handed to
            // AnimationEndListener.
            val empty = drawable == null
            imageView.post { showNext(empty) }
        }
    }

    // The shown icon shrinks and fades out; when it is gone the listener hears DONE.
    private fun closeCurrent() {
        stateListener?.onStateChanged(ResolveStage.START)
        disappearAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, 0.5f),
                ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, 0.5f)
            )
            // The outer class is named because inside apply a bare duration refers to the
            // AnimatorSet's own property.
            duration = this@TallaRixResolvingListItemView.duration
            addListener(AnimationDoneListener(this@TallaRixResolvingListItemView))
            start()
        }
    }

    // The next icon fades in on the second image view and then takes the first one's place; no
    // next icon ends the run (COMPLETED).
    private fun showNext(empty: Boolean) {
        appearAnimator = AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(secondaryImageView, View.ALPHA, 0f, 1f))
            duration = this@TallaRixResolvingListItemView.duration
            addListener(AnimationStartListener(this@TallaRixResolvingListItemView))
            addListener(AnimationEndListener(this@TallaRixResolvingListItemView, empty))
            start()
        }
    }

    fun reset() {
        currentDrawable = null
        nextDrawable = null
        // Resource id 0 names no resource, so setImageResource clears each image.
        imageView.setImageResource(DEFAULT_VALUE)
        secondaryImageView.setImageResource(DEFAULT_VALUE)
        appearAnimator?.cancel()
        disappearAnimator?.cancel()
        invalidate()
    }

    /**
     * Only animations started after this call use the new value; a running animator keeps its own
     * duration.
     */
    fun setDuration(duration: Long) {
        this.duration = duration
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored and the height is forced to exactly 90 dp; e.g. at
        // 480 dpi this is 90 × 3 = 270 px.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                (90 * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Receives the resolve stage as the icon animations start and finish.
     */
    interface StateListener {
        fun onStateChanged(stage: ResolveStage)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
