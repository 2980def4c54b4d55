package com.example.antivirus.applock.clean.ui.duplicateimage

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring progress of the duplicate-photo scan: a grey track and a coloured arc for currentProgress
 * (0-100). Style 1 colours the arc for an error, style 2 for a scan in progress.
 */
class ColorfulRingProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** One arc of the ring: its progress and the angles it is drawn with. */
    class Ring(var progress: Int = 0, var startAngle: Float = -90f, var sweepAngle: Float = 0f)

    val ringRect = RectF()
    var currentProgress = 0f
        set(value) {
            field = value
            invalidate()
        }
    var fromProgress = 0f
    var progressAnimator: ValueAnimator? = null
    val progress: Int get() = currentProgress.toInt()

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 10 * density; color = Color.parseColor("#FFE0E0E0")
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 10 * density; strokeCap = Paint.Cap.ROUND; color = Color.parseColor("#FF1E88E5")
    }

    fun setProgressStyle(style: Int) {
        arcPaint.color = Color.parseColor(if (style == 1) "#FFE53935" else "#FF1E88E5")
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val inset = trackPaint.strokeWidth
        ringRect.set(inset, inset, w - inset, h - inset)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(ringRect, 0f, 360f, false, trackPaint)
        canvas.drawArc(ringRect, -90f, currentProgress * 3.6f, false, arcPaint)
    }
}
