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
import app.junk.ObserverCallback
import app.navigation.NavigateDraroTorMain
import app.permission.AppStateHolder
import app.permission.NotificationPermissionRequest
import com.antivirusmaster.oneboostcleaner.R

/**
 * Explains notification locking and leads the user to grant notification-listener access before
 * reaching the main lock-notification screen.
 */
class DraroTorIntroductionScreen : BaseFragment(), View.OnClickListener {

    private lateinit var displayMessageAnimation: Animatable
    private lateinit var plane1Animation: Animatable
    private lateinit var plane2Animation: Animatable
    private lateinit var plane3Animation: Animatable
    private var binding: OnboardingBinding? = null
    private var animationStarted = false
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
        // Each of these casts throws if the layout's drawable is not Animatable.
        displayMessageAnimation = binding.topIcon.drawable as Animatable
        plane1Animation = binding.statusIcon.drawable as Animatable
        plane2Animation = binding.badgeIcon.drawable as Animatable
        plane3Animation = binding.arrowIcon.drawable as Animatable
        binding.leftIcon.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        // Bound to viewLifecycleOwner, so it stops when the view is destroyed.
        AppStateHolder.appState.observe(viewLifecycleOwner, ObserverCallback(this))
        return binding.root
    }


    private val permissionCallback = object: NotificationPermissionRequest{
        override fun baseActivity(): BaseActivity? {
            if (activity != null) {
                // Throws ClassCastException if the host activity is not a BaseActivity.
                return activity as BaseActivity
            }
            return null
        }

        override fun fragmentLifecycle(): Lifecycle {
            return lifecycle
        }

    }

    /**
     * Runs at construction. Kotlin runs initializers in declaration order, so this block must stay
     * below permissionCallback, which would otherwise still be null here.
     */
    init {
        permissionCallback.initPermissionRequest()
    }


    override fun onClick(v: View) {
        when(v){
            binding!!.leftIcon ->{
                requireActivity().onBackPressed()
            }
            binding!!.actionButton ->{
                // With access already granted, setup finishes at once. Otherwise the guide is
                // shown and the request is recorded in permissionRequested.
                if(permissionCallback.isNotificationListenerEnabled()){
                    markSetupDone()
                }else{
                    permissionRequested = true
                    permissionCallback.showNotificationGuide()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        // The animations start only once per fragment instance, on the first onStart after
        // onCreateView assigned the lateinit fields.
        if (!animationStarted) {
            displayMessageAnimation.start()
            plane1Animation.start()
            plane2Animation.start()
            plane3Animation.start()
            animationStarted = true
            // The runnable runs 2500 ms later on the main thread, through the contentBar view.
            binding!!.contentBar.postDelayed(IntroductionDelayedRunnable(this@DraroTorIntroductionScreen), 2500L)
        }
    }

    fun markSetupDone() {
        // apply() writes the flag in the background, so navigation does not wait for the disk
        // write.
        PreferencesHolder.sharedPreferences.edit().putBoolean("lock_notification_setup_done", true).apply()
        debounce(NavigateDraroTorMain(this))

    }


}
