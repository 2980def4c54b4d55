package app.belrilio.screen

import android.animation.ValueAnimator
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioResultScreen
import kotlinx.coroutines.delay
import util.alphaAnimation

/**
 * Runs the collapse animation, waits for it to end, then opens the suggestion screen with the
 * divider as a shared element.
 */
suspend fun BelriLioResultScreen.goToSuggestionScreenCoroutine() {
    // Hide the recycler view
    binding.recyclerView.visibility = View.INVISIBLE

    // Run the same alpha animation on the header, footer, icon and top views
    val animDuration = 500L
    // One Animation instance is shared by all four views so they run in step.
    val alphaAnim = alphaAnimation(toAlpha = 0f)
    binding.headerTxt.startAnimation(alphaAnim)
    binding.footerLayout.startAnimation(alphaAnim)
    binding.leftIcon.startAnimation(alphaAnim)
    binding.topLayout.startAnimation(alphaAnim)

    // Animate from the divider's height up to the content root's height
    val startValue = binding.contentRoot.height
    val endValue = binding.divider.height


    // Animate the height of the layout
    heightAnimator?.cancel()
    // Any earlier animator is cancelled just before, so only one writes the divider height. Each
    // step sets layoutParams.height and needs requestLayout to take effect.
    heightAnimator = ValueAnimator.ofInt(endValue, startValue).apply {
        duration = animDuration
        addUpdateListener {
            binding.divider.run {
                val newHeight: Int = it.animatedValue as Int
                layoutParams.height = newHeight
                requestLayout()
            }
        }
        start()
    }
    // Waits the full animation length so the transition starts from the final divider height.
    delay(animDuration)

    // When getBaseActivity returns null, no screen is opened.
    getBaseActivity()?.let { activity ->
        // Open the next screen with the divider as a shared element
        val pairs = arrayOf(Pair<View, String>(binding.divider, "VIRUS_SCANNER_SCANNING_TO_RESULT_BODY"))
        // The transition name must match the target view's name for the shared element to
        // animate.
        launchFromFragment(this, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *pairs).toBundle())
    }
}
