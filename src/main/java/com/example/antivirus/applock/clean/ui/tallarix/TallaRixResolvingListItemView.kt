package com.example.antivirus.applock.clean.ui.tallarix

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.c_2
import com.antivirusmaster.oneboostcleaner.R
import com.applovin.exoplayer2.b.d0_2

/**
 * Holds two stacked image views for the closing item, with appear and disappear animators and an
 * optional StateListener.
 */
class TallaRixResolvingListItemView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, DEFAULT_VALUE) {

    private var duration: Long = 1000
    private lateinit var imageView: ImageView
    private lateinit var secondaryImageView: ImageView
    private var currentDrawable: Drawable? = null
    private var nextDrawable: Drawable? = null

    private var disappearAnimator: AnimatorSet? = null
    private var appearAnimator: AnimatorSet? = null

    private var stateListener: StateListener? = null

    init {
        inflate(context, R.layout.tallarix_resolving_item_layout, this)
        imageView = findViewById(R.id.img_app_closing)
        secondaryImageView = findViewById(R.id.img_app_closing2)
        gravity = RelativeLayout.CENTER_IN_PARENT
    }

    private fun updateDrawable(drawable: Drawable?) {
        // The first drawable is shown at once. Later ones are kept as nextDrawable and handed to a
        // posted task along with whether they are null.
        if (currentDrawable == null) {
            currentDrawable = drawable
            imageView.setImageDrawable(drawable)
            // Posted so the work runs on the UI thread after the current message.
            imageView.post(c_2(this))
        } else {
            nextDrawable = drawable
            val empty = drawable == null
            imageView.post(d0_2(this, empty))
        }
    }

    fun reset() {
        currentDrawable = null
        nextDrawable = null
        // Resource id 0 clears the image.
        imageView.setImageResource(DEFAULT_VALUE)
        secondaryImageView.setImageResource(DEFAULT_VALUE)
        appearAnimator?.cancel()
        disappearAnimator?.cancel()
        invalidate()
    }

    fun setDuration(duration: Long) {
        this.duration = duration
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels running animators so they do not keep running after the view leaves the window.
        reset()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 90 dp converted to pixels as densityDpi / 160 * 90. For example, 480 dpi gives 270.
        super.onMeasure(
            widthMeasureSpec,
            (90 * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        )
    }

    interface StateListener {
        fun onStateChanged(stage: ResolveStage)
    }

    companion object {
        /**
         * Used both as the default style attribute and as the empty image resource id.
         */
        const val DEFAULT_VALUE = 0
    }
}
