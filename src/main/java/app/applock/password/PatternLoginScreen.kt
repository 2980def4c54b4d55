/*
 * Shows a 3x3 pattern grid set up in onCreateView. When the user completes a pattern, it turns the
 * dots into a digit string and passes it to the parent fragment's onMessage. The parent then calls
 * updateViewMode to switch the grid between view modes 0 and 2. The IS_PATTERN_VISIBLE argument
 * set by the parent decides whether the grid runs in stealth mode.
 */
package app.applock.password

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractLoginPatternBinding
import app.lock.channel.ViewCacheFragment
import app.scan.callbacks.MessageListener
import com.antivirusmaster.oneboostcleaner.R
import com.example.applocker.applockui.screens.ui.pattern.PatternDotLockView
import kotlin.math.roundToInt

/**
 * This UI fragment is login screen widget with custom view for enter a pattern password.
 * It is built on the [PatternDotLockView] view.
 */
class PatternLoginScreen : ViewCacheFragment() {
    /**
     * Nullable so onDestroyView can release the views; the listener and updateViewMode use !!, so
     * they must run only while the view exists.
     */
    private var binding: AbstractLoginPatternBinding? = null

    /** Catch some actions of a pattern. */
    private val patternListener: PatternDotLockView.PatternListener =
        object : PatternDotLockView.PatternListener {
            override fun onPatternStart() {
            }

            override fun onPatternCleared() {
                Log.e("PatternLog", "Pattern has been cleared")
            }

            // Only a parent that implements MessageListener receives the pattern; a null pattern
            // list is reported as empty text.
            override fun onPatternComplete(pattern: List<PatternDotLockView.PatternDot>?) {
                Log.e("PatternLog", "Pattern complete")
                val fragment = parentFragment
                if (fragment is MessageListener) {
                    val lockView = binding!!.patternLockView
                    var patternString = ""
                    if (pattern != null) {
                        val builder = StringBuilder()
                        // With dotCount 3, the dots (0,0), (1,1) and (2,2) give 0, 4 and 8, so the
                        // string is "048"; every index stays a single digit only while dotCount is
                        // at most 3.
                        for (dot in pattern) {
                            // each dot is encoded as its index: row * dotCount + column
                            builder.append(lockView.dotCount * dot.row + dot.column)
                        }
                        patternString = builder.toString()
                    }
                    fragment.onMessage(patternString)
                }
            }

            override fun onPatternProgress(pattern: List<PatternDotLockView.PatternDot>?) {
            }
        }

    /**
     * Mode 0 is also the starting mode set in onCreateView; a wrong result switches the grid to
     * mode 2.
     */
    fun updateViewMode(isCorrect: Boolean) {
        if (isCorrect) {
            binding!!.patternLockView.setViewMode(0)
        } else {
            binding!!.patternLockView.setViewMode(2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<AbstractLoginPatternBinding>(
            inflater,
            R.layout.applockui_pattern_login_screen,
            container,
            false
        )
        // This count of 3 is the value the index encoding in onPatternComplete multiplies by.
        binding!!.patternLockView.setDotCount(3)
        // Dimension resources are floats, so each size is rounded to whole pixels before it is
        // passed to the view.
        binding!!.patternLockView.setDotNormalSize(context!!.resources.getDimension(R.dimen.pattern_lock_dot_size).roundToInt())
        binding!!.patternLockView.setDotSelectedSize(context!!.resources.getDimension(R.dimen.pattern_lock_dot_selected_size).roundToInt())
        binding!!.patternLockView.setPathWidth(context!!.resources.getDimension(R.dimen.pattern_lock_path_width).roundToInt())
        binding!!.patternLockView.setAspectRatioEnabled(true)
        binding!!.patternLockView.setAspectRatio(1)
        binding!!.patternLockView.setViewMode(0)
        binding!!.patternLockView.setDotAnimationDuration(150)
        binding!!.patternLockView.setPathEndAnimationDuration(100)
        binding!!.patternLockView.setCorrectStateColor(ContextCompat.getColor(context!!, R.color.color_check_pattern_password_correct))
        binding!!.patternLockView.setWrongStateColor(ContextCompat.getColor(context!!, R.color.color_check_pattern_password_wrong))
        // Stealth is the inverse of IS_PATTERN_VISIBLE; Bundle.getBoolean returns false for a
        // missing key, so a missing flag turns stealth on.
        binding!!.patternLockView.setInStealthMode(!arguments!!.getBoolean("IS_PATTERN_VISIBLE"))
        binding!!.patternLockView.setTactileFeedbackEnabled(true)
        binding!!.patternLockView.setInputEnabled(true)
        // Adding this listener connects completed patterns to the parent's password check.
        binding!!.patternLockView.listeners!!.add(patternListener)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
