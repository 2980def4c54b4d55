/*
 * Hooks for starting and running a ViewHolder's add animation and for starting and ending its
 * remove animation; the run and end hooks take an optional listener.
 */
package app.animation

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

interface ItemAnimatorCallback {
    fun startAddAnimation(holder: RecyclerView.ViewHolder)
    fun runAddAnimation(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener?)
    fun startRemoveAnimation(holder: RecyclerView.ViewHolder)
    fun endRemoveAnimation(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener?)
}
