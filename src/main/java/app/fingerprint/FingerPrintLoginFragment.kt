/*
 * Shows the fingerprint unlock screen and animates its icon and status text for three states:
 * default, success and failed. setState waits until the fragment is resumed, then compares the new
 * state with currentState so that repeating a success call does not restart its animation. Success
 * plays a shrink-fade AnimatorSet. ShowAnimatorListener then builds and starts hideAnimator, which
 * grows the icon back. On that second animation, UnlockSuccessListener swaps the icon at its start
 * and CallbackAnimatorListener notifies finishedListener at its end. binding throws if it is read
 * before onCreateView has inflated the layout.
 */
package app.fingerprint

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import app.databinding.UnlockStateBindingBase
import androidx.databinding.DataBindingUtil
import app.lock.channel.ViewCacheFragment
import com.antivirusmaster.oneboostcleaner.R

class FingerPrintLoginFragment : ViewCacheFragment() {
    private var _binding: UnlockStateBindingBase? = null
    val binding: UnlockStateBindingBase get() = _binding!!
    /**
     * Starts at UNLOCK_STATE_DEFAULT, so the first setState(DEFAULT) from onViewCreated counts as
     * no change: it only hides the text and leaves the layout's own icon in place.
     */
    var currentState = 0
    /**
     * Milliseconds, shared by the show and hide sets, so a full success sequence lasts about 600
     * ms.
     */
    val duration = 300L
    private var showAnimator: AnimatorSet? = null
    /**
     * Public because ShowAnimatorListener creates it, stores it here and restarts it on later
     * successes.
     */
    var hideAnimator: AnimatorSet? = null
    private var bounceAnimation: Animation? = null

    /**
     * Invoked by CallbackAnimatorListener once hideAnimator ends.
     */
    var finishedListener: OnAnimationFinishedListener? = null

    interface OnAnimationFinishedListener {
        fun onFinished()
    }

    /**
     * Values handled by setState. Any other value only updates currentState, because the when has
     * no matching branch.
     */
    companion object {
        const val UNLOCK_STATE_DEFAULT = 0
        const val UNLOCK_STATE_SUCCESS = 1
        const val UNLOCK_STATE_FAILED = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fingerprint_login_fragment, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setState(UNLOCK_STATE_DEFAULT)
    }

    fun setState(state: Int) {
        // Each call launches its own coroutine, which stays suspended until the lifecycle reaches
        // RESUMED, so calls made earlier run only after resume.
        lifecycleScope.launchWhenResumed {
            // Computed inside the coroutine, so it compares with currentState as it stands when
            // the block actually runs.
            val stateChanged = state != currentState
            if (stateChanged) currentState = state
            when (state) {
                UNLOCK_STATE_DEFAULT -> {
                    if (stateChanged) binding.imageView.setImageResource(R.drawable.finger_print_icon)
                    binding.stateText.visibility = View.INVISIBLE
                }
                UNLOCK_STATE_SUCCESS -> {
                    if (stateChanged) {
                        // The set is built once and reused. A later success, reached after some
                        // other state, cancels the set and starts it again on the same view.
                        if (showAnimator == null) {
                            showAnimator = AnimatorSet()

                            showAnimator?.playTogether(
                                ObjectAnimator.ofFloat(binding.imageView, "alpha", 1f, 0f),
                                ObjectAnimator.ofFloat(binding.imageView, "scaleX", 1f, 0.3f),
                                ObjectAnimator.ofFloat(binding.imageView, "scaleY", 1f, 0.3f)
                            )
                            // Set on the AnimatorSet, this interpolator applies to all three child
                            // animators.
                            showAnimator?.interpolator = AccelerateInterpolator()
                            showAnimator?.apply {
                                this.duration = this@FingerPrintLoginFragment.duration
                                // When the shrink ends without being cancelled, this listener
                                // starts the grow-back hideAnimator.
                                addListener(ShowAnimatorListener(this@FingerPrintLoginFragment))
                            }
                            showAnimator?.start()
                        } else {
                            // cancel fires ShowAnimatorListener's cancel callback and then its end
                            // callback. The end is skipped because canceled is true, and start
                            // clears the flag again.
                            showAnimator?.cancel()
                            showAnimator?.setTarget(binding.imageView)
                            showAnimator?.start()
                        }
                    }
                    // Set on every success call, even when the state did not change.
                    binding.stateText.visibility = View.VISIBLE
                    binding.stateText.text = getString(R.string.fingerprint_unlock_success)
                }
                UNLOCK_STATE_FAILED -> {
                    // Not guarded by stateChanged, so every failure call reloads the animation and
                    // replays the bounce.
                    binding.imageView.setImageResource(R.drawable.finger_print_unlock_failed_icon)
                    binding.stateText.text = getString(R.string.fingerprint_unlock_failed)
                    binding.stateText.visibility = View.VISIBLE
                    bounceAnimation = AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.bounce_anim
                    )
                    // With amplitude 0.2 and frequency 20, at t = 0.1 the value is 1 +
                    // e^−0.5·(−cos 2) ≈ 1 + 0.607·0.416 ≈ 1.25, an overshoot. By t = 1 the term
                    // e^−5 ≈ 0.007, so the value is almost exactly 1.
                    bounceAnimation?.interpolator = BounceInterpolator(
                        0.2,
                        20.0
                    )
                    // Repeats five times after the first run, so the bounce plays six times in
                    // total.
                    bounceAnimation?.repeatCount = 5
                    bounceAnimation?.setAnimationListener(BounceAnimationListener())
                    binding.imageView.startAnimation(bounceAnimation)
                }
            }
        }
    }

}
