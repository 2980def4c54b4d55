/*
 * Shows a completion screen as a fragment: it inflates a data-bound layout, tags three views for a
 * shared-element transition, then animates the done image. onViewCreated relies on the binding
 * stored by onCreateView. It starts the image's drawable animation, attaches a delayed fade whose
 * listener gets this fragment, and hides two views. onDestroyView halts both animations, then
 * releases the binding.
 */
package com.example.antivirus.applock.clean.functions.suggestion.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import databinding.ResolveDoneScreenBinding
import app.suggestion.observers.ResolveDoneAnimationListener
import app.suggestion.observers.ResolveDoneScreenArgs

class ResolveDoneScreen : BaseFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads depend on that window.
     */
    internal var binding: ResolveDoneScreenBinding? = null
    internal val navArgs by navArgs<ResolveDoneScreenArgs>()
    private var animatable: Animatable? = null
    private var fadeAnimation: Animation? = null

    private val viewCache32: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache32.clear()
    }

override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    binding = DataBindingUtil.inflate<ResolveDoneScreenBinding>(
        inflater,
        R.layout.resolve_done_screen,
        container,
        false,
        DataBindingUtil.getDefaultComponent()
    ).apply {

        // Shared-element transitions pair views by transition name, so changing a string breaks
        // the pairing with the matching view on the other screen.
        ViewCompat.setTransitionName(
            body,
            "SUGGESTION_SCANNING_TO_RESULT_BODY"
        )

        ViewCompat.setTransitionName(
            countappTxt,
            "SUGGESTION_FUNCTION_INFO"
        )

        ViewCompat.setTransitionName(
            funcInfo,
            "SUGGESTION_DESCRIPTION"
        )
    }

    return binding!!.root
}

override fun onDestroyView() {
    super.onDestroyView()
    // Halted before the binding is dropped, so no animation keeps running on the destroyed view.
    fadeAnimation?.cancel()
    animatable?.stop()
    binding = null
    clearViewCache()
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Throws ClassCastException unless the layout gives doneImage an Animatable drawable.
    animatable = binding!!.doneImage.drawable as Animatable
    animatable?.start()

    fadeAnimation = AlphaAnimation(0.5f, 1.0f).apply {
        duration = 300L
    }
    // With the offset, the fade runs from 1400 ms to 1700 ms after startAnimation, taking alpha
    // from 0.5 to 1.0.
    fadeAnimation?.startOffset = 1400L
    fadeAnimation?.setAnimationListener(ResolveDoneAnimationListener(this))

    binding!!.doneImage.startAnimation(fadeAnimation)
    binding!!.firstHiddenView.visibility = View.GONE
    binding!!.secondHiddenView.visibility = View.GONE
}
}
