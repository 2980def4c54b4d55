/*
 * Draws a vertical gauge: a translucent outline made of a circle at the bottom and a rounded bar
 * above it, with a white fill whose bar height follows a progress value from 0 to 100.
 * onSizeChanged builds the outline path and the inset from the view width and height. onDraw clips
 * to the outline and rebuilds the white inner shape on every frame from the current progress.
 * setProgress clamps its argument, then either applies it at once or animates to it over one
 * second.
 */
package com.example.antivirus.applock.clean.ui.tallarix

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class MyTemporary(context: Context, attrs: AttributeSet?) : View(context, attrs, DEFAULT_VALUE) {

    private var backgroundColor = Color.parseColor("#80FFFFFF")
    private var fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerPath = Path()
    private val outerBounds = RectF()
    private val innerPath = Path()
    private val innerBounds = RectF()
    /**
     * Four density-independent pixels converted to pixels (densityDpi / 160 × 4); a view smaller
     * than this in either dimension draws nothing.
     */
    private val minSize = context.resources.displayMetrics.densityDpi / 160f * 4
    private var radius = 0
    private var inset = 0f
    private var bottomY = 0f
    private var progress: Int = 100
    private var animator: ValueAnimator? = null

    fun setProgress(progress: Int, animate: Boolean) {
        val valid = when {
            progress > 100 -> 100
            progress < 0 -> 0
            else -> progress
        }
        if (animate) {
            val fromProgress = this.progress
            val anim = ValueAnimator()
            anim.setIntValues(fromProgress, valid)
            anim.addUpdateListener {
                // Each animation frame writes progress and redraws, so onDraw always reads the
                // latest animated value.
                this.progress = it.animatedValue as Int
                invalidate()
            }
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.duration = 1000
            // The new animation starts from the current progress and replaces the previous
            // animator, so a new target takes over mid-animation without a jump.
            animator?.cancel()
            animator = anim
            anim.start()
        } else {
            this.progress = valid
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width < minSize || height < minSize) {
            return
        }
        // The clip is set before save, so it also limits the white shape; the full-view rectangle
        // fills only the outline.
        canvas.clipPath(outerPath)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        canvas.save()
        innerPath.reset()
        // The bar top moves linearly from bottomY at progress 0 to outline top plus inset at 100;
        // e.g. bottomY 100, outline top plus inset 20 and progress 50 give a top of 100 − 0.5 × 80
        // = 60.
        innerBounds.set(
            outerBounds.left + inset,
            (bottomY - progress * 0.01 * (bottomY - (outerBounds.top + inset))).toFloat(),
            outerBounds.right - inset,
            outerBounds.bottom
        )
        // The white circle shares the outer circle's center at half its radius, so a white bulb
        // shows even at progress 0.
        innerPath.addCircle(
            getWidth().toFloat() / 2,
            height - radius.toFloat(),
            radius / 2.toFloat(),
            Path.Direction.CCW
        )
        innerPath.addRoundRect(
            innerBounds, innerBounds.width() / 2,
            innerBounds.width() / 2, Path.Direction.CCW
        )
        canvas.drawPath(innerPath, highlightPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = getWidth() / 2
        getBottom()
        val outerRadius = radius * 0.9f
        // This reduces to outerRadius / 3; e.g. width 120 gives radius 60, outerRadius 54 and
        // inset 18.
        inset =
            (getWidth().toFloat() / 2 + outerRadius / 2 - (getWidth().toFloat() / 2 - outerRadius / 2)) / 3
        // The outline bar is outerRadius wide and centered, and runs from inset at the top down to
        // the circle's center.
        outerBounds.set(
            getWidth().toFloat() / 2 - outerRadius / 2,
            0f + inset,
            getWidth().toFloat() / 2 + outerRadius / 2,
            getHeight() - radius.toFloat()
        )
        // The bar top at progress 0 sits one full view width above the bottom edge, since radius ×
        // 2 equals the width.
        bottomY = getHeight() - radius * 2.toFloat()
        innerBounds.set(
            outerBounds.left + inset, outerBounds
                .top + inset, outerBounds
                .right - inset, outerBounds
                .bottom
        )
        outerPath.reset()
        outerPath.addCircle(
            getWidth().toFloat() / 2,
            getHeight() - radius.toFloat(),
            radius.toFloat(),
            Path.Direction.CCW
        )
        outerPath.addRoundRect(
            outerBounds,
            outerBounds.width() / 2,
            outerBounds.width() / 2,
            Path.Direction.CCW
        )
    }

    init {
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = backgroundColor
        highlightPaint.style = Paint.Style.FILL
        highlightPaint.color = Color.WHITE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
