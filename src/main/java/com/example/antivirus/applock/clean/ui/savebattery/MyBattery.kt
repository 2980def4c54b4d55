/*
 * Draws a battery icon whose fill rises from the bottom in proportion to a 0–100 level, with a
 * lightning bolt that shows only inside the filled part. onSizeChanged derives every rectangle and
 * path from the view's width and height. onDraw then stacks clipped fills on those shapes each
 * frame. setLevel and setColorBg change the level or the fill color and request a redraw, and
 * setLevel can animate the change.
 */
package com.example.antivirus.applock.clean.ui.savebattery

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
import androidx.core.content.ContextCompat
import com.antivirusmaster.oneboostcleaner.R
import kotlin.math.max
import kotlin.math.min

class MyBattery : View {
    constructor(context:Context,attrs:AttributeSet? ): super(context,attrs,0)
    val bodyRect = RectF()
    val baseRect = RectF()
    val innerRect = RectF()
    val levelRect = RectF()
    val outlinePath = Path()
    val innerPath = Path()
    val fillBounds = RectF()
    val levelPath = Path()
    val boltPath = Path()
    val paint=Paint(Paint.ANTI_ALIAS_FLAG)

    private val trackColor = ContextCompat.getColor(context, R.color.color_white_trans)
    private var fillColor = ContextCompat.getColor(context, R.color.actionbar_gradient_end_color)
    /**
     * Percentage from 0 to 100 that onDraw turns into a fraction of the fillBounds height; it is
     * written either directly or by the running animator.
     */
    private var level: Int= 1
    /**
     * Kept so that a new animated setLevel call can cancel the previous animator before starting
     * its own.
     */
    private var levelAnim: ValueAnimator? = null

    init {
        paint.apply {
            color = fillColor
            style = Paint.Style.FILL
        }
    }

    fun setLevel(level: Int, animate:Boolean){
        // Clamps into MIN_LEVEL..MAX_LEVEL, so 150 becomes 100 and -5 becomes 0.
        val level = max(MIN_LEVEL, min(MAX_LEVEL, level))
        if(animate){
            val anim = ValueAnimator()
                // Starts from the level currently shown, so a call during an animation continues
                // from the in-between value instead of jumping.
                anim.setIntValues(this.level, level)
                anim.addUpdateListener {
                    this.level = (it.animatedValue as Int)
                    invalidate()
                }
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.duration = 1000
            levelAnim?.cancel()
            levelAnim = anim
            anim.start()
        }else{
            this.level = level
            invalidate()
        }
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each clipPath narrows the previous clip rather than replacing it, so this outline clip
        // keeps every later fill inside the cap and body shapes.
        canvas.clipPath(outlinePath)
        canvas.drawColor(Color.WHITE)
        canvas.save()

        canvas.clipPath(innerPath)
        canvas.drawColor(fillColor)
        canvas.save()

        levelPath.reset()
        val fullHeight = (fillBounds.bottom - fillBounds.top)
        // For example, level 50 with a fillBounds height of 200 gives 100, so levelRect covers the
        // bottom half.
        val levelHeight = level * 0.01f * fullHeight
        levelRect.set(fillBounds.left, fillBounds.bottom - levelHeight, fillBounds.right, fillBounds.bottom)
        levelPath.addRoundRect(levelRect, width / 12f, width / 12f, Path.Direction.CCW)
        canvas.clipPath(levelPath)
        canvas.drawColor(trackColor)
        canvas.save()
        // The bolt is painted in fillColor and clipped to the level area, so it appears only where
        // the charge reaches and contrasts with trackColor.
        canvas.drawPath(boltPath, paint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Cap on top, spanning the middle 60 percent of the width; for w = 100 it is (20, 0, 80,
        // 32).
        bodyRect.set(0.2f * w, 0f, w - 0.2f * w, (w - 3.4f * (0.2f * w)))
        // The body starts a third of the cap's height above the cap's bottom, so the two shapes
        // overlap; for w = 100 its top is about 21.3 and it runs to the full width and height.
        baseRect.set(0f, (w - 3.4f * (0.2f * w)) - (w - 3.4f * (0.2f * w)) / 3f, w.toFloat(), h.toFloat())

        outlinePath.reset()
        outlinePath.addRoundRect(bodyRect, w / 8f, w / 8f, Path.Direction.CCW)
        outlinePath.addRoundRect(baseRect, w / 8f, w / 8f, Path.Direction.CCW)

        innerPath.reset()
        // Inset by w/20 on each side of the body; the white margin between the two is the visible
        // outline.
        innerRect.set(
            0f + 1 * w / 20f,
            (w - 3.4f * (0.2f * w)) - (w - 3.4f * (0.2f * w)) / 3f + w / 20f,
            w - w / 20f,
            h - (w / 20f),
        )
        innerPath.addRoundRect(innerRect, w / 8f, w / 8f, Path.Direction.CCW)

        levelPath.reset()
        // Inset w/8 horizontally and w/6 vertically from the body, so the level area sits inside
        // the inner fill.
        fillBounds.set(
            0f + w / 8f,
            (w - 3.4f * (0.2f * w)) - (w - 3.4f * (0.2f * w)) / 3f + w / 6f,
            w - w / 8f,
            h - (w / 6f),
        )
        levelPath.addRoundRect(fillBounds, w / 12f, w / 12f, Path.Direction.CCW)

        // Lightning bolt drawn inside the level area
        boltPath.reset()
        // Bolt points are offsets from the top-left of fillBounds, scaled by tenths of innerRect's
        // size, with one point measured up from the bottom, so the shape scales with the view.
        boltPath.lineTo(fillBounds.left + innerRect.width() / 10f * 5, fillBounds.top + innerRect.height() / 10f * 1)

        boltPath.lineTo(fillBounds.left + innerRect.width() / 10f * 2.2f, fillBounds.top + innerRect.height() / 10f * 4.5f )

        boltPath.lineTo(fillBounds.left + innerRect.width() / 10f * 4, fillBounds.top + innerRect.height() / 10f * 4.5f )

        boltPath.lineTo(fillBounds.left + innerRect.width() / 10f * 3.5f,  fillBounds.bottom -  innerRect.height() / 6f )

        boltPath.lineTo(fillBounds.left + innerRect.width() / 10f * 6, fillBounds.top + innerRect.height() / 10f * 3.5f )

        boltPath.lineTo(fillBounds.left + innerRect.width() / 10f * 4.5f, fillBounds.top + innerRect.height() / 10f * 3.5f )
        boltPath.lineTo(fillBounds.left + innerRect.width() / 10f * 5, fillBounds.top + innerRect.height() / 10f * 1)
    }

    fun setColorBg(color:Int){
        // Takes a color resource id, not a color value, and applies the resolved color to both the
        // inner fill and the bolt paint.
        fillColor = ContextCompat.getColor(context, color)
        paint.color = fillColor
        invalidate()
    }

    companion object{
        const val MIN_LEVEL = 0
        const val MAX_LEVEL = 100
    }
}
