/*
 * Draws a circular scanner view: a light ring, a centered icon, a percentage text, a gradient
 * rectangle and a horizontal line that sweeps up and down, all clipped to a circle. onSizeChanged
 * must run before onDraw, because it builds the circle path, progressRect and every lateinit paint
 * that onDraw reads. It also rebuilds and starts the animator, whose updates store lineY and call
 * invalidate, so each animation frame causes a redraw. Attaching and detaching the view start and
 * cancel that animation.
 */
package com.example.antivirus.applock.clean.ui.filescanner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.antivirusmaster.oneboostcleaner.R

class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Decoded once at construction; onDraw centers it using its pixel width and height.
     */
    val icon: Bitmap = BitmapFactory.decodeResource(this.context!!.resources, R.drawable.filescanner_file_percent_icon)
    var animator: ValueAnimator = ValueAnimator()
    private var circlePath: Path = Path()
    private var viewWidth: Int = ZERO
    private var viewHeight: Int = ZERO
    var strokeColor: Int = 0xfff2f2f2.toInt()
    var fillColor: Int = 0xffffab00.toInt()
    /**
     * Only sets the minimum size; the drawn circle's radius is half the view width, set in
     * onSizeChanged.
     */
    var circleRadius: Int = 100
    var strokeWidth: Int = 3
    private var blurRadius: Int = 3
    var percentText: String = "0%"
    private lateinit var strokePaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var gradientPaint: Paint
    private lateinit var textPaint: Paint
    private var gradient: LinearGradient? = null
    private lateinit var bounds: RectF
    lateinit var progressRect: RectF
    var lineY: Float = 0f

    init {
        // With the defaults this is 100 * 2 + 3 = 203 px in each direction.
        minimumHeight = circleRadius * 2 + strokeWidth
        minimumWidth = circleRadius * 2 + strokeWidth

        isSaveEnabled = true
    }

    /**
     * The value is truncated toward zero, so 42.9f gives "42%". Nothing is invalidated here; the
     * text shows on the next frame the animator triggers.
     */
    fun setText(progress: Float) {
        percentText = "${progress.toInt()}%"
    }

    private fun getFill(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = fillColor
            style = Paint.Style.FILL
        }
    }

    private fun getStroke(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = dpToPx(this@CircleView.strokeWidth * 2, context)
            color = strokeColor
            style = Paint.Style.STROKE
            shader = gradient
        }
    }

    /**
     * Scales by densityDpi / 160, so 3 dp at 480 dpi gives 9 px.
     */
    fun dpToPx(dp: Int, context: Context): Float {
        val densityDpi = context.resources.displayMetrics.densityDpi
        return densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * dp
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.apply {
            // Clipping comes first so every later shape stays inside the circle, and only the
            // inner half of the ring's stroke is visible.
            clipPath(circlePath)
            drawPath(circlePath, strokePaint)
            drawBitmap(
                icon,
                (viewWidth / 2f) - (icon.width / 2f),
                (viewHeight / 2f) - (icon.height / 2f),
                null
            )
            // Text height measured at 28sp with the app font, used to center the text vertically
            val textBounds = Rect()
            // A separate paint with the app font measures the text height; the baseline is placed
            // at the center plus half that height.
            Paint().apply {
                textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    28f,
                    context.resources.displayMetrics
                )
                typeface = ResourcesCompat.getFont(context, R.font.san_francisco_regular)
            }.getTextBounds(percentText, 0, percentText.length, textBounds)
            // The x position uses textPaint's measured width, so the text's horizontal midpoint
            // sits on the view's center.
            drawText(
                percentText,
                (viewWidth / 2f) - (textPaint.measureText(percentText) / 2f), (viewHeight / 2f) +
                        (textBounds.height() / 2f), textPaint
            )

            // The rectangle and line are drawn after the text and can cover it.
            drawRect(progressRect, gradientPaint)
            drawLine(0f, lineY, width.toFloat(), lineY, linePaint)
            // The ring is drawn again last so its edge lies over the rectangle and the line.
            drawPath(circlePath, strokePaint)

        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        circlePath.reset()
        circlePath.addCircle((viewWidth / 2).toFloat(), (viewHeight / 2).toFloat(), viewWidth / 2f, Path.Direction.CCW)
        // Covers from 100 px below the top to the bottom. The property is public, and onDraw reads
        // it on every frame.
        progressRect = RectF(0f, 100f, viewWidth.toFloat(), viewHeight.toFloat())

        bounds = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // gradientPaint draws the rectangle with this shader.
        gradient = LinearGradient(
            bounds.left,
            bounds.right,
            bounds.top,
            bounds.top,
            ContextCompat.getColor(context, R.color.file_scanner_gradient_end),
            ContextCompat.getColor(context, R.color.file_scanner_gradient_start),
            Shader.TileMode.CLAMP
        )

        strokePaint = Paint().apply {
            color = 0xfff2f2f2.toInt()
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(this@CircleView.strokeWidth, context)
            flags = Paint.ANTI_ALIAS_FLAG
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        linePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.file_scanner_line)
            style = Paint.Style.STROKE
            maskFilter = BlurMaskFilter(dpToPx(blurRadius, context), BlurMaskFilter.Blur.SOLID)
            // Uses the same density scaling as dpToPx, so the line is blurRadius dp thick.
            strokeWidth = context.resources.displayMetrics.densityDpi.toFloat() /
                    DisplayMetrics.DENSITY_DEFAULT * blurRadius
            flags = Paint.ANTI_ALIAS_FLAG
        }
        gradientPaint = Paint().apply {
            shader = gradient
            flags = Paint.ANTI_ALIAS_FLAG
        }
        textPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.appmanager_text_while)
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                28f,
                context.resources.displayMetrics
            )
            flags = Paint.ANTI_ALIAS_FLAG
        }
        // Scan line moves back and forth between the bottom and the top of the view
        animator.cancel()
        // With a height of 600, lineY runs from 600 down to 0 in 1.5 s and then back, without end.
        animator = ValueAnimator.ofFloat(viewHeight.toFloat(), 0f).apply {
            duration = 1500L
            addUpdateListener {
                lineY = it.animatedValue as Float
                invalidate()
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A height above zero shows that onSizeChanged has already replaced the empty initial
        // animator. The isStarted check avoids restarting a sweep that is already running.
        if (viewHeight > ZERO && !animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before detach stops update callbacks from invalidating a view that is no
        // longer on screen.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Used as the "no size yet" value for viewWidth and viewHeight.
         */
        private const val ZERO = 0
    }

}
