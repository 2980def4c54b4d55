/*
 * Slides added items in from the left with an overshoot and slides removed items out to the left,
 * delaying each by its position. preAnimateAddImpl first shifts an added view one root width to
 * the left, and animateAddImpl then animates it back to zero.
 */
package app.animation

import android.view.animation.OvershootInterpolator
import jp.wasabeef.recyclerview.animators.BaseItemAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue

open class OvershootItemAnimator(val overshootTension: Float) :BaseItemAnimator() {



    override fun animateAddImpl(holder: RecyclerView.ViewHolder)
    {
        val animation = holder.itemView.animate()
        animation.translationX(0f)
        animation.duration = addDuration
        animation.setListener(DefaultAddAnimatorListener(holder))
        animation.interpolator = OvershootInterpolator(overshootTension)
        // The delay grows with position: addDuration 300 and position 2 give 300*2/4 = 150 ms, and
        // absoluteValue turns position -1 into 75 rather than -75.
        animation.startDelay = (addDuration * holder.adapterPosition / 4).absoluteValue
        animation.start()
    }



    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.translationX(-holder.itemView.rootView.width.toFloat())
        animation.duration = removeDuration
        animation.setListener(DefaultRemoveAnimatorListener(holder))
        animation.startDelay = (removeDuration * holder.oldPosition / 4).absoluteValue
        animation.start()
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.translationX = -holder.itemView.rootView.width.toFloat()
    }
}
