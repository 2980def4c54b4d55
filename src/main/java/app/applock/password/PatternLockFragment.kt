/*
 * Hosts a 3x3 pattern-drawing view and reports each finished pattern to the parent fragment as a
 * string of dot indices. onCreateView inflates the layout, configures the view, sets stealth mode
 * from the IS_PATTERN_VISIBLE argument and registers the listener. onPatternComplete then passes
 * the digit string on through MessageListener. The binding exists only between onCreateView and
 * onDestroyView, so setPatternVisible must be called inside that window.
 */
package app.applock.password

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.PatternLockBaseBinding
import app.lock.channel.ViewCacheFragment
import app.scan.callbacks.MessageListener
import com.antivirusmaster.oneboostcleaner.R
import com.example.applocker.applockui.screens.ui.pattern.PatternDotLockView
import kotlin.math.roundToInt

class PatternLockFragment : ViewCacheFragment() {
    private val TAG = "MTHAI"
    /**
     * Non-null only while the view exists; every binding!! below throws if it is reached before
     * onCreateView or after onDestroyView.
     */
    private var binding: PatternLockBaseBinding? = null

    private var patternListener = object : PatternDotLockView.PatternListener {
        override fun onPatternStart() {

        }

        override fun onPatternCleared() {
            Log.e(TAG, "Pattern has been cleared")
        }

        override fun onPatternProgress(progress: MutableList<PatternDotLockView.PatternDot>?) {

        }

        // The pattern leaves this fragment only when the parent fragment implements
        // MessageListener; otherwise it is dropped. A null pattern is sent as the empty string.
        override fun onPatternComplete(pattern: MutableList<PatternDotLockView.PatternDot>?) {
            // Each dot is written as its index: row * dotCount + column
            Log.e(TAG, "Pattern complete")
            val fragment = parentFragment
            if (fragment is MessageListener) {
                // With dotCount 3, a stroke through (row 0, column 0), (1, 1) and (2, 2) gives 0,
                // 4 and 8, joined with no separator as "048". Every index is in 0..8, so each dot
                // is exactly one character.
                fragment.onMessage(pattern?.joinToString("") { dot ->
                    "${(dot.row * binding!!.patternLockView.dotCount + dot.column)}"
                } ?: "")
            }
        }
    }

    /**
     * Switches viewMode between 0, the mode onCreateView starts with, and 2. The view must already
     * be created.
     */
    fun setPatternVisible(isVisible: Boolean) {
        if (isVisible) {
            binding!!.patternLockView.viewMode = 0
        } else {
            binding!!.patternLockView.viewMode = 2
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.applockui_pattern_screen, container, false)
        binding!!.patternLockView.apply {
            dotCount = 3
            dotNormalSize = this@PatternLockFragment.context!!.resources
                .getDimension(R.dimen.pattern_lock_dot_size).roundToInt()
            dotSelectedSize = this@PatternLockFragment.context!!.resources
                .getDimension(R.dimen.pattern_lock_dot_selected_size).roundToInt()
            pathWidth = this@PatternLockFragment.context!!.resources
                .getDimension(R.dimen.pattern_lock_path_width).roundToInt()
            isAspectRatioEnabled = true
            aspectRatio = 1
            viewMode = 0
            dotAnimationDuration = 150
            pathEndAnimationDuration = 100
            correctStateColor = ContextCompat.getColor(
                this@PatternLockFragment.context!!,
                R.color.color_check_pattern_password_correct
            )
            wrongStateColor =
                ContextCompat.getColor(this@PatternLockFragment.context!!, R.color.color_check_pattern_password_wrong)
            // A missing arguments bundle throws here. A missing key reads as false, which turns
            // stealth mode on.
            isInStealthMode = !arguments!!.getBoolean("IS_PATTERN_VISIBLE")
            isTactileFeedbackEnabled = true
            isInputEnabled = true
            // The listener field is set up when the fragment is constructed, so it is ready here,
            // and the same object is registered on each newly inflated view.
            listeners!!.add(patternListener)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view reference so the fragment does not keep the destroyed hierarchy.
        // setPatternVisible must not be called after this.
        binding = null
    }
}
