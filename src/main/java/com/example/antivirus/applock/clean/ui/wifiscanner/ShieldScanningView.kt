/*
 * Draws an animated shield badge from nine shapes given as SVG path data, each scaled once by
 * screen density and stacked in a fixed order, with a pie wedge clipped to the shield fill drawn
 * on top. The view always measures itself as 243 by 277 dp, whatever the parent asks for.
 * onSizeChanged builds and starts two endless 1.5 second animators, and each passes its updates to
 * ShieldAnimatorUpdateListener with index 0 or 1. On every frame onDraw reads the public fields
 * startAngle, sweepDegree and wavePath. Detaching cancels and drops both animators, and
 * reattaching at a known size rebuilds them through onSizeChanged.
 */
package com.example.antivirus.applock.clean.ui.wifiscanner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.core.graphics.PathParser
import animators.ShieldAnimatorUpdateListener

class ShieldScanningView (context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * Start of the wedge in degrees, which Canvas.drawArc measures clockwise from the three
     * o'clock position.
     */
    var startAngle: Float = 0f
    var endAngle = 0

    /**
     * Starts at 0, so the wedge draws nothing until this field is changed.
     */
    var sweepDegree = 0f

    /**
     * Null while the view is detached; onSizeChanged creates it again only when it is null.
     */
    private var rotateAnimator: ValueAnimator? = null

    private var pulseAnimator: ValueAnimator? = null

    var outerPath: Path
    var outerPathPaint = Paint()

    var fillColorPath: Path
    var fillColorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var contentPath1: Path
    var contentPath2: Path
    var contentPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val wifiPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Drawn as a stroke, never filled, and starts out as a copy of the already scaled fill
     * outline.
     */
    var wavePath: Path
    var wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var wifiPath1: Path
    var wifiPath2: Path
    var wifiPath3: Path
    var wifiPath4: Path
    var wifiPath5: Path

    /**
     * Pixels per dp, used as the single scale factor for every path coordinate.
     */
    val dpi = resources.displayMetrics.density
    /**
     * Bounds of the wedge, reset to the full view size in onSizeChanged, so the wedge is centred
     * on the view.
     */
    var rectF = RectF()

    init {
        // All path data uses units inside a 243 by 277 box, the same size onMeasure reserves in
        // dp, so after scaling every shape fits the measured view.
        outerPath = PathParser.createPathFromPathData("M202,66.9C176,62.5 150.9,55.1 126.8,44.2C125.1,43.4 123.5,43 121.8,43C120.2,43 118.5,43.4 116.8,44.2C92.8,55.1 67.7,62.5 41.7,66.9C38.4,67.5 37,68.7 37,72.4C36.8,100.1 40.6,127.2 50.6,153.1C63.6,187.2 84.9,214.5 117.1,232.7C118.8,233.7 120.4,234.1 121.9,234.1C123.4,234.1 125,233.6 126.7,232.7C158.9,214.5 180.1,187.2 193.2,153.1C203.1,127.1 206.9,100.1 206.8,72.4C206.7,68.7 205.4,67.5 202,66.9ZM201.1,92C199.6,114.9 194.9,137.1 185.8,158.2C173.5,186.6 154.9,209.7 128.3,226.2C125.9,227.7 123.9,228.4 121.8,228.4C119.7,228.4 117.7,227.7 115.3,226.2C88.8,209.7 70.1,186.7 57.8,158.2C48.8,137.1 44.1,115 42.6,92C42.2,86.5 41.8,81.1 41.7,75.5C41.7,72.9 42.5,71.7 45.3,71.2C70.9,66.4 95.7,59.2 119.4,48.4C120.3,48 121.1,47.9 121.9,48C122.7,48 123.4,48.1 124.3,48.5C148,59.3 172.9,66.6 198.4,71.3C201.1,71.8 202,72.9 202,75.6C201.9,81.1 201.5,86.5 201.1,92Z")

        fillColorPath = PathParser.createPathFromPathData("M38.024,68.586C64.959,66.312 104.887,50.581 121.484,43C159.42,62.426 199.253,67.638 204.944,68.586C207.315,183.723 134.287,229.209 121.484,233C34.231,191.304 38.024,71.429 38.024,68.586Z")

        contentPath1 = PathParser.createPathFromPathData("M85.6,175.2C111.5,174.5 133.6,166.4 148.4,143.6C152.3,137.6 155.3,131.1 157.4,124.2C158.3,121.1 159.8,119.9 163.2,120.9C170,122.8 176.9,123.3 184,123.5C187.2,123.6 189,124.8 188,128.5C178.6,165.3 160.3,196.1 128,217.5C123.7,220.4 120.4,220.5 115.9,217.6C100.8,207.6 88.6,194.8 78.3,180.1C77.5,178.9 75.9,177.7 76.6,176.2C77.3,174.5 79.2,175.4 80.6,175.3C82.2,175.1 83.9,175.2 85.6,175.2Z")

        contentPath2 = PathParser.createPathFromPathData("M194.4,87.2C193.9,91.7 193.2,99 192.5,106.3C192.3,108.9 191,110.1 188.3,110.1C180.3,110.2 172.4,109.2 164.5,107.5C162.4,107 161.4,106.1 161.6,103.7C162.6,94.1 163.4,84.5 162.4,74.8C161.9,70.4 163.7,69.7 167.7,70.8C175.2,73.1 182.8,74.8 190.5,76.2C194.6,77 194.6,77.2 194.4,87.2Z")

        wifiPath1 = PathParser.createPathFromPathData("M130.349,163.589C131.207,158.714 127.94,154.068 123.051,153.212C118.163,152.357 113.505,155.615 112.647,160.49C111.788,165.365 115.056,170.01 119.944,170.866C124.832,171.722 129.491,168.464 130.349,163.589Z")

        wifiPath2 = PathParser.createPathFromPathData("M121.499,144.65C127.674,144.65 133.35,146.823 137.799,150.442C138.955,151.382 140.622,151.34 141.677,150.288L141.679,150.285C142.863,149.104 142.806,147.14 141.513,146.079C136.062,141.611 129.09,138.926 121.499,138.926C113.91,138.926 106.941,141.61 101.49,146.075C100.195,147.136 100.138,149.1 101.322,150.28L101.325,150.283C102.38,151.335 104.046,151.378 105.201,150.437C109.65,146.821 115.325,144.65 121.499,144.65Z")

        wifiPath3 = PathParser.createPathFromPathData("M121.499,130.34C131.62,130.34 140.879,134.091 147.951,140.274C149.082,141.262 150.784,141.203 151.846,140.143L151.85,140.138C153.02,138.972 152.968,137.053 151.724,135.966C143.642,128.902 133.062,124.615 121.497,124.615C109.934,124.615 99.355,128.901 91.274,135.961C90.031,137.049 89.979,138.968 91.148,140.134L91.153,140.138C92.215,141.198 93.917,141.257 95.048,140.27C102.121,134.091 111.378,130.34 121.499,130.34Z")

        wifiPath4 = PathParser.createPathFromPathData("M121.499,116.032C135.561,116.032 148.399,121.369 158.078,130.119C159.203,131.136 160.933,131.084 162.006,130.013L162.009,130.01C163.173,128.849 163.117,126.952 161.896,125.85C151.2,116.197 137.024,110.309 121.497,110.309C105.971,110.309 91.798,116.194 81.103,125.846C79.881,126.948 79.826,128.845 80.989,130.006L80.992,130.009C82.066,131.079 83.795,131.132 84.92,130.114C94.603,121.368 107.437,116.032 121.499,116.032Z")

        wifiPath5 = PathParser.createPathFromPathData("M121.498,101.723C139.517,101.723 155.942,108.659 168.23,119.995C169.345,121.025 171.088,120.956 172.162,119.884C173.319,118.731 173.27,116.851 172.067,115.744C158.763,103.495 140.992,96 121.498,96C102.006,96 84.237,103.492 70.931,115.741C69.729,116.848 69.68,118.728 70.837,119.881C71.91,120.952 73.654,121.022 74.769,119.993C87.057,108.658 103.48,101.723 121.498,101.723Z")

        // Scales every parsed path from dp units to pixels; at density 2 the point (121.8, 43)
        // becomes (243.6, 86).
        val matrix = Matrix()
        matrix.setScale(dpi, dpi)

        outerPath.transform(matrix)
        fillColorPath.transform(matrix)
        contentPath1.transform(matrix)
        contentPath2.transform(matrix)
        wifiPath1.transform(matrix)
        wifiPath2.transform(matrix)
        wifiPath3.transform(matrix)
        wifiPath4.transform(matrix)
        wifiPath5.transform(matrix)

        // The copy is taken after scaling; a copy taken before the transform loop would stay in
        // unscaled units and draw at the wrong size.
        wavePath = Path(fillColorPath)

        outerPathPaint.flags = Paint.ANTI_ALIAS_FLAG
        outerPathPaint.color = Color.WHITE
        fillColorPaint.color = Color.WHITE
        // An alpha of 100 out of 255 keeps the fill translucent over whatever lies behind the
        // view.
        fillColorPaint.alpha = 100
        contentPaint.color = Color.WHITE
        contentPaint.alpha = 120
        wavePaint.color = Color.WHITE
        wavePaint.style = Paint.Style.STROKE
        wifiPaint.color = Color.WHITE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling first stops further update callbacks, and nulling then lets onSizeChanged
        // build fresh animators after a later reattach.
        rotateAnimator?.cancel()
        pulseAnimator?.cancel()
        rotateAnimator = null
        pulseAnimator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On a first attach the size is still 0 and layout calls onSizeChanged later. After a
        // reattach the size is already known, so this call restarts the animators that detach
        // removed.
        if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
    }

    override fun onDraw(canvas: Canvas?) {
        // Shapes are painted back to front in this order, so each later path covers the earlier
        // ones.
        canvas?.drawPath(outerPath, outerPathPaint)

        canvas?.drawPath(fillColorPath, fillColorPaint)

        canvas?.drawPath(contentPath1, contentPaint)

        canvas?.drawPath(contentPath2, contentPaint)

        canvas?.drawPath(wavePath, wavePaint)

        canvas?.drawPath(wifiPath1, wifiPaint)
        canvas?.drawPath(wifiPath2, wifiPaint)
        canvas?.drawPath(wifiPath3, wifiPaint)
        canvas?.drawPath(wifiPath4, wifiPaint)
        canvas?.drawPath(wifiPath5, wifiPaint)

        // The clip comes after every other path, so only the wedge is trimmed to the shield fill
        // outline.
        canvas?.clipPath(fillColorPath)

        // With useCenter set to true the arc is closed through the centre of rectF into a filled
        // pie slice.
        canvas?.drawArc(rectF, startAngle, sweepDegree, true, contentPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width and height specs are ignored. At densityDpi 480 the scale is 480 / 160 = 3,
        // giving 729 by 831 pixels.
        val scale = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        val w = (243 * scale).toInt()
        val h = (277 * scale).toInt()
        setMeasuredDimension(w, h)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF.left = 0f
        rectF.top = 0f
        rectF.right = w.toFloat()
        rectF.bottom = h.toFloat()

        // A size change while the view is attached reuses the existing animator, and start below
        // plays it again from the beginning.
        if (rotateAnimator == null) {
            // Produces whole numbers from 0 to 360, one full turn, repeating forever in steps of
            // 1.5 seconds.
            rotateAnimator = ValueAnimator.ofInt(0 , 360).apply {
                duration = 1500L
                addUpdateListener(ShieldAnimatorUpdateListener(this@ShieldScanningView, 0))
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()

        if (pulseAnimator == null) {
            // Produces floats from 1.0 to 1.4 over the same 1.5 second period, repeating endlessly
            // alongside the rotation.
            pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.4f).apply {
                duration = 1500L
                addUpdateListener(ShieldAnimatorUpdateListener(this@ShieldScanningView, 1))
                repeatCount = ValueAnimator.INFINITE
            }
        }
        pulseAnimator?.start()
    }

    // Maps rate from the range [startValue, endValue] linearly onto [minValue, maxValue].
    fun interpolateValue(rate: Float, startValue: Float, endValue: Float, minValue: Float, maxValue: Float): Float = (maxValue - minValue) * ((rate - startValue) / (endValue - startValue)) + minValue
}
