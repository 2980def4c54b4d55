/*
 * Draws a solid colored rectangle inside the padding and covers it with two faint white wave
 * shapes. Both wave paths are fixed vector data in a 360-unit-wide design space. onSizeChanged
 * stores the padded bounds and the scale factors, and draw uses them to translate, scale and clip
 * to each wave in turn. setBgColor swaps the rectangle color and redraws.
 */
package com.example.antivirus.applock.clean.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.PathParser

class VirusBgView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var topWave: Path =
        PathParser.createPathFromPathData("M360,0C307.794,57.555 255.689,99.395 144.423,84.181C41.825,70.267 39.104,141.836 0,209V0H360Z")
    private var bottomWave: Path =
        PathParser.createPathFromPathData("M360,0.3V422H0V413.3C3.6,406.3 7.3,399.1 11,391.8C55.2,305.8 87.6,234.6 218.4,220.8C350.6,206.9 287.7,93.7 360,0.3Z")

    private var bounds = RectF(0F, 0F, 0F, 0F)

    private val designWidth = 360F
    private val designHeight = 422F
    private var scaleX = 1F
    private var scaleY = 1F

    init {
        setBgColor(BgColor.BLUE)
        wavePaint.color = Color.parseColor("#FFFFFF")
        // Alpha 25 of 255 makes the waves a faint white tint over the background color.
        wavePaint.alpha = 25
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Before onSizeChanged has run, or when padding leaves no area, nothing is drawn.
        if (bounds.width() == 0F || bounds.height() == 0F) return

        canvas.drawRect(bounds, bgPaint)

        canvas.save()
        canvas.translate(bounds.left, bounds.top)
        canvas.scale(scaleX, scaleY, 0F, 0F)
        // The clip is applied in the scaled design space, so filling the whole bounds paints only
        // the wave shape; save and restore keep this transform and clip away from the second wave.
        canvas.clipPath(topWave)
        canvas.drawRect(bounds, wavePaint)
        canvas.restore()

        canvas.save()
        // This offset is multiplied by scaleY by hand because the scale call comes after the
        // translate.
        canvas.translate(bounds.left, bounds.top + 209F * scaleY)
        canvas.scale(scaleX, scaleY, 0F, 0F)
        canvas.clipPath(bottomWave)
        canvas.drawRect(bounds, wavePaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.left = paddingLeft.toFloat()
        bounds.top = paddingTop.toFloat()
        bounds.right = bounds.left + (w - paddingLeft - paddingRight)
        bounds.bottom = bounds.top + (h - paddingTop - paddingBottom)
        // An empty area keeps the previous scales; draw skips drawing in that case anyway.
        if (bounds.width() == 0F || bounds.height() == 0F) return
        scaleX = bounds.width() / designWidth
        // The height scale covers the bottom wave's 422 units plus its 209-unit shift; e.g. a
        // 631-pixel-high area gives scaleY 1.
        scaleY = bounds.height() / (designHeight + 209F)
    }

    fun setBgColor(color: BgColor) {
        when (color) {
            BgColor.RED -> bgPaint.color = Color.parseColor("#F64462")
            BgColor.YELLOW -> bgPaint.color = Color.parseColor("#FFA800")
            BgColor.BLUE -> bgPaint.color = Color.parseColor("#2193FC")
        }
        invalidate()
    }
}
