/*
 * Shows the unlock screen for a locked package. onCreateView reads the expected password and
 * package name from the arguments, shows that package's icon and, if a preloaded native ad factory
 * is waiting, places its ad view. After the fragment resumes, showLoginScreen tries fingerprint
 * first and otherwise adds a pattern or PIN child fragment, which sends its input back through
 * onMessage. A match or a finished fingerprint animation ends in onUnlocked and a mismatch ends in
 * showWrongPassword. Both report the outcome to the host activity when it implements
 * ScanResultListener. patternMode and fingerprintEnabled decide which child appears and must be
 * set before showLoginScreen runs.
 */
package app.applock.password

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import ads.views.NativeAdViews
import app.ads.holder.AdHolder
import app.ads.holder.NativeAdListener
import app.databinding.LoginBaseBinding
import app.fingerprint.FingerPrintLoginFragment
import app.lock.channel.ViewCacheFragment
import app.lock.manager.CoreFunctionLocker
import app.prefs.PrefsHolder
import app.scan.callbacks.MessageListener
import app.scan.callbacks.PasswordResult
import app.scan.callbacks.ScanResultListener
import ads.interstitial.AppHolder
import ads.mediation2.NativeAdLoader
import com.antivirusmaster.oneboostcleaner.R
import com.example.applocker.manager.CoreAppManager
import com.garterix.ads.mediation.adapter.ui.AdvertiserView
import com.garterix.ads.mediation.adapter.ui.MediaView
import fingerprint.FingerprintCallback
import fingerprint.FingerprintHelper

/**
 * This is login screen fragment.
 * User sees this screen if enables "lock screen" of app.
 * In this screen user can input password using some control type.
 */
class LoginScreen : ViewCacheFragment(), MessageListener, FingerPrintLoginFragment.OnAnimationFinishedListener {
    /**
     * Nullable so onDestroyView can release the view hierarchy; every access uses !!, so it may
     * only be used between onCreateView and onDestroyView.
     */
    private var binding: LoginBaseBinding? = null
    private lateinit var transaction: FragmentTransaction
    private lateinit var patternScreen: PatternLoginScreen
    private lateinit var pinScreen: PinLoginFragment
    private lateinit var fingerPrintScreen: FingerPrintLoginFragment

    /**
     * Set in onCreateView from the SEND_PASSWORD argument; if that argument is missing, toString
     * on the null String gives the text "null".
     */
    private lateinit var confirmPassword: String
    /**
     * Package whose icon is shown; it is replaced by this app's own package when
     * CoreFunctionLocker reports it as a function package.
     */
    private lateinit var pkgName: String
    /**
     * True picks the pattern child and false the PIN child; it also decides which child onMessage
     * updates and which title the fingerprint screen shows.
     */
    private var patternMode = true
    /**
     * Read once when the fragment is constructed; set to false for the rest of this instance when
     * fingerprint is unavailable or reports an error, so showLoginScreen then goes straight to
     * pattern or PIN.
     */
    var fingerprintEnabled = PrefsHolder.preferences.getBoolean("IS_FINGERPRINT_ENABLE", true)

    /**
     * Loaded in the resumed block of onCreateView before any child is shown, so it is ready by the
     * time a child can report input to showWrongPassword.
     */
    private lateinit var animation: Animation

    /**
     * A new helper is created for each fingerprint attempt on API 23 and later; it holds the
     * callback and cancellation signal that cancelFingerprint clears.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private var fingerprintHelper: FingerprintHelper? = null

    /** Checks the password entered in the child screen against the expected one. */
    override fun onMessage(input: String) {
        // Both branches compare input the same way; patternMode only picks which child gets the
        // feedback, because that is the only child showLoginScreen created.
        if (patternMode) {
            if (input == confirmPassword) {
                onUnlocked()
                patternScreen.updateViewMode(true)
            } else {
                showWrongPassword(1)
                patternScreen.updateViewMode(false)
            }
        } else {
            if (input == confirmPassword) {
                onUnlocked()
                // The PIN child is told the result so it can show success or failure.
                pinScreen.updateView(PasswordResult.TRUE)
            } else {
                showWrongPassword(2)
                pinScreen.updateView(PasswordResult.FALSE)
            }
        }
    }

    /**
     * Passes FingerprintHelper results to the fingerprint child: state 1 on success and 2 on a
     * failed read; an error turns fingerprint off and falls back to pattern or PIN.
     */
    private val fingerAuthListener = object : FingerprintCallback {
        override fun onSucceeded() {
            // Success only changes the child's state; the unlock itself waits until the child's
            // animation calls onFinished.
            fingerPrintScreen.setState(1)
        }

        override fun onHelp(helpMessage: String) {
            Toast.makeText(requireContext(), helpMessage, Toast.LENGTH_SHORT).show()
        }

        override fun onError(errString: String) {
            Toast.makeText(requireContext(), errString, Toast.LENGTH_SHORT).show()
            // Turned off before showing the screen again, so showLoginScreen takes the pattern or
            // PIN branch instead of restarting fingerprint.
            fingerprintEnabled = false
            // Hides the title that names the other unlock method, because that method is now the
            // only one shown.
            binding!!.titleText.visibility = View.INVISIBLE

            // Deferred until the fragment is resumed, because showChildFragment calls
            // requireActivity and commits a fragment transaction.
            lifecycleScope.launchWhenResumed {
                showLoginScreen()
            }
        }

        override fun onFailed() {
            fingerPrintScreen.setState(2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.applockui_login_screen, container, false)

        this.confirmPassword = arguments?.getString("SEND_PASSWORD").toString()
        this.pkgName = arguments?.getString("PACKAGE_NAME").toString()

        // Read here, before the resumed block calls showLoginScreen, so the child that is shown
        // matches the current preference.
        patternMode = PrefsHolder.preferences.getBoolean("IS_LOCK_APP_BY_PATTERN", true)

        // Waits for resume, so the first child transaction and the fingerprint start happen only
        // on a resumed fragment.
        lifecycleScope.launchWhenResumed {
            animation = AnimationUtils.loadAnimation(context, R.anim.animation_ring)
            showLoginScreen()

            binding!!.titleText.setOnClickListener(AppListItem(this@LoginScreen, 1))
        }
        binding!!.appIcon.setOnClickListener(AppListItem(this, 0))

        if (CoreFunctionLocker.isFunctionPackage(pkgName)) {
            pkgName = requireContext().applicationContext.packageName

        }

        // The icon is looked up only when CoreAppManager knows the package and the fragment is
        // attached; a NameNotFoundException leaves the icon null, and setting null clears both
        // image views.
        val appInfo = CoreAppManager.getAppInfo(pkgName)
        val context = context

        if (appInfo != null && context != null) {
            val appPkg = appInfo.pkgName
            var installedAppIcon: Drawable? = null
            try {
                installedAppIcon = requireContext()
                    .packageManager
                    .getApplicationIcon(appPkg)
            } catch (ignored: PackageManager.NameNotFoundException) {
            }

            binding!!.backIcon.setImageDrawable(installedAppIcon)
            binding!!.appIconView.setImageDrawable(installedAppIcon)
        }

        val context1 = requireContext()
        // Because AdHolder.factory is set to null right away, a later LoginScreen sees null and
        // shows no ad until another ad is loaded.
        val factory = AdHolder.factory
        val view: View?
        if (factory != null) {
            // show the preloaded native ad only once
            AdHolder.factory = null

            // Inflated without a parent; the ad view built from it is attached to nativeContainer
            // below.
            val nativeView = LayoutInflater.from(context1)
                .inflate(R.layout.native_applock_screen, null)
            val mediaIcon = nativeView.findViewById<MediaView>(R.id.ad_matrix_native_icon)
            val mediaTitle = nativeView.findViewById<TextView>(R.id.ad_matrix_native_headline)
            val mediaBody = nativeView.findViewById<TextView>(R.id.ad_matrix_native_body)
            val mediaAction = nativeView.findViewById<Button>(R.id.ad_matrix_native_call_to_action)
            val mediaContainer = nativeView.findViewById<MediaView>(R.id.ad_matrix_native_media_container)
            val advertisingLabel = nativeView.findViewById<AdvertiserView>(R.id.ad_matrix_native_sponsored_layout)

            val nativeViews =
                NativeAdViews(nativeView, mediaTitle, mediaBody, mediaIcon, mediaContainer, mediaAction, advertisingLabel)
            view = factory.createView(nativeViews)
        } else {
            view = null
        }

        // Runs only when an ad view exists: the placeholder is hidden, backIcon is shown, and any
        // earlier view in the container is removed before the new one is added.
        if (view != null) {
            binding!!.adPlaceholder.visibility = View.INVISIBLE
            binding!!.backIcon.visibility = View.VISIBLE
            binding!!.nativeContainer.removeAllViews()
            binding!!.nativeContainer.addView(view)
        }

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels here as well as in onDestroyView; once the signal and callback are null, a
        // repeated call does nothing.
        cancelFingerprint()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelFingerprint()
        // Cleared after cancelling fingerprint; any later binding!! access would throw.
        binding = null
        // Requests another native ad through NativeAdListener once this screen's view is gone.
        NativeAdLoader.load(
            AppHolder.application,
            "YOUR_NATIVE_AD_UNIT_ID",
            NativeAdListener()
        )
    }

    /** Method for start fingerprint authentication. */
    private fun startFingerprint() {
        // Below API 23, or when there is no sensor or no enrolled fingerprint, fingerprint is
        // turned off for this instance and showLoginScreen shows pattern or PIN instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            fingerprintHelper = FingerprintHelper(requireContext())
            if (!fingerprintHelper!!.isFingerprintAvailable()
                || (fingerprintHelper == null
                        || (fingerprintHelper!!.fingerprintManager == null
                                || !fingerprintHelper!!.fingerprintManager!!.hasEnrolledFingerprints())
                        )
            ) {
                fingerprintHelper = null
                fingerprintEnabled = false
                showLoginScreen()
                return
            }

            // A new child is created for each attempt and starts in state 0; finishedListener lets
            // its finish animation call onFinished.
            fingerPrintScreen = FingerPrintLoginFragment()
            fingerPrintScreen.setState(0)
            fingerPrintScreen.finishedListener = this
            binding!!.descriptionText.setText(R.string.verify_fingerprint)
            // The title names pattern or PIN according to patternMode.
            binding!!.titleText.setText(if (patternMode) R.string.unlock_with_pattern else R.string.unlock_with_pin_code)
            binding!!.titleText.visibility = View.VISIBLE

            showChildFragment(fingerPrintScreen)

            // The helper is passed as its own authenticate callback with fingerAuthListener in its
            // callback field; the new CancellationSignal is stored so cancelFingerprint can stop
            // this request.
            fingerprintHelper?.apply {
                callback = fingerAuthListener

                val cancellationSignal = CancellationSignal()
                this.cancellationSignal = cancellationSignal

                fingerprintManager?.authenticate(
                    /* crypto = */ cryptoObject,
                    /* cancel = */ cancellationSignal,
                    /* flags = */ 0,
                    /* callback = */ this,
                    /* handler = */ null
                )
            }
        } else {
            fingerprintEnabled = false
            showLoginScreen()
        }

    }

    /**
     * Called by the fingerprint child after its animation, which completes the unlock.
     */
    override fun onFinished() {
        onUnlocked()
    }

    /** Method for cancel fingerprint authentication. */
    fun cancelFingerprint() {
        // Nulling the signal and callback makes repeated calls do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper?.apply {
                cancellationSignal?.cancel()
                cancellationSignal = null
                callback = null
            }
        }
    }

    /**
     * Method for show the login screen.
     * Starts fingerprint authentication if it is enabled,
     * otherwise shows the pattern or PIN screen.
     */
    fun showLoginScreen() {
        // Each call adds a new child fragment; startFingerprint may call back here with
        // fingerprintEnabled false, which leads to pattern or PIN.
        if (fingerprintEnabled) {
            startFingerprint()
        } else {
            cancelFingerprint()
            if (patternMode) {
                // Passed on as IS_PATTERN_VISIBLE, which PatternLoginScreen turns into its stealth
                // setting.
                val isPatternVisible = PrefsHolder.preferences.getBoolean("PATTERN_VISIBLE_KEY", true)
                patternScreen = PatternLoginScreen()

                val bundle = Bundle()
                bundle.putBoolean("IS_PATTERN_VISIBLE", isPatternVisible)
                patternScreen.arguments = bundle
                binding!!.descriptionText.setText(R.string.app_locker_screen_login_title_confirm_password_pattern)
                showChildFragment(patternScreen)
            } else {
                pinScreen = PinLoginFragment()
                binding!!.descriptionText.setText(R.string.app_locker_screen_login_title_confirm_password_pin)
                showChildFragment(pinScreen)
            }
        }

    }

    /** Method for manipulate child UI fragment. */
    fun showChildFragment(child: Fragment) {
        // Uses add, not replace, so earlier children stay in fragment_login_framelayout under the
        // new one; the commit is skipped while the activity is finishing.
        transaction = this.childFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_login_framelayout, child)
        if (!requireActivity().isFinishing) {
            transaction.commit()
        }
    }

    /**
     * This method show wrong password in login screen.
     * @param mode - password type. 2 equals pin password and 1 equals pattern.
     */
    fun showWrongPassword(mode: Int) {
        // Both modes run the same shake animation on textLayout; any value other than 1 or 2 skips
        // the animation but still reports the failure.
        if (mode == 2) {
            binding!!.textLayout.startAnimation(animation)
        } else if (mode == 1) {
            binding!!.textLayout.startAnimation(animation)
        }
        val activity = activity
        // The host activity learns the outcome through onWifiStateChanged: false here and true in
        // onUnlocked.
        if (activity is ScanResultListener) {
            activity.onWifiStateChanged(false)
        }
    }

    /**
     * Method that completed unlock action after user success input password.
     * This method call ScanResultListener.onWifiStateChanged(true).
     * **/
    fun onUnlocked() {
        val activity = activity
        if (activity is ScanResultListener) {
            activity.onWifiStateChanged(true)
        }
    }

}
