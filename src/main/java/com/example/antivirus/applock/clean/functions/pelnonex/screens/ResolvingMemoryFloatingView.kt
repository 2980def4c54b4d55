/*
 * Shows an overlay while apps are stopped one at a time, driven by a MemoryParentViewModel passed
 * to bind. bind marks the model as resolving, adds forever-observers to progressStep, checkedCount
 * and selectedItem, and starts the snowflake animation. Each non-empty selected item shows its
 * icon, and 500 ms later reports DONE to the listener. A null item fades the views, calls
 * onFinished and then dismiss. dismiss removes the observers, detaches the view, stops cooling and
 * clears isResolving. A back key event or the close-system-dialogs receiver registered while
 * attached also ends the overlay.
 */
package com.example.antivirus.applock.clean.functions.pelnonex.screens

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.pelnonex.viewmodels.MemoryParentViewModel
import com.example.antivirus.applock.clean.ui.tallarix.ResolveStage
import app.applock.model.AppCheckItem
import app.pelnonex.actions.HomeKeyReceiver
import app.pelnonex.actions.ResolvingMemoryObserver

class ResolvingMemoryFloatingView : ConstraintLayout {

    private var viewModel: MemoryParentViewModel? = null
    // The icon of the app being stopped.
    private var resolvingList: AppCompatImageView? = null
    private var countAppGroup: LinearLayout? = null
    @JvmField
    var totalAppText: TextView? = null
    private var bodyView: ResolvingMemoryFloatingView? = null
    private lateinit var iconAnimatable: Animatable
    private var snowflakesIcon: AppCompatImageView? = null
    private var titleText: TextView? = null
    private var descriptionText: TextView? = null
    // Apps stopped so far (ResolvingMemoryObserver type 0).
    @JvmField
    var resolvedText: TextView? = null
    val duration = 500L

    private var windowManager: WindowManager? = null
    private var parentView: ViewGroup? = null

    private var listener: FloatingMemoryListener? = null

    /**
     * DEFAULT_FLAGS (0) is passed as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_FLAGS)

    /**
     * The app being stopped: its icon shows and, once shown for the animation's length, the stage
     * is reported so the view model may go on to the next app. No app left: the overlay fades out
     * and the listener finishes.
     */
    private val stateObserver = Observer<AppCheckItem?> { item ->
        if (item != null) {
            // An item with an empty appName shows no icon and reports no stage.
            if (item.appName.isNotEmpty()) {
                resolvingList?.setImageDrawable(
                    try {
                        // A null appEntity falls back to an empty package name. A
                        // NameNotFoundException clears the icon instead of failing.
                        context.packageManager.getApplicationIcon(item.appEntity?.pkgName.orEmpty())
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                )
                // The report is posted on this view and runs duration (500 ms) after the icon is
                // set.
                postDelayed({ listener?.onItemUpdated(ResolveStage.DONE) }, duration)
            }
        } else {
            // One animation instance is shared by all five views. fillAfter keeps them at alpha 0
            // once it ends.
            val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeOutAnimation.duration = duration
            fadeOutAnimation.fillAfter = true
            snowflakesIcon?.startAnimation(fadeOutAnimation)
            countAppGroup?.startAnimation(fadeOutAnimation)
            titleText?.startAnimation(fadeOutAnimation)
            descriptionText?.startAnimation(fadeOutAnimation)
            resolvingList?.startAnimation(fadeOutAnimation)
            // onFinished is called before dismiss tears down the observers and the view.
            listener?.onFinished()
            dismiss()
        }
    }
    /**
     * countObserver watches progressStep and progressObserver watches checkedCount, as the
     * registrations in bind show.
     */
    private val countObserver = ResolvingMemoryObserver(this, 0)
    private val progressObserver = ResolvingMemoryObserver(this, 1)

    fun bind(viewModel: MemoryParentViewModel, windowManager: WindowManager?, parentView: ViewGroup?) {
        this.parentView = parentView
        this.windowManager = windowManager
        this.viewModel = viewModel

        viewModel.isResolving.value = true

        // observeForever has no lifecycle owner, so these observers stay until dismiss removes
        // them.
        viewModel.progressStep.observeForever(countObserver)
        viewModel.checkedCount.observeForever(progressObserver)
        viewModel.selectedItem.observeForever(stateObserver)

        countAppGroup?.visibility = VISIBLE

        // bind must run after onFinishInflate has found snowflakesIcon, and its drawable must
        // implement Animatable.
        iconAnimatable = (snowflakesIcon?.drawable as Animatable)
        iconAnimatable.start()
    }

    fun dismiss() {
        resolvingList?.setImageDrawable(null)
        viewModel?.let {
            it.progressStep.removeObserver(countObserver)
            it.checkedCount.removeObserver(progressObserver)
            it.selectedItem.removeObserver(stateObserver)
        }
        // One try covers both removals, so if windowManager.removeView throws, the parent removal
        // is skipped and only a log line is written.
        try {
            visibility = INVISIBLE
            windowManager?.removeView(this)
            parentView?.removeView(this)
        } catch (e: Exception) {
            Log.d("error", e.message.toString())
        }

        // These two calls run whether or not the removal succeeded.
        viewModel?.stopCooling()
        viewModel?.isResolving?.value = false
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A back key event is consumed here: the overlay is dismissed and the listener gets
        // onDismissed.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            listener?.onDismissed()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // The receiver is registered only while the view is attached. A failure here or in
            // unregistering is only logged.
            context.registerReceiver(closeDialogReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        } catch (e: Exception) {
            Log.d("error", "register Closed")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            context.unregisterReceiver(closeDialogReceiver)
        } catch (e: Exception) {
            Log.d("error", "unregister broadcast")
        }
    }

    /**
     * Created when the view is constructed, so it already exists by the time onAttachedToWindow
     * registers it.
     */
    private val closeDialogReceiver: HomeKeyReceiver = HomeKeyReceiver(this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        resolvingList = findViewById(R.id.resolvinglist)
        countAppGroup = findViewById(R.id.count_app_group)
        totalAppText = findViewById(R.id.total_app_txt)
        bodyView = findViewById(R.id.body)
        snowflakesIcon = findViewById(R.id.img_snowflakes_big)
        titleText = findViewById(R.id.title_txt)
        descriptionText = findViewById(R.id.des_txt)
        resolvedText = findViewById(R.id.countapp_txt)

        var navigationBarHeight = 0
        val resources = context.resources
        // The system navigation bar height is read if the platform defines it; otherwise it stays
        // 0.
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        // For example, 480 dpi gives a density of 3.0 and a 48 px margin. With a 126 px navigation
        // bar, the bottom margin becomes 174 px.
        val density = context.resources.displayMetrics.densityDpi / 160f
        val marginBottomInPx = (16 * density).toInt()
        // This needs descriptionText to exist and to use ConstraintLayout.LayoutParams, or the
        // cast throws.
        val lp = descriptionText?.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(0, 0, 0, marginBottomInPx + navigationBarHeight)

        descriptionText?.layoutParams = lp
        bodyView?.let { ViewCompat.setTransitionName(it, "JUNK_FILE_CLEANER_BODY") }
        snowflakesIcon?.let { ViewCompat.setTransitionName(it, "DUMP_BATTERY_ICON_VIEW") }
    }

    /**
     * The listener receives stage reports, finish and dismiss callbacks; until it is set, those
     * calls are skipped.
     */
    fun setListener(onFloatingResolvingMemoryListener: FloatingMemoryListener) {
        listener = onFloatingResolvingMemoryListener
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    interface FloatingMemoryListener {
        fun onDismissed()
        fun onFinished()
        fun onItemUpdated(state: ResolveStage)
    }

}
