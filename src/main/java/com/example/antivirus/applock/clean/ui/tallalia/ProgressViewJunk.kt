package com.example.antivirus.applock.clean.ui.tallalia

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring of the junk cleaning screen filling up to the cleaning progress (0..100) with the percent in
 * its middle; [progressAnimator] moves the ring to each new value.
 */
class ProgressViewJunk(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var progressAnimator: ValueAnimator? = null
    private var shown = 0f
    private val bounds = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 12f; color = 0x55FFFFFF
    }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 12f; color = Color.WHITE
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; textAlign = Paint.Align.CENTER
    }

    var progress: Int = 0
        private set

    fun setProgress(value: Int) {
        progress = value.coerceIn(0, 100)
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(shown, progress.toFloat()).apply {
            duration = 300L
            addUpdateListener { shown = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val half = minOf(w, h) / 2f - ringPaint.strokeWidth
        bounds.set(w / 2f - half, h / 2f - half, w / 2f + half, h / 2f + half)
        textPaint.textSize = half / 2.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(bounds, trackPaint)
        canvas.drawArc(bounds, -90f, shown * 3.6f, false, ringPaint)
        canvas.drawText("${shown.toInt()}%", bounds.centerX(), bounds.centerY() + textPaint.textSize / 3, textPaint)
    }
}
