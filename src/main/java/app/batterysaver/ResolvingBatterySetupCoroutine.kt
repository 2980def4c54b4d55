/*
 * Shows the battery result screen's resolving view and starts cooling the selected apps. Below
 * Android 10 the view is inflated once, added as a full-screen overlay window and bound to the
 * window manager. Later calls only make that cached view visible again. From Android 10 on, the
 * view is inflated once into resolvingContainer, then rebound and re-added on every call. After
 * either path, the parent view model's list is rebuilt from the selected display items, its
 * counters and timer flag are reset, and startCooling runs. floatingView, windowManager and
 * overlayInflater live on the screen and persist between calls.
 */
package app.batterysaver

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverResultScreen
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.ResolvingBatteryFloatingView
import kotlinx.coroutines.CoroutineScope
import app.applock.model.AppCheckItem

suspend fun CoroutineScope.resolvingBatterySetup(screen: BatterySaverResultScreen) {
    // Below Android 10 the resolving view is added as an overlay window,
    // otherwise it is placed inside the screen's own layout.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // A non-null floatingView here means the overlay window was already added, because a
        // failed add clears it again.
        if (screen.floatingView == null) {
            // The window manager and inflater are fetched once and kept on the screen for later
            // calls.
            if (screen.windowManager == null) {
                screen.windowManager =
                    screen.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            if (screen.overlayInflater == null) {
                screen.overlayInflater =
                    screen.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            }
            screen.floatingView = screen.overlayInflater
                ?.inflate(
                    R.layout.batterysaver_resolving_screen,
                    null
                ) as ResolvingBatteryFloatingView
            screen.floatingView?.setListener(screen)
            var params: WindowManager.LayoutParams
            // From Android 8 overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
                )
            } else {
                params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
                )
            }
            // Hides the status and navigation bars so the overlay covers the whole display;
            // IMMERSIVE_STICKY lets the bars show only briefly after a swipe.
            screen.floatingView?.rootView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // addView can throw, for example without the overlay permission; the error is logged,
            // the cached view, not yet bound, is dropped so a later call retries, and setup stops.
            try {
                screen.windowManager?.addView(screen.floatingView?.rootView, params)
            } catch (e: Exception) {
                e.printStackTrace()
                screen.floatingView = null
                return
            }
            // Bound only once the window is added. In this path bind gets the window manager and no
            // container; the in-layout path passes the reverse.
            screen.windowManager?.let {
                screen.floatingView?.let { it1 ->
                    it1.bind(
                        screen.parentViewModel(),
                        it, null
                    )
                }
            }
        } else {
            // The cached overlay is shown again without rebinding it or setting its listener
            // again.
            screen.floatingView?.visibility = View.VISIBLE
        }
    } else {
        if (screen.floatingView == null) {
            val inflater = LayoutInflater.from(screen.requireContext())
            // Passing the container with attachToRoot false gives the view the container's layout
            // params without adding it yet.
            screen.floatingView = inflater.inflate(
                R.layout.batterysaver_resolving_screen,
                screen.binding!!.resolvingContainer,
                false
            ) as ResolvingBatteryFloatingView
        }

        screen.floatingView?.setListener(screen)
        // Unlike the overlay path, this path binds on every call, with no window manager and the
        // container instead.
        screen.floatingView?.bind(
            screen.parentViewModel(),
            null,
            screen.binding!!.resolvingContainer
        )
        // addView throws if the view already has a parent, so the view is first removed from the
        // container, which does nothing when it is not a child.
        screen.binding!!.resolvingContainer.removeView(screen.floatingView)
        screen.binding!!.resolvingContainer.addView(
            screen.floatingView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    // This reset is skipped when adding the overlay failed, since that path returns early;
    // clearing first keeps repeated calls from duplicating entries.
    screen.parentViewModel().items.clear()
    screen.parentViewModel().selectedItem.value = AppCheckItem(null, null, "", false, 0L)
    screen.parentViewModel().timerExpired = false
    // The count is set to 0 here and to the real size only after the list is filled.
    screen.parentViewModel().initialCount.value = 0
    screen.parentViewModel().cooledCount.value = 0
    screen.parentViewModel().items.addAll(
        screen.parentViewModel().displayItems.value?.filter {
            it.selected
        } ?: emptyList()
    )
    // The first entry without an app is not an item to resolve
    if (screen.parentViewModel().items.isNotEmpty() && screen.parentViewModel().items[0].appEntity == null) {
        screen.parentViewModel().items.removeAt(0)
    }
    screen.parentViewModel().initialCount.value = screen.parentViewModel().items.size
    // Cooling starts last, once items and counters are ready; the activity must be an
    // AppCompatActivity or the cast throws.
    screen.parentViewModel().startCooling(
        (screen.requireActivity() as AppCompatActivity), true
    )
}
