/*
 * Shows an animated introduction to notification locking and leads the user through enabling the
 * notification listener. The action button finishes setup at once when the listener is already
 * enabled. Otherwise it sets permissionRequested and opens the guide, and the AppStateHolder
 * observer finishes setup once the permission comes back on. Finishing setup stores a preference
 * flag and navigates to the main screen. Four drawable animations start on the first onStart of
 * each view, and a runnable posted 2.5 s later fades in the content bar.
 */
package com.example.antivirus.applock.clean.functions.drarotor.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.base.BaseActivity
import app.base.BaseFragment
import app.databinding2.OnboardingBinding
import app.imagecache.PreferencesHolder
import app.repositories.ScanManagerHolder
import app.settings.AppSettingsRepository
import app.navigation.NavigateDraroTorMain
import app.permission.AppStateHolder
import app.permission.NotificationPermissionRequest
import com.antivirusmaster.oneboostcleaner.R

class DraroTorIntroductionScreen : BaseFragment(), View.OnClickListener {

    private lateinit var displayMessageAnimation: Animatable
    private lateinit var plane1Animation: Animatable
    private lateinit var plane2Animation: Animatable
    private lateinit var plane3Animation: Animatable
    internal var binding: OnboardingBinding? = null
    private var animationStarted = false
    /**
     * Set only when the guide was opened from this screen, so a permission change not started here
     * does not finish setup.
     */
    private var permissionRequested = false

    private val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<OnboardingBinding>(
            inflater,
            R.layout.drarotor_introduction_screen,
            container,
            false
        )
        this.binding = binding
        displayMessageAnimation = binding.topIcon.drawable as Animatable
        plane1Animation = binding.statusIcon.drawable as Animatable
        plane2Animation = binding.badgeIcon.drawable as Animatable
        plane3Animation = binding.arrowIcon.drawable as Animatable
        binding.leftIcon.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        AppStateHolder.appPermissionLiveData.observe(viewLifecycleOwner) {
            // Continues only once the listener is enabled and a request was made. Clearing
            // permissionRequested keeps this one-shot.
            if (NotificationPermissionRequest.isNotificationListenerEnabled && permissionRequested) {
                permissionRequested = false
                // Besides finishing setup, the next line sets isFirstLaunch on
                // ScanManagerHolder.scanListener after casting it to AppSettingsRepository, and
                // that cast throws for any other type.
                markSetupDone()
                (ScanManagerHolder.scanListener as AppSettingsRepository).isFirstLaunch = true
            }
        }
        return binding.root
    }


    private val permissionCallback = object: NotificationPermissionRequest{
        override val baseActivity: BaseActivity?
            get() = if (activity != null) activity as BaseActivity else null

        override val lifecycle: Lifecycle
            get() = this@DraroTorIntroductionScreen.lifecycle

    }

    /**
     * Runs after permissionCallback is assigned, because Kotlin runs property initializers and
     * init blocks in declaration order. Moving this block above the property would call
     * observeLifecycle on a field that is still null.
     */
    init {
        permissionCallback.observeLifecycle()
    }


    override fun onClick(v: View) {
        when(v){
            binding!!.leftIcon ->{
                requireActivity().onBackPressed()
            }
            binding!!.actionButton ->{
                if(NotificationPermissionRequest.isNotificationListenerEnabled){
                    markSetupDone()
                }else{
                    permissionRequested = true
                    NotificationPermissionRequest.showNotificationGuide(permissionCallback)
                }
            }
        }

    }

    /**
     * Resetting animationStarted lets the next view's onStart restart the animations on its own
     * new drawables.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        animationStarted = false
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        // The animations start only once per view, on the first onStart after
        // onCreateView assigned the lateinit fields.
        if (!animationStarted) {
            displayMessageAnimation.start()
            plane1Animation.start()
            plane2Animation.start()
            plane3Animation.start()
            animationStarted = true
            // The posted runnable reads binding through safe calls, so it does nothing if the view
            // is destroyed within the 2500 ms.
            binding!!.contentBar.postDelayed(IntroductionDelayedRunnable(this@DraroTorIntroductionScreen), 2500L)
        }
    }

    /**
     * The flag lock_notification_setup_done is written with apply, which saves asynchronously,
     * before navigation is passed to debounce.
     */
    fun markSetupDone() {
        PreferencesHolder.preferences.edit().putBoolean("lock_notification_setup_done", true).apply()
        debounce(NavigateDraroTorMain(this))

    }


}

/** Runs 2.5 s after the intro's animations start: the explanation and its enable button fade in. */
class IntroductionDelayedRunnable(private val screen: DraroTorIntroductionScreen) : Runnable {
    override fun run() {
        screen.binding?.contentBar?.animate()?.alpha(1f)?.setDuration(screen.animDuration)?.start()
    }
}
