/*
 * Shows the splash layout and picks one of two start paths from the stored "SPLASH_FIRST_APP"
 * flag. If the flag is unset, valueText is shown and the next step waits for a tap routed through
 * ClickDispatcher. If the flag is set, valueText is hidden and SplashInitCoroutine runs once the
 * fragment is resumed. On Android 13 and later, after the view is created, the screen asks for
 * notification permission unless it is already granted or was refused before.
 * startBackgroundTransition hands iconImage to SplashToMainNavigator through debounce.
 */
package com.example.antivirus.applock.clean.functions.main.screens

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.HeaderBinding
import app.home.SplashInitCoroutine
import app.imagecache.PreferencesHolder
import app.ui.listeners.ClickDispatcher
import app.navigation.SplashToMainNavigator

@SuppressLint("InlinedApi", "InternalInsetResource")
class SplashScreen : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /*
        Vars
     */
    private var binding: HeaderBinding? = null

    /*
        Lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is nullable because it only exists between this call and onDestroyView,
        // which clears it.
        binding = DataBindingUtil.inflate(inflater, R.layout.splash_screen, container, false)
        binding?.let { binding ->
            binding.titleText.apply {
                // LinkMovementMethod lets link spans in the text respond to taps; without it the
                // links render but do nothing.
                movementMethod = LinkMovementMethod.getInstance()
            }
            binding.statusText.apply {
                movementMethod = LinkMovementMethod.getInstance()
            }
            // A missing flag reads as false, so the tap-to-continue path is the default until
            // something stores true under this key.
            if (!PreferencesHolder.preferences.getBoolean("SPLASH_FIRST_APP", false)) {
                binding.valueText.visibility = View.VISIBLE
            } else {
                binding.valueText.visibility = View.INVISIBLE
                // launchWhenResumed holds the block until the fragment is resumed, and
                // lifecycleScope cancels it when the fragment is destroyed.
                lifecycleScope.launchWhenResumed { SplashInitCoroutine(this@SplashScreen).run() }
            }
            binding.valueText.setOnClickListener(ClickDispatcher(this))
            // The transition name lets iconImage, which is also passed to SplashToMainNavigator,
            // be paired with a matching view in a shared-element transition.
            ViewCompat.setTransitionName(binding.iconImage, "BG_VIEW")
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, and later calls to
        // startBackgroundTransition then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context = requireContext()
            requestNotificationPermission(context)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission(context: Context) {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return
        }
        val preferences = PreferencesHolder.preferences

        // This flag is written by the result callback below, so one refusal stops later requests.
        if (preferences.getBoolean("PREF_DONT_ALLOW_NOTIFICATION", false)) {
            return
        }

        // Without an activity there is nothing to register the launcher on, so the request is
        // skipped.
        val baseActivity = getBaseActivity() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val nonullCallback = ActivityResultCallback<Boolean> { granted ->
                // A refusal is remembered so the splash does not ask again.
                if (!granted) preferences.edit().putBoolean("PREF_DONT_ALLOW_NOTIFICATION", true).apply()
            }
            val contract = ActivityResultContracts.RequestPermission()
            // The launcher is registered on the activity and launched at once, so the callback
            // result is tied to the activity, not to this fragment.
            val launcher = baseActivity.registerForActivityResult<String, Boolean>(contract, nonullCallback)
            launcher.launch(permission)
        }
    }

    /*
        Actions
     */

    fun startBackgroundTransition() {
        // A null binding means the view is gone, and no navigation starts.
        binding?.let { binding ->
            debounce(SplashToMainNavigator(binding.iconImage, this))
        }
    }
}
