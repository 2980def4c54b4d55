/*
 * A RecyclerView that takes its layout manager and entry animation from XML attributes. The init
 * block reads the styled attributes and loads a layout animation with the chosen duration through
 * applyLayoutAnimation. It then installs a linear or grid layout manager based on the layout type.
 * applyLayoutAnimation can be called again later to turn the animation on or off, and it reuses
 * the controller it loaded before.
 */
package com.example.antivirus.applock.clean.ui.tallarix

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.annotation.AnimRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.antivirusmaster.oneboostcleaner.R

/**
 * 定制化的RecyclerView，支持以下功能：
 * 1. 支持LayoutAnimation
 * 2. 快速定制GridLayoutManager、LinearLayoutManager
 */
class AnimatedRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Public to read but set only from XML in init; it is passed to whichever layout manager is
     * built.
     */
    var orientation: Int = LinearLayoutManager.VERTICAL
        private set
    private var animationDuration = 600
    private var layoutType = 0
    private var spanCount = 1
    @AnimRes
    private var layoutAnimationRes = R.anim.layout_animation_from_bottom
    private var reverseLayout = false
    private var layoutAnimation: LayoutAnimationController? = null

    /**
     * @param enabled 是否开启layout animation
     */
    fun applyLayoutAnimation(enabled: Boolean) {
        // A duration of zero or less read from XML also removes the animation, even when enabled
        // is true.
        if (enabled && animationDuration > 0) {
            if (layoutAnimation == null) {
                // -1 is the default passed to getResourceId in init, so when the attribute is
                // absent the bottom-entry animation is loaded instead.
                layoutAnimation = if (layoutAnimationRes != -1) {
                    AnimationUtils.loadLayoutAnimation(context, layoutAnimationRes)
                } else {
                    AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
                }
            }
            // The duration is set on every call, so it overrides any duration in the animation
            // resource.
            layoutAnimation!!.animation.duration = animationDuration.toLong()
            setLayoutAnimation(layoutAnimation)
        } else {
            setLayoutAnimation(null)
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AnimatedRecyclerView, 0, 0
        )
        // Indices of the attributes within the AnimatedRecyclerView styleable
        orientation = typedArray.getInt(3, orientation)
        reverseLayout = typedArray.getBoolean(4, reverseLayout)
        animationDuration = typedArray.getInt(0, animationDuration)
        layoutType = typedArray.getInt(5, layoutType)
        spanCount = typedArray.getInt(1, spanCount)
        // The -1 default replaces the field's initial value when the attribute is missing;
        // applyLayoutAnimation treats -1 as its fallback case.
        layoutAnimationRes = typedArray.getResourceId(
            2, -1
        )
        typedArray.recycle()
        applyLayoutAnimation(true)

        // Type 0 builds a linear list and 1 builds a grid with spanCount spans; any other value
        // sets no layout manager here.
        if (layoutType == 0) {
            layoutManager = LinearLayoutManager(
                context, orientation, reverseLayout
            )
        } else if (layoutType == 1) {
            layoutManager = GridLayoutManager(
                context, spanCount, orientation, reverseLayout
            )
        }
    }
}
