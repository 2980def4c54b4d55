package com.example.antivirus.applock.clean.ui.virusscanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Shield of the virus scanning screen: a sweeping arc, a pulse around the shield and the scan
 * percentage. belrilio.animation.ScanningViewUpdateListener drives the fields below.
 */
class VirusShieldScanningView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val density = resources.displayMetrics.density

    var progressAngle = 0
    var startAngle = -90f
    var sweepAngle = 0f

    val shieldPath = Path()
    val shieldBounds = RectF()
    val pulsePath = Path()
    val pulsePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE }

    /** Shown percentage; startProgress is where the running percent animation began. */
    var percent = 0
    var percentText = "0%"
    var startProgress = 0f
    val currentProgress: Float get() = percent.toFloat()

    private val shieldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = 0x33FFFFFF }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 4 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; textAlign = Paint.Align.CENTER; textSize = 28 * density
    }
    private val arcBounds = RectF()

    /** Maps value from [inMin, inMax] linearly onto [outMin, outMax]. */
    fun mapRange(value: Float, inMin: Float, inMax: Float, outMin: Float, outMax: Float): Float =
        outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val size = minOf(w, h).toFloat()
        val left = (w - size) / 2
        val top = (h - size) / 2
        arcBounds.set(left + arcPaint.strokeWidth, top + arcPaint.strokeWidth,
            left + size - arcPaint.strokeWidth, top + size - arcPaint.strokeWidth)
        shieldBounds.set(left + size * 0.25f, top + size * 0.2f, left + size * 0.75f, top + size * 0.8f)
        shieldPath.reset()
        shieldPath.moveTo(shieldBounds.centerX(), shieldBounds.top)
        shieldPath.lineTo(shieldBounds.right, shieldBounds.top + shieldBounds.height() * 0.15f)
        shieldPath.quadTo(shieldBounds.right, shieldBounds.bottom * 0.9f, shieldBounds.centerX(), shieldBounds.bottom)
        shieldPath.quadTo(shieldBounds.left, shieldBounds.bottom * 0.9f, shieldBounds.left,
            shieldBounds.top + shieldBounds.height() * 0.15f)
        shieldPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(shieldPath, shieldPaint)
        canvas.drawPath(pulsePath, pulsePaint)
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint)
        canvas.drawText(percentText, shieldBounds.centerX(), shieldBounds.centerY() + textPaint.textSize / 3, textPaint)
    }
}
