/*
 * Finishes the junk-clean progress screen. It may animate the background color, then fades out the
 * progress view and title. It waits for those animations and launches the next screen with a
 * shared-element transition. The wait loop depends on the animator field that the color step sets.
 */
package app.tallalia.screens

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair

import com.antivirusmaster.oneboostcleaner.R

import com.example.antivirus.applock.clean.functions.tallalia.screens.ProgressCleanJunkScreen

import utils.createAlphaAnimation
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment

import kotlinx.coroutines.delay

suspend fun ProgressCleanJunkScreen.progressObserveData() {
    // The red-to-gradient background animation is created only in the dangerous-color state.
    // Otherwise no animator is started here.
    if (colorRes == R.color.dangerousColor) {
        animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextCompat.getColor(requireContext(), R.color.redGradientEndColor),
            ContextCompat.getColor(requireContext(), R.color.callassistantActionbarGradientEndColor)
        )
        animator?.apply {
            duration = resources.getInteger(R.integer.change_color_duration).toLong()
            addUpdateListener { binding.rootLayout.setBackgroundColor(it.animatedValue as Int) }
            start()
        }
    }

    binding.apply {
        progressView.progressAnimator?.cancel()

        // One alpha animation instance is given to both views, so they fade together.
        this@progressObserveData.createAlphaAnimation(toAlpha = 0f).let {
            progressView.startAnimation(it)
            titleText.startAnimation(it)
        }
    }

    // Navigation waits for animDuration and then for the color animator to finish, polling every 500
    // ms.
    delay(animDuration)

    // When animator is null, the check is false, so no polling happens.
    while (animator?.isRunning == true) {
        delay(500)
    }

    getBaseActivity()?.let {
        launchFromFragment(
            this,
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                it,
                Pair(binding.rootLayout, "JUNK_FILE_CLEANER_BODY")
            ).toBundle(),
            Bundle().apply {
                // Forwards the cleaned size under the same key that
                // ProgressCleanJunkScreenArgs.fromBundle reads.
                putLong("total_file_size_clean", navArgs.totalFileSizeClean)
            }
        )
    }
}
