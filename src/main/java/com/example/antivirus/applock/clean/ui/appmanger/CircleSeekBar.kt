package com.example.antivirus.applock.clean.ui.appmanger

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Round progress of one app's cache cleaning row: a grey track and a blue arc for the current
 * process (0-100) set through [setCurProcess].
 */
class CircleSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var curProcess = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val rect = RectF()

    fun setCurProcess(process: Int) {
        curProcess = process.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = Color.rgb(0x1E, 0x88, 0xE5)
        canvas.drawArc(rect, -90f, curProcess * 3.6f, false, paint)
    }
}
