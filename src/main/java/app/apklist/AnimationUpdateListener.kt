/*
 * Routes ValueAnimator updates to one of six widgets through a single listener class. Each
 * secondary constructor stores a kind number together with a target and an extra object, and
 * onAnimationUpdate switches on that kind, casts both objects back to their types and pushes the
 * animated value into the matching widget. The animator must emit the type the branch casts to:
 * Float for kinds 0, 4 and 5 and Int for kind 3, or the cast throws. Kinds 1 and 2 render whatever
 * value they get as text.
 */
package app.apklist

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileCleanerScreen
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomMediaLayoutItem
import com.example.antivirus.applock.clean.ui.duplicateimage.ColorfulRingProgressView
import com.example.antivirus.applock.clean.ui.junkcleaner.ProgressViewJunk
import com.example.applocker.applockui.screens.ui.pattern.PatternDotLockView
import patternlock.PatternDotState
import utils.MathUtils

/**
 * Kept private so a kind can only be set together with the target and extra types its branch casts
 * to.
 */
class AnimationUpdateListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : ValueAnimator.AnimatorUpdateListener {

    constructor(target: ValueAnimator, extra: CacheCleaningAdapter.CacheViewHolder) : this(
        kind = 0,
        target = target,
        extra = extra
    )
    constructor(target: BigFileCleanerScreen, extra: TextView) : this(
        kind = 1,
        target = target,
        extra = extra
    )
    constructor(target: CustomMediaLayoutItem, extra: String) : this(
        kind = 2,
        target = target,
        extra = extra
    )
    constructor(target: ColorfulRingProgressView.Ring, extra: ColorfulRingProgressView) : this(
        kind = 3,
        target = target,
        extra = extra
    )
    /**
     * Takes the view first and the animator second; that animator is the one cancelled once
     * progress reaches 100.
     */
    constructor(extra: ProgressViewJunk, target: ValueAnimator) : this(
        kind = 4,
        target = target,
        extra = extra
    )
    constructor(target: PatternDotState, extra: PatternDotLockView) : this(
        kind = 5,
        target = target,
        extra = extra
    )

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                target as ValueAnimator
                extra as CacheCleaningAdapter.CacheViewHolder
                // Reads the value from the stored animator rather than the callback's argument; a
                // fraction of 0.37 sets the seek bar to 37.
                target.also { animation ->
                    extra.also { viewHolder ->
                        val animatedValue: Float = animation.animatedValue as Float
                        viewHolder.binding.seekBar.setCurProcess((animatedValue * 100).toInt())
                    }
                }
            }

            1 -> {
                target as BigFileCleanerScreen
                extra as TextView
                target.also { screen ->
                    extra.also { textView ->
                        if (screen.isVisible) {
                            // Skipped while the screen is hidden; a value of 42 shows as "(42%)".
                            textView.text = String.format("(%s%%)", animation.animatedValue.toString())
                        }
                    }
                }
            }

            2 -> {
                target as CustomMediaLayoutItem
                extra as String
                target.also { layout ->
                    extra.also { unit ->
                        if (layout.visibility == View.VISIBLE) {
                            // Uses the layout's own DecimalFormat and appends the unit string,
                            // only while the layout is visible.
                            layout.sizeView.setText(
                                layout.decimalFormat.format(animation.animatedValue) + unit
                            )
                        }
                    }
                }
            }

            3 -> {
                target as ColorfulRingProgressView.Ring
                extra as ColorfulRingProgressView
                target.also { ring ->
                    extra.also { view ->
                        val animatedValue = animation.getAnimatedValue() as Int
                        ring.progress = animatedValue
                        // The start angle moves slowly for the first half and faster after it: at
                        // 90 it is 30, giving a sweep of 60; at 270 it is 210, sweep 60; at 360 it
                        // is 360, sweep 0.
                        if (animatedValue < 180.0f) {
                            ring.startAngle = animatedValue / 3.0f
                        } else {
                            ring.startAngle = ((animatedValue - 180.0f) / 180.0f * 300.0f) + 60.0f
                        }
                        ring.sweepAngle = animatedValue.toFloat() - ring.startAngle
                        // Shifting by -90 degrees starts the arc at the top, since canvas angles
                        // begin at three o'clock.
                        ring.startAngle -= 90.0f
                        // Redraws only when the view is shown, has a measured ring area and the
                        // arc is wider than one degree.
                        if (view.visibility == View.VISIBLE && view.ringRect.width() > 0.0f &&
                            view.ringRect.height() > 0.0f && ring.sweepAngle > 1.0f
                        ) {
                            view.invalidate()
                        }
                    }
                }
            }

            4 -> {
                extra as ProgressViewJunk
                target as ValueAnimator
                extra.also { view ->
                    target.also { animator ->
                        view.progress = MathUtils.roundToInt(animation.getAnimatedValue() as Float)
                        view.invalidate()
                        // Cancels the stored animator once the rounded progress reaches 100.
                        if (view.progress >= 100) {
                            animator.cancel()
                        }
                    }
                }
            }

            5 -> {
                target as PatternDotState
                extra as PatternDotLockView
                target.also { state ->
                    extra.also { view ->
                        state.scale = animation.animatedValue as Float

                        view.invalidate()
                    }
                }
            }
        }
    }
}
