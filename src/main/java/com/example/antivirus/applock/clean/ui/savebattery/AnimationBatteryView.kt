/*
 * Animates a scan over a battery icon: a horizontal divider line sweeps up and down between two
 * percentages of the view height, with the battery outline and lightning bolt shown above the line
 * and the outline with filled cells shown below it. onSizeChanged fits a 175 by 361 design battery
 * into the view, sets up the paints and restarts the animator. The animator's update listener
 * moves the shared viewBounds and both clip rectangles, then invalidates, and onDraw reads those
 * fields. The animation restarts on size change, on attach and when either percentage is set, and
 * is cancelled on detach.
 */
package com.example.antivirus.applock.clean.ui.savebattery

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser
import com.antivirusmaster.oneboostcleaner.R

class AnimationBatteryView : View {

    /**
     * Top cap of the battery in design units; all four paths share the design space that
     * batteryScale maps to pixels.
     */
    var pathBattery11: Path = PathParser.createPathFromPathData(
        "M44,14C44,7.373 49.373,2 56,2H119C125.627,2 131,7.373 131,14V29H44V14Z"
    )
    /**
     * Rounded battery body spanning x 2 to 173 and y 29 to 359, roughly the extent that
     * designBatteryWidth and designBatteryHeight match.
     */
    var pathBattery12: Path = PathParser.createPathFromPathData(
        "M24,29L151,29A22,22 0,0 1,173 51L173,337A22,22 0,0 1,151 359L24,359A22,22 0,0 1,2 337L2,51A22,22 0,0 1,24 29z"
    )
    /**
     * Lightning bolt; onDraw draws it only above the scan line.
     */
    var pathBattery13: Path = PathParser.createPathFromPathData(
        "M86.615,122.6L59.8,202.306H92.58L85.52,263.4L114.2,181.069H82.145L86.615,122.6Z"
    )
    /**
     * Four stacked cells inside the body; onDraw fills them only below the scan line.
     */
    var pathBattery23: Path = PathParser.createPathFromPathData(
        "M32,43C23.716,43 17,49.716 17,58V113H159V58C159,49.716 152.284,43 144,43H32ZM17,120H159V190H17V120ZM159,197H17V267H159V197ZM159,274H17V329C17,337.284 23.716,344 32,344H144C152.284,344 159,337.284 159,329V274Z"
    )

    /**
     * Pixel rectangle the design battery is mapped into; its left and top become the translation
     * in onDraw.
     */
    val batteryRect = RectF()

    /**
     * Two density-independent pixels converted to pixels, e.g. 2 × 480 / 160 = 6 px on a 480 dpi
     * screen; used as the divider width.
     */
    private val scaledStrokeWidth =
        2f * context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var batteryScale = 1f

    private val designBatteryWidth = 175
    private val designBatteryHeight = 361

    /**
     * Full-view rectangle whose top the animator moves to the current scan height, so the divider
     * is drawn at viewBounds.top.
     */
    private val viewBounds = Rect()
    /**
     * Both clips start empty, so until the first animation frame no battery part is drawn.
     */
    private val upperClipRect = RectF()
    private val lowerClipRect = RectF()

    private var batteryRectInt: Rect = Rect()
    private var batteryRectCopy: Rect = Rect()

    private lateinit var lineGradient: LinearGradient

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var animator: ValueAnimator? = null

    /**
     * Lower end of the sweep as a percentage of height. The setter clamps to 0..100 (150 becomes
     * 100, -5 becomes 0) and restarts the animation so the new range applies at once; the initial
     * value does not run the setter.
     */
    var minPercentScan: Int = DEFAULT_INDEX
        set(percent) {
            var percentToSet = percent
            if (percent > 100) percentToSet = 100 else if (percentToSet < 0) percentToSet = 0
            field = percentToSet
            cancelAnimation()
            startAnimation()
        }

    /**
     * Upper end of the sweep, clamped and applied the same way.
     */
    var maxPercentScan: Int = 100
        set(percent) {
            var percentToSet = percent
            if (percent > 100) percentToSet = 100 else if (percentToSet < 0) percentToSet = 0
            field = percentToSet
            cancelAnimation()
            startAnimation()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Cancelling stops the old animator's updates, so the one started next is the only one moving
     * the scan line.
     */
    private fun cancelAnimation() {
        if (animator != null) {
            animator?.cancel()
        }
    }

    /**
     * Built from viewBounds after each size change, fading from a color resource to transparent,
     * and set as gradientPaint's shader.
     */
    private fun updateGradient() {
        lineGradient = LinearGradient(
            viewBounds.top.toFloat(),
            viewBounds.top.toFloat(),
            viewBounds.top.toFloat(),
            viewBounds.bottom.toFloat(),
            ContextCompat.getColor(context, R.color.colorWhiteTrans),
            Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
        gradientPaint.color = Color.WHITE
        gradientPaint.style = Paint.Style.FILL
        gradientPaint.shader = lineGradient
    }

    private fun startAnimation() {
        // Before layout this does nothing; onSizeChanged starts the animation once a size exists.
        if (width > 0 && height > 0) {
            // Example: with height 400, min 20 and max 80 the line moves between 80 and 320
            // pixels, taking 2000 ms each way, and the reverse repeat sweeps it back and forth
            // until cancelled.
            val minHeight = height / 100f * minPercentScan
            val maxHeight = height / 100f * maxPercentScan
            animator = ValueAnimator().apply {
                setIntValues(minHeight.toInt(), maxHeight.toInt())
                addUpdateListener {
                    // The scan line sits at the animated height: the battery is outlined above it
                    // and filled below it.
                    val y = it.animatedValue as Int
                    // offsetTo keeps the rectangle's size and only moves its top to y.
                    viewBounds.offsetTo(0, y)
                    upperClipRect.set(0f, 0f, width.toFloat(), y.toFloat())
                    lowerClipRect.set(0f, y.toFloat(), width.toFloat(), height.toFloat())
                    invalidate()
                }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            animator?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cancelAnimation()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops frame updates and invalidation once the view leaves the window.
        animator?.cancel()
    }

    /**
     * Each part is drawn in its own save/restore block so one block's clip and transform do not
     * carry into the next; translating before scaling keeps the offset in pixels while the path
     * coordinates are scaled from design units.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.run {
            save()
            // draw line
            drawLine(
                viewBounds.left.toFloat(),
                viewBounds.top.toFloat(),
                viewBounds.right.toFloat(),
                viewBounds.top.toFloat(),
                dividerPaint
            )

            restore()
            save()
            // strokePaint is shared and the last block switches it to FILL, so every block sets
            // the style it needs.
            strokePaint.style = Paint.Style.STROKE
            clipRect(upperClipRect)
            translate(batteryRect.left, batteryRect.top)
            scale(batteryScale, batteryScale, 0f, 0f)
            drawPath(pathBattery11, strokePaint)
            restore()
            save()
            strokePaint.style = Paint.Style.STROKE
            clipRect(upperClipRect)
            translate(batteryRect.left, batteryRect.top)
            scale(batteryScale, batteryScale, 0f, 0f)
            drawPath(pathBattery12, strokePaint)

            restore()
            save()
            strokePaint.style = Paint.Style.STROKE
            clipRect(upperClipRect)
            translate(batteryRect.left, batteryRect.top)
            scale(batteryScale, batteryScale, 0f, 0f)
            drawPath(pathBattery13, strokePaint)
            restore()

            save()
            strokePaint.style = Paint.Style.STROKE
            // Below the line the cap and body are outlined again and the cells filled, while the
            // bolt is left out.
            clipRect(lowerClipRect)
            translate(batteryRect.left, batteryRect.top)
            scale(batteryScale, batteryScale, 0f, 0f)
            drawPath(pathBattery11, strokePaint)
            restore()
            save()
            strokePaint.style = Paint.Style.STROKE
            clipRect(lowerClipRect)
            translate(batteryRect.left, batteryRect.top)
            scale(batteryScale, batteryScale, 0f, 0f)
            drawPath(pathBattery12, strokePaint)
            restore()
            save()
            strokePaint.style = Paint.Style.FILL
            clipRect(lowerClipRect)
            translate(batteryRect.left, batteryRect.top)
            scale(batteryScale, batteryScale, 0f, 0f)
            drawPath(pathBattery23, strokePaint)
            restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (width > 0 && height > 0) {

            strokePaint.run {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = 4f
            }

            fillPaint.run {
                color = Color.RED
                style = Paint.Style.FILL_AND_STROKE
            }

            // Portrait or square: the battery takes the middle 48% of the width, and its height is
            // that width times 2.06, close to 361 / 175, centered vertically. Example: 200 by 400
            // gives left 52, width 96, height 197.76 from y 101.12 to 298.88, and scale 96 / 175 ≈
            // 0.55.
            if (width <= height) {
                val left = width * 0.26f
                val right = width - left
                val battery = (width - 2 * left) * 2.06f
                val centerY = height / 2f
                batteryRect.set(left, centerY - battery / 2f, right, centerY + battery / 2f)
                batteryScale = batteryRect.width() / designBatteryWidth
            } else {
                // Landscape: the battery takes the middle 60% of the height, and its width is that
                // height divided by 2.06, centered horizontally. Example: 400 by 200 gives top 40,
                // height 120, width about 58.25 centered at x 200, and scale 120 / 361 ≈ 0.33.
                val top = height * 0.20f
                val bottom = height - top
                val battery = (height - 2 * top) / 2.06f
                val centerX = width / 2f
                batteryRect.set(centerX - battery / 2f, top, centerX + battery / 2f, bottom)
                batteryScale = batteryRect.height() / designBatteryHeight
            }

            // Reset before updateGradient reads it and before the animator moves its top again.
            viewBounds.set(0, 0, width, height)
            batteryRectInt.set(0, 0, batteryRect.width().toInt(), batteryRect.height().toInt())
            batteryRectCopy.set(0, 0, batteryRect.width().toInt(), batteryRect.height().toInt())
            updateGradient()

            dividerPaint.run {
                strokeWidth = scaledStrokeWidth
                color = Color.WHITE
                style = Paint.Style.STROKE
            }
            // The old animator's pixel range came from the previous height, so it is replaced with
            // one built for the new size.
            cancelAnimation()
            startAnimation()
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
