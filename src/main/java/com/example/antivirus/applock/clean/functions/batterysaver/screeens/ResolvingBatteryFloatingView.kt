/*
 * Shows a full-screen overlay while the battery saver hibernates apps, fed by the shared view
 * model through forever-observers. bind connects it to the view model, a window manager and a
 * parent view and starts the snowflake animation. bind must follow onFinishInflate, which finds
 * the child views and sets the bottom margin. Selected items put app icons into the resolving
 * list, and a null item fades the overlay, reports COMPLETED and dismisses it. Detaching removes
 * every observer bind added and turns coolingEnabled back off.
 */
package com.example.antivirus.applock.clean.functions.batterysaver.screeens

import android.content.Context
import android.content.IntentFilter
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import app.applock.model.AppCheckItem
import app.batterysaver.BatterySaverCloseReceiver
import app.batterysaver.FloatingViewObserver
import android.content.pm.PackageManager
import android.view.animation.AlphaAnimation
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.batterysaver.viewmodels.ParentBatterySaveViewModel
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView
import com.example.antivirus.applock.clean.ui.tallarix.ResolveStage

class ResolvingBatteryFloatingView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), TallaRixResolvingListItemView.StateListener {
    var windowManager: WindowManager? = null
    var viewModel: ParentBatterySaveViewModel? = null
    var resolvingList: TallaRixResolvingListItemView? = null
    var body: ResolvingBatteryFloatingView? = null
    var countAppGroup: LinearLayout? = null
    var totalAppText: TextView? = null
    var snowflakesImage: AppCompatImageView? = null
    var animatable: Animatable? = null
    var countAppText: TextView? = null
    var titleText: TextView? = null
    var desText: TextView? = null
    private var listener: OnFloatingResolvingBatteryListener? = null
    var parentView: ViewGroup? = null
    /**
     * This 500 ms value is shared by the list's step duration and the fade-out.
     */
    private val duration = 500.toLong()
    /**
     * The observers are held as fields so onDetachedFromWindow can remove the exact instances
     * added with observeForever.
     */
    private val initialCountObserver: Observer<Int> = FloatingViewObserver(this, 0)
    private val cooledCountObserver: Observer<Int> = FloatingViewObserver(this, 1)
    // Each app being hibernated shows its icon in the list view; the end of the run (no item) fades
    // the overlay out and tells the listener it is complete.
    private val selectedItemObserver: Observer<AppCheckItem?> = Observer { item ->
        if (item != null) {
            // Items with an empty appName leave the list unchanged.
            if (item.appName.isNotEmpty()) {
                resolvingList?.updateDrawable(
                    try {
                        // A null package entity looks up an empty name. When the package is not
                        // found, the list gets a null drawable.
                        context.packageManager.getApplicationIcon(item.appEntity?.pkgName ?: "")
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                )
            }
        } else {
            // One animation instance drives all five views, and fillAfter keeps them at alpha 0
            // after it ends.
            val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeOutAnimation.duration = duration
            fadeOutAnimation.fillAfter = true
            snowflakesImage?.startAnimation(fadeOutAnimation)
            countAppGroup?.startAnimation(fadeOutAnimation)
            titleText?.startAnimation(fadeOutAnimation)
            desText?.startAnimation(fadeOutAnimation)
            resolvingList?.startAnimation(fadeOutAnimation)
            // COMPLETED is reported before dismiss, which then cancels cooling on the view model.
            listener?.onStageChanged(ResolveStage.COMPLETED)
            dismiss()
        }
    }
    private val closeReceiver = BatterySaverCloseReceiver(this)

    /**
     * Forwards each stage from the resolving list straight to the listener.
     */
    override fun onStateChanged(state: ResolveStage) {
        listener?.onStageChanged(state)
    }

    fun bind(
        viewModel: ParentBatterySaveViewModel,
        wm: WindowManager?,
        parentView: ViewGroup?
    ) {
        this.viewModel = viewModel
        windowManager = wm
        this.parentView = parentView
        // coolingEnabled is set true here and back to false in onDetachedFromWindow.
        viewModel.coolingEnabled.value = true
        // observeForever has no lifecycle owner, so these observers stay until
        // onDetachedFromWindow removes them.
        viewModel.initialCount.observeForever(initialCountObserver)
        viewModel.cooledCount.observeForever(cooledCountObserver)
        viewModel.selectedItem.observeForever(selectedItemObserver)
        resolvingList?.stateListener = this
        resolvingList?.setDuration(duration)
        countAppGroup?.visibility = VISIBLE
        // The cast throws if the image is missing or its drawable is not Animatable, so bind needs
        // onFinishInflate to have run on a layout with an animated drawable.
        animatable = snowflakesImage?.drawable as Animatable
        animatable?.start()
    }

    fun dismiss() {
        resolvingList?.reset()
        // Both removals sit in one try, so an exception from the window manager skips the parent
        // removal and is only logged. cancelCooling runs after the try in every case.
        try {
            visibility = INVISIBLE
            windowManager?.removeView(this)
            parentView?.removeView(this)
        } catch (e: java.lang.Exception) {
            Log.d("error", e.message.toString())
        }
        viewModel?.cancelCooling()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            // Only the key code is checked, so both the down and the up event of Back reach this
            // branch. The event is consumed, so the host does not also handle Back.
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                listener?.onDismiss()

                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // Registration failures are logged and ignored. The matching unregister runs in
            // onDetachedFromWindow.
            context?.registerReceiver(closeReceiver, IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
        } catch (e: Exception) {
            Log.d("error", "register Closed")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            context?.unregisterReceiver(closeReceiver)
        } catch (e: java.lang.Exception) {
            Log.d("error", "unregister broadcast")
        }
        // The safe calls let a view that was never bound detach without touching a view model.
        viewModel?.initialCount?.removeObserver(initialCountObserver)
        viewModel?.cooledCount?.removeObserver(cooledCountObserver)
        viewModel?.selectedItem?.removeObserver(selectedItemObserver)
        viewModel?.coolingEnabled?.value = false
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        resolvingList = findViewById(R.id.resolvinglist)
        countAppGroup = findViewById(R.id.count_app_group)
        totalAppText = findViewById(R.id.total_app_txt)
        body = findViewById(R.id.body)
        snowflakesImage = findViewById(R.id.img_snowflakes_big)
        titleText = findViewById(R.id.title_txt)
        desText = findViewById(R.id.des_txt)
        countAppText = findViewById(R.id.countapp_txt)
        val resources = context.resources
        // getIdentifier returns 0 when the system has no such dimension, and the height then
        // counts as 0.
        val navigationBarResId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = if (navigationBarResId > 0) resources.getDimensionPixelSize(navigationBarResId) else 0
        val dpi = context.resources.displayMetrics.densityDpi
        // This converts 16 dp to pixels. At 480 dpi, 480 / 160 × 16 = 48 px, so with a 126 px
        // navigation bar the bottom margin is 174 px.
        val margin = (dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 16).toInt()
        val bottomMargin = navigationBarHeight + margin
        // desText must sit directly in a ConstraintLayout, or this cast throws.
        val params = desText?.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, 0, 0, bottomMargin)
        desText?.layoutParams = params
        // This is the same transition name as the scanning screen's body, which pairs the two
        // views in shared-element transitions.
        body?.let { ViewCompat.setTransitionName(it, "JUNK_FILE_CLEANER_BODY") }
        snowflakesImage?.let { ViewCompat.setTransitionName(it, "DUMP_BATTERY_ICON_VIEW") }

    }

    fun setListener(onFloatingResolvingBatteryListener: OnFloatingResolvingBatteryListener) {
        listener = onFloatingResolvingBatteryListener
    }

    /**
     * onStageChanged receives the list's stages and the final COMPLETED, and onDismiss follows a
     * Back press.
     */
    interface OnFloatingResolvingBatteryListener {
        fun onStageChanged(stage: ResolveStage)
        fun onDismiss()
        fun onCancel()
    }

}
