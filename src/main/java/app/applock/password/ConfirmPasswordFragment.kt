/*
 * Checks an entered password against the one passed in the SEND_PASSWORD argument, using the
 * pattern or PIN child screen that the stored IS_LOCK_APP_BY_PATTERN preference selects.
 * onCreateView reads the expected value and the mode and adds only the matching child fragment,
 * and onMessage then compares each entry. The outcome goes to the host activity through
 * onLocationStateChanged, true on a match and false otherwise, and only when that activity
 * implements ScanResultListener.
 */
package app.applock.password

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.databinding.ConfirmBaseBinding
import app.lock.channel.ViewCacheFragment
import app.prefs.PrefsHolder
import app.scan.callbacks.MessageListener
import app.scan.callbacks.PasswordResult
import app.scan.callbacks.ScanResultListener
import com.antivirusmaster.oneboostcleaner.R

class ConfirmPasswordFragment() : ViewCacheFragment(), MessageListener {
    private var binding: ConfirmBaseBinding? = null

    private lateinit var patternScreen: PatternLockFragment
    private lateinit var pinScreen: PinFragment
    private var isPatternLock = true
    private lateinit var animation: Animation
    private lateinit var transaction: FragmentTransaction
    /**
     * The expected password, set in onCreateView, so onMessage must not run before the view is
     * created.
     */
    private lateinit var confirmPassword: String
    override fun clearViews() {

    }

    /**
     * Each entry is an exact string comparison with no attempt limit, so a wrong entry repeats the
     * feedback and a later correct one still succeeds.
     */
    override fun onMessage(message: String) {
        if (isPatternLock) {
            if (message == confirmPassword) {
                showConfirmSuccessFeedback(1)
                patternScreen.setPatternVisible(true)
            } else {
                showWrongPasswordFeedback(1)
                patternScreen.setPatternVisible(false)
            }
        } else {
            if (message == confirmPassword) {
                showConfirmSuccessFeedback(2)
                pinScreen.updateView(PasswordResult.TRUE)
            } else {
                showWrongPasswordFeedback(2)
                pinScreen.updateView(PasswordResult.FALSE)
            }
        }
    }

    private fun addFragment(fragment: Fragment) {
        transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_confirm_framelayout, fragment)
        transaction.commit()
    }

    /**
     * Both modes play the same ring animation on contentLayout.
     */
    private fun showWrongPasswordFeedback(mode: Int) {
        if (mode == 2) {
            binding!!.contentLayout.startAnimation(animation)
        } else if (mode == 1) {
            binding!!.contentLayout.startAnimation(animation)
        }

        // The is check skips the callback instead of throwing when the host does not implement
        // ScanResultListener.
        if (activity is ScanResultListener) {
            (activity as ScanResultListener).onLocationStateChanged(false)
        }
    }

    /**
     * A match only logs and notifies the activity; no text or animation changes here.
     */
    private fun showConfirmSuccessFeedback(mode: Int) {
        if (mode == 2) {
           Log.e("JDOE", "onConfirmTrue: pin")
        }else if (mode == 1) {
            Log.e("JDOE", "onConfirmTrue: pattern")
        }
        if (activity is ScanResultListener) {
            (activity as ScanResultListener).onLocationStateChanged(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.applockui_confirm_screen,
            container,
            false
        )
        // Requires arguments to be set before the view is created, or arguments!! throws.
        confirmPassword = arguments!!.getString("SEND_PASSWORD").toString()
        isPatternLock = PrefsHolder.preferences.getBoolean("IS_LOCK_APP_BY_PATTERN", true)
        val isVisible = PrefsHolder.preferences.getBoolean("PATTERN_VISIBLE_KEY", true)
        patternScreen = PatternLockFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_PATTERN_VISIBLE", isVisible)
            }
        }
        pinScreen = PinFragment()
        animation = AnimationUtils.loadAnimation(context, R.anim.animation_ring)
        // Only the active mode's screen is added, because this screen offers no toggle between
        // modes.
        if (isPatternLock) {
            binding!!.descriptionText.setText(R.string.private_message_screen_set_title_pattern)
            addFragment(patternScreen)
        } else {
            binding!!.descriptionText.setText(R.string.private_message_screen_set_title_pin)
            addFragment(pinScreen)
        }
        // The icon works as a back button.
        binding!!.icon.setOnClickListener { requireActivity().onBackPressed() }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
