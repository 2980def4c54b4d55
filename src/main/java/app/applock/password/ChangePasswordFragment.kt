/*
 * Lets the user set a new app-lock password as either a pattern or a PIN, with one child fragment
 * for each and the toggle button switching between them. Input arrives through onMessage in two
 * rounds: the first is kept in firstInput and the second must equal it. A match goes to the host
 * activity through ScanResultListener.onScanResult, and a mismatch shows error text and plays the
 * ring animation. currentMode, isPatternLock, isFirstEntry and firstInput are the shared state
 * that onMessage, onClick and resetSetup keep in step.
 */
package app.applock.password

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.databinding.ChangePasswordBaseBinding
import app.lock.channel.ViewCacheFragment
import app.prefs.PrefsHolder
import app.scan.callbacks.MessageListener
import app.scan.callbacks.PasswordResult
import app.scan.callbacks.ScanResultListener
import com.antivirusmaster.oneboostcleaner.R
import java.util.Objects

class ChangePasswordFragment() : ViewCacheFragment(), View.OnClickListener,
    MessageListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! access outside that
     * window throws.
     */
    private var binding: ChangePasswordBaseBinding? = null

    /**
     * Both child screens are created in onCreateView and kept for the view's life; the toggle only
     * shows or hides them.
     */
    private lateinit var patternScreen: PatternLockFragment
    private lateinit var pinScreen: PinFragment
    // 1 = pattern, 2 = PIN
    private var currentMode = 1
    /**
     * Tracks the same choice as currentMode, as a Boolean, and picks the branch in onMessage; it
     * starts from the stored IS_LOCK_APP_BY_PATTERN preference.
     */
    private var isPatternLock = true
    /**
     * True while waiting for the first of the two entries; resetSetup sets it back to true.
     */
    private var isFirstEntry = true
    /**
     * The first entry, held until the second entry is compared with it; empty after a reset.
     */
    private var firstInput = ""
    private lateinit var animation: Animation
    private lateinit var transaction: FragmentTransaction
    /**
     * Set from the host activity in onActivityCreated, so the activity must implement
     * ScanResultListener or the cast throws.
     */
    private lateinit var callback: ScanResultListener
    override fun clearViews() {

    }

    /**
     * Pattern example: a three-character first entry fails the length check, so the pattern is
     * hidden and isFirstEntry stays true; four or more characters are stored and the confirm
     * prompt appears. PIN first entries have no length check here.
     */
    override fun onMessage(message: String) {
        if (isPatternLock) {
            if (isFirstEntry) {
                if (message.length >= 4) {
                    firstInput = message
                    showPinOrPatternPrompt(1)
                    isFirstEntry = false
                } else {
                    patternScreen.setPatternVisible(false)
                }
            } else {
                // Only an exact string match completes the change; on a mismatch isFirstEntry
                // stays false, so the next entry is compared with the same firstInput.
                if (message == firstInput) {
                    confirmPassword(message, 1)
                    patternScreen.setPatternVisible(true)
                } else {
                    showWrongPasswordFeedback(1)
                    patternScreen.setPatternVisible(false)
                }
            }
        } else {
            if (isFirstEntry) {
                firstInput = message
                this.showPinOrPatternPrompt(2)
                this.pinScreen.updateView(PasswordResult.CREATE)
                isFirstEntry = false
            } else {
                if (message == firstInput) {
                    confirmPassword(message, 2)
                    this.pinScreen.updateView(PasswordResult.TRUE)
                } else {
                    showWrongPasswordFeedback(2)
                    this.pinScreen.updateView(PasswordResult.FALSE)
                }
            }
        }
    }

    /**
     * Each of these helpers opens and commits its own child transaction and stores it in the
     * shared transaction field.
     */
    private fun hideFragment(fragment: Fragment) {
        transaction = childFragmentManager.beginTransaction()
        transaction.hide(fragment)
        transaction.commit()
    }

    private fun addFragment(fragment: Fragment) {
        transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_change_password_framelayout, fragment)
        transaction.commit()
    }

    /**
     * Switches the texts to the confirm step and reveals the reset button so the user can start
     * over; any other mode value changes nothing.
     */
    private fun showPinOrPatternPrompt(mode: Int) {
        if (mode == 2) {
            binding!!.resetButton.visibility = View.VISIBLE
            binding!!.titleText.setText(R.string.app_locker_screen_confirm_title_pin)
            binding!!.descriptionText.setText(R.string.app_locker_screen_confirm_description_pin)
        } else if (mode == 1) {
            binding!!.resetButton.visibility = View.VISIBLE
            binding!!.titleText.setText(R.string.app_locker_screen_confirm_title_pattern)
            binding!!.descriptionText.setText(R.string.app_locker_screen_confirm_description_pattern)
        }
    }

    /**
     * Keeps the confirm title, shows the mismatch text and plays the ring animation on
     * contentLayout; the stored first entry is not cleared.
     */
    private fun showWrongPasswordFeedback(mode: Int) {
        if (mode == 2) {
            binding!!.titleText.setText(R.string.app_locker_screen_confirm_title_pin)
            binding!!.descriptionText.setText(R.string.app_locker_screen_confirm_false_description_pin)
            binding!!.contentLayout.startAnimation(animation)
        } else if (mode == 1) {
            binding!!.titleText.setText(R.string.app_locker_screen_confirm_title_pattern)
            binding!!.descriptionText.setText(R.string.app_locker_screen_confirm_false_description_pattern)
            binding!!.contentLayout.startAnimation(animation)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        callback = activity as ScanResultListener
    }

    /**
     * The toggle updates currentMode, swaps the visible child fragment, refreshes the texts and
     * then calls resetSetup, which has to run after currentMode changes so it clears the new mode.
     * The reset button restarts entry, and the back button hands off to the activity.
     */
    override fun onClick(view: View?) {
        if (view === binding!!.toggleButton) {
            if (isPatternLock) {
                currentMode = 2
                binding!!.resetButton.visibility = View.INVISIBLE
                showFragment(pinScreen)
                hideFragment(patternScreen)
                showPinSetup()
                binding!!.titleText.setText(R.string.app_locker_screen_set_title_pin)
                binding!!.descriptionText.setText(R.string.app_locker_screen_set_description_pin)
                isPatternLock = false
            } else {
                currentMode = 1
                binding!!.resetButton.visibility = View.INVISIBLE
                showFragment(patternScreen)
                hideFragment(pinScreen)
                showPatternSetup()
                binding!!.titleText.setText(R.string.app_locker_screen_set_title_pattern)
                binding!!.descriptionText.setText(R.string.app_locker_screen_set_description_pattern)
                isPatternLock = true
            }
            resetSetup()
        } else if (view === binding!!.resetButton) {
            resetSetup()
        } else if (view === binding!!.backButton) {
            activity!!.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The stored mode picks the first screen; both fragments go into the same container, with
        // the active mode's fragment added last.
        val isPatternLockFromPref: Boolean = PrefsHolder.preferences.getBoolean("IS_LOCK_APP_BY_PATTERN", true)
        isPatternLock = isPatternLockFromPref
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.applockui_change_password_screen,
            container,
            false
        )
        binding!!.toggleButton.setOnClickListener(this)
        binding!!.resetButton.setOnClickListener(this)
        binding!!.backButton.setOnClickListener(this)
        animation = AnimationUtils.loadAnimation(context, R.anim.animation_ring)
        // The pattern-visibility preference reaches the pattern screen through its arguments.
        val isVisible = PrefsHolder.preferences.getBoolean("PATTERN_VISIBLE_KEY", true)
        patternScreen = PatternLockFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_PATTERN_VISIBLE", isVisible)
            }
        }
        pinScreen = PinFragment()
        if (isPatternLock) {
            currentMode = 1
            addFragment(pinScreen)
            addFragment(patternScreen)
            showPatternSetup()
            Log.e(
                "JDOE",
                "initView 1: " + isPatternLock
            )
        } else {
            currentMode = 2
            addFragment(patternScreen)
            addFragment(pinScreen)
            showPinSetup()
            Log.e(
                "JDOE",
                "initView 2: " + isPatternLock
            )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows the success text, then reports the password with a flag that is true only in pattern
     * mode.
     */
    private fun confirmPassword(password: String, mode: Int) {
        if (mode == 2) {
            binding!!.titleText.setText(R.string.app_locker_screen_confirm_title_pin)
            binding!!.descriptionText.setText(R.string.app_locker_screen_confirm_true_description_pin)
        } else if (mode == 1) {
            binding!!.titleText.setText(R.string.app_locker_screen_confirm_title_pattern)
            binding!!.descriptionText.setText(R.string.app_locker_screen_confirm_true_description_pattern)
        }
        callback.onScanResult(password, mode == 1)
    }

    /**
     * Clears the first entry for the current mode and restores the set prompts; in PIN mode it
     * also resets pinScreen's PinLockView, which needs pinScreen's binding to exist.
     */
    private fun resetSetup() {
        binding!!.resetButton.visibility = View.INVISIBLE
        if (currentMode == 1) {
            isFirstEntry = true
            firstInput = ""
            Objects.requireNonNull(patternScreen)
            binding!!.titleText.setText(R.string.app_locker_screen_set_title_pattern)
            binding!!.descriptionText.setText(R.string.app_locker_screen_set_description_pattern)
        } else {
            isFirstEntry = true
            firstInput = ""
            pinScreen.binding!!.pinLockView.resetPinLockView()
            binding!!.titleText.setText(R.string.app_locker_screen_set_title_pin)
            binding!!.descriptionText.setText(R.string.app_locker_screen_set_description_pin)
        }
    }

    /**
     * Sets the header, the set-step texts and the mode icon for pattern entry; the header and icon
     * resources here are the PIN ones, while showPinSetup uses the pattern ones.
     */
    private fun showPatternSetup() {
        binding!!.headerText.setText(R.string.app_locker_screen_change_pin_password)
        binding!!.titleText.setText(R.string.app_locker_screen_set_title_pattern)
        binding!!.descriptionText.setText(R.string.app_locker_screen_set_description_pattern)
        binding!!.modeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.applockui_pin_mode
            )
        )
    }

    private fun showPinSetup() {
        binding!!.headerText.setText(R.string.app_locker_screen_change_pattern_password)
        binding!!.titleText.setText(R.string.app_locker_screen_set_title_pin)
        binding!!.descriptionText.setText(R.string.app_locker_screen_set_description_pin)
        binding!!.modeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.applockui_pattern_mode
            )
        )
    }

    private fun showFragment(fragment: Fragment) {
        transaction = childFragmentManager.beginTransaction()
        transaction.show(fragment)
        transaction.commit()
    }
}
