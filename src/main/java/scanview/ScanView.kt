/*
 * Draws an animated scanning dial: three concentric rings of arc segments, each turned by its own
 * angle, with a pulsing bitmap and a centered label inside. onSizeChanged computes the bounds and
 * the text paint, then starts four looping ValueAnimators. Their ScanUpdateListener callbacks
 * write angles and scale into this view's fields, and onDraw reads those fields on the next frame.
 * Attach, detach and setVisibility start, pause or cancel the animators, and the bubble bitmap
 * sits in the companion, so instances share it once it is decoded.
 */
package scanview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.antivirusmaster.oneboostcleaner.R

class ScanView(context: Context) : View(context, null, 0) {
    /**
     * Scratch rectangle reused for every ring and for the bitmap destination. Each value it takes
     * is centered on the view center, so onDraw can take its center as the rotation pivot before
     * resetting it.
     */
    val arcBounds: RectF
    /**
     * Largest centered square, set in onSizeChanged. Only its center is read, as the scaling pivot
     * and the text anchor.
     */
    val centerBounds: Rect
    val bitmapBounds: Rect
    var arcPaint: Paint
    val strokeWidth: Float
    val middleStrokeWidth: Float
    val insetWidth: Float
    val transparentColor: Int
    var textPaint: Paint
    val label: CharSequence
    var textSize = 0f
    /**
     * True only after a size with both sides positive; onDraw and onAttachedToWindow do nothing
     * until then.
     */
    var hasSize = false

    var outerAnimator: ValueAnimator? = null
    var middleAnimator: ValueAnimator? = null
    var innerAnimator: ValueAnimator? = null
    var bubbleRotation = 0f
    var middleRotation = 0f
    var outerRotation = 0f
    var bitmapScale = 0f
    var pulseAnimator: ValueAnimator? = null
    var attrs: AttributeSet? = null
    var defStyleAttr = 0

    init {
        // Converts dp to px with the factor densityDpi / 160: at 480 dpi the outer stroke is 3 * 2
        // = 6 px, the middle stroke is 15 px and the inset between rings is 30 px.
        strokeWidth = context.resources.displayMetrics.densityDpi / 160f * 2
        middleStrokeWidth = context.resources.displayMetrics.densityDpi / 160f * 5
        insetWidth = context.resources.displayMetrics.densityDpi / 160f * 10
        arcBounds = RectF()
        centerBounds = Rect()
        bitmapBounds = Rect()
        transparentColor = ContextCompat.getColor(context, R.color.color_white_trans)
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        label = resources.getText(R.string.main_scan)

        bitmapScale = 1f

        arcPaint = Paint()
        arcPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = this@ScanView.strokeWidth
        }

        if (bubbleBitmap == null) {
            bubbleBitmap = BitmapFactory.decodeResource(resources, R.drawable.scanview_buble_img)
        }

        bubbleBitmap?.apply {
            bitmapBounds.set(0, 0, width, height)
        }

    }

    /**
     * Creates each animator on first use and resumes it afterwards; resume acts only on a paused
     * animator. Field names do not match targets: outerAnimator drives bubbleRotation and
     * innerAnimator drives outerRotation with kind 0, the only kind that invalidates, so
     * innerAnimator's updates cause the redraws that show every value.
     */
    fun startAnimations() {
        if (outerAnimator == null) {
            outerAnimator = ValueAnimator().apply {
                setFloatValues(0f, 360f)
                addUpdateListener(ScanUpdateListener(this@ScanView, 3))
                interpolator = LinearInterpolator()
                duration = 3000L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }
        } else {
            outerAnimator?.resume()
        }

        if (middleAnimator == null) {
            middleAnimator = ValueAnimator().apply {
                // The negative end value turns the middle ring counter-clockwise, one turn per 2.5
                // s.
                setFloatValues(0f, -360f)
                addUpdateListener(ScanUpdateListener(this@ScanView, 1))
                interpolator = LinearInterpolator()
                duration = 2500L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }

        } else {
            middleAnimator?.resume()
        }

        if (innerAnimator == null) {
            innerAnimator = ValueAnimator().apply {
                setFloatValues(0f, 360f)
                addUpdateListener(ScanUpdateListener(this@ScanView, 0))
                interpolator = LinearInterpolator()
                duration = 1500L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }

        } else {
            innerAnimator?.resume()
        }

        if (pulseAnimator == null) {
            pulseAnimator = ValueAnimator().apply {
                // REVERSE swings the scale 0.8 → 1.1 → 0.8, taking 500 ms for each half.
                setFloatValues(0.8f, 1.1f)
                addUpdateListener(ScanUpdateListener(this@ScanView, 2))
                interpolator = LinearInterpolator()
                duration = 500L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        } else {
            pulseAnimator?.resume()
        }
    }

    fun pauseAnimations() {
        outerAnimator?.pause()
        middleAnimator?.pause()
        innerAnimator?.pause()
        pulseAnimator?.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (hasSize && visibility == View.VISIBLE) {
            startAnimations()
        }
    }

    /**
     * Animators are cancelled and nulled, so the next startAnimations builds fresh ones.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        outerAnimator?.cancel()
        middleAnimator?.cancel()
        innerAnimator?.cancel()
        pulseAnimator?.cancel()
        outerAnimator = null
        middleAnimator = null
        innerAnimator = null
        pulseAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!hasSize) return

        canvas.save()
        canvas.rotate(outerRotation, arcBounds.centerX(), arcBounds.centerY())
        arcPaint.strokeWidth = strokeWidth
        // The shared paint ends each frame in transparentColor with the thin stroke, so color and
        // width are set again here.
        arcPaint.color = Color.WHITE
        // Rings span the full width and height rather than the centered square, so a non-square
        // view draws ovals.
        arcBounds.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth)
        // Angles are in degrees clockwise from 3 o'clock, and useCenter false draws open strokes.
        // This segment runs from 35° to 35 + 50 = 85°.
        canvas.drawArc(arcBounds, 35f, 20f + 30f, false, arcPaint)
        canvas.drawArc(arcBounds, 80f + 40f, 40f, false, arcPaint)
        canvas.drawArc(arcBounds, 180f, 25f + 22f + 33f, false, arcPaint)
        canvas.drawArc(arcBounds, 275f, 25f + 22f + 23f, false, arcPaint)
        canvas.restore()
        canvas.save()

        canvas.rotate(middleRotation, arcBounds.centerX(), arcBounds.centerY())
        arcBounds.set(
                strokeWidth + insetWidth,
                strokeWidth + insetWidth,
                width - strokeWidth - insetWidth,
                height - strokeWidth - insetWidth)

        arcPaint.strokeWidth = middleStrokeWidth

        canvas.drawArc(arcBounds, 40f, 45f + 40f, false, arcPaint)
        canvas.drawArc(arcBounds, 140f, 10f, false, arcPaint)

        // These two segments use transparentColor; the paint goes back to white afterwards.
        arcPaint.color = transparentColor
        canvas.drawArc(arcBounds, 155f, 0f + 26f + 34f, false, arcPaint)
        canvas.drawArc(arcBounds, 0f, 20f + 5f, false, arcPaint)

        arcPaint.color = Color.WHITE
        canvas.drawArc(arcBounds, 220f, 6f, false, arcPaint)
        canvas.drawArc(arcBounds, 228f, 4f, false, arcPaint)
        canvas.drawArc(arcBounds, 234f, 3f, false, arcPaint)
        canvas.drawArc(arcBounds, 247f, 20f + 40f, false, arcPaint)
        canvas.restore()
        canvas.save()

        canvas.rotate(bubbleRotation, arcBounds.centerX(), arcBounds.centerY())
        // The inner ring uses twice the inset and the thin stroke again.
        arcBounds.set(
                strokeWidth + 2 * insetWidth,
                strokeWidth + 2 * insetWidth,
                width - strokeWidth - 2 * insetWidth,
                height - strokeWidth - 2 * insetWidth)

        arcPaint.run {
            strokeWidth = this@ScanView.strokeWidth
            color = Color.WHITE

        }

        canvas.drawArc(arcBounds, 0f, 30f + 20f, false, arcPaint)
        canvas.drawArc(arcBounds, 120f, 30f + 32f + 30f, false, arcPaint)

        arcPaint.color = transparentColor
        canvas.drawArc(arcBounds, 234f, 30f + 32f + 43f, false, arcPaint)

        bubbleBitmap ?: return

        canvas.restore()
        canvas.save()

        // Bitmap and label pulse about the view center by the pulse animator's value.
        canvas.scale(bitmapScale, bitmapScale, centerBounds.centerX().toFloat(), centerBounds.centerY().toFloat())

        // The bitmap fills the area inside four insets plus the stroke. With a 6 px stroke and a
        // 30 px inset on a 400 px view, that is 126..274 on each axis.
        arcBounds.set(
                strokeWidth + 4 * insetWidth,
                strokeWidth + 4 * insetWidth,
                width - strokeWidth - 4 * insetWidth,
                height - strokeWidth - 4 * insetWidth)
        bubbleBitmap?.let {
            canvas.drawBitmap(it, bitmapBounds, arcBounds, null)

            // The baseline moves by -(descent + ascent) / 2 to center the text vertically. With
            // ascent -30 and descent 8, it lands 11 px below the center.
            canvas.drawText(label.toString(), centerBounds.centerX().toFloat(),
                    centerBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2,
                    textPaint)
        }


    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)

        hasSize = width > 0 && height > 0
        if (!hasSize) {
            return
        }

        // Picks the largest centered square. For 600 x 400 the offset is 200 and the square spans
        // x 100..500 over the full height.
        if (this.width > this.height) {
            val offset = this.height / 2f
            val halfWidth = (this.right - this.left) / 2f
            val startX = halfWidth - offset
            val endX = halfWidth + offset
            centerBounds.set(startX.toInt(), 0, endX.toInt(), this.height)
            arcBounds.set(startX, 0f, endX, this.height.toFloat())
        } else {
            val offset = this.width / 2f
            val halfHeight = (this.bottom - this.top) / 2f
            val startY = halfHeight - offset
            val endY = halfHeight + offset
            centerBounds.set(0, startY.toInt(), this.width, endY.toInt())
            arcBounds.set(0f, startY, this.width.toFloat(), endY)
        }

        // Reads the first ScanView styleable attribute as a float in dp. A value of 0 or a missing
        // attribute falls back to width / 8, for example 50 px for a 400 px-wide view.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ScanView, defStyleAttr, 0)
        textSize = styledAttributes.getFloat(0, 0f)
        styledAttributes.recycle()

        if (textSize != 0f) {
            textSize = context.resources.displayMetrics.densityDpi / 160f * textSize
        } else {
            textSize = width / 8f
        }

        textPaint.run {
            typeface = ResourcesCompat.getFont(context, R.font.san_francisco_bold)
            color = Color.WHITE
            this.textSize = this@ScanView.textSize
            textAlign = Paint.Align.CENTER
        }


        // Angles restart from zero, and running animators overwrite them on their next update.
        bubbleRotation = 0f
        middleRotation = 0f
        outerRotation = 0f

        if (visibility == View.VISIBLE) {
            startAnimations()
        }
    }

    /**
     * When the view is shown, pausing and then starting resumes existing animators or creates
     * missing ones. Any other visibility pauses them, so they keep their position for the next
     * resume.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            pauseAnimations()
            startAnimations()
        } else {
            pauseAnimations()
        }

    }

    companion object {
        var bubbleBitmap: Bitmap? = null
    }

}
