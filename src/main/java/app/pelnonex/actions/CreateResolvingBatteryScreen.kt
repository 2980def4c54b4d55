/*
 * Shows the resolving view over a PelnoNexResultScreen and then starts cooling on the screen's
 * shared memory view model. Below Android Q the view is inflated once and added as a full-screen
 * overlay window through WindowManager, and later calls only dismiss it. From Q on, the view is
 * placed inside the screen's bodyLayout and rebound on every call. Both paths then reset the view
 * model's selection and counters, copy the selected merged items into items and call startCooling.
 * The window manager, inflater and view are stored on the screen, so they persist from one call to
 * the next.
 */
package app.pelnonex.actions

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.applock.model.AppCheckItem
import app.binding.adapters.WindowInsetsBinder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexResultScreen
import com.example.antivirus.applock.clean.functions.pelnonex.screens.ResolvingMemoryFloatingView

class CreateResolvingBatteryScreen(private val screen: PelnoNexResultScreen) {

    fun run() {
        with(screen) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Only the first call builds the overlay. When a view already exists, it is
                // dismissed and the run still goes on to reset the view model and start cooling.
                if (resolvingView == null) {
                    // The system services are looked up once and kept on the screen for later
                    // calls.
                    if (windowManager == null) windowManager =
                        requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    if (inflater == null) inflater =
                        requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // The cast throws ClassCastException if the layout's root is not a
                    // ResolvingMemoryFloatingView.
                    resolvingView =
                        inflater?.inflate(
                            R.layout.pelnonex_resolving_screen,
                            null
                        ) as ResolvingMemoryFloatingView
                    resolvingView?.setListener(this)


                    // From Android O, apps must use TYPE_APPLICATION_OVERLAY for overlay windows,
                    // so older versions get TYPE_PHONE instead.
                    val params: WindowManager.LayoutParams =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                                PixelFormat.TRANSLUCENT
                            )
                        } else {
                            WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_PHONE,
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                                PixelFormat.TRANSLUCENT
                            )
                        }
                    // These flags hide the status and navigation bars and let the view draw under
                    // them. With the sticky immersive flag, the bars come back only briefly after
                    // a swipe.
                    resolvingView?.rootView?.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
                    try {
                        // addView can throw, for example without overlay permission; then the
                        // cached view, not yet bound, is dropped and the run stops before cooling.
                        windowManager?.addView(
                            resolvingView?.rootView,
                            params
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        resolvingView = null
                        return
                    }
                    // Bound only once the window is added.
                    windowManager?.let { manager ->
                        resolvingView?.bind(
                            memoryViewModel,
                            manager,
                            null
                        )
                    }
                } else resolvingView?.dismiss()
            } else {
                // The view is inflated against bodyLayout so it gets that parent's layout params,
                // but it is not attached yet.
                if (resolvingView == null) {
                    resolvingView = LayoutInflater.from(requireContext()).inflate(
                        R.layout.pelnonex_resolving_screen,
                        binding!!.bodyLayout,
                        false
                    ) as ResolvingMemoryFloatingView
                }
                resolvingView?.setListener(this)
                // Unlike the overlay path, this passes no window manager and passes the parent
                // layout instead.
                resolvingView?.bind(
                    memoryViewModel,
                    null,
                    binding!!.bodyLayout
                )
                resolvingView?.apply {
                       WindowInsetsBinder.applyPaddingInsets(
                           this, false, false, false, false, true, false, true, false
                       )
               }
                // addView throws IllegalStateException for a view that already has a parent, so
                // the reused view is removed first. Removing a view that is not a child does
                // nothing.
                binding!!.bodyLayout.removeView(resolvingView)
                binding!!.bodyLayout.addView(
                    resolvingView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            // The view model is cleared before the new run, so no items or counts from an earlier
            // run carry over.
            with(memoryViewModel) {
                items.clear()
                selectedItem.value = AppCheckItem(null, null, "", false, 0L)
                actionThroughAd = false
                checkedCount.value = 0
                progressStep.value = 0
                // If mergedItems is null or nothing is selected, items stays empty and
                // checkedCount becomes 0.
                val tempList = mergedItems.value?.filter { item -> item.selected }
                if (!tempList.isNullOrEmpty()) {
                    items.addAll(tempList)
                    // Only the first item is checked. Selected [X with null appEntity, B, C]
                    // becomes [B, C], and checkedCount is then 2.
                    if (items[0].appEntity == null) {
                        items.removeAt(0)
                    }
                }
                checkedCount.value = items.size

                // The cast throws if the hosting activity is not an AppCompatActivity.
                startCooling(requireActivity() as AppCompatActivity,
                    true)
            }
        }
    }
}
