package com.example.antivirus.applock.clean.functions.tallarix.screens

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.applock.model.AppCheckItem
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel
import com.example.antivirus.applock.clean.ui.tallarix.ResolveStage
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView

/**
 * The CPU cooler's full-screen overlay while the selected apps are stopped: the icon of the app
 * being closed, then a fade-out and the listener's finish page once the run is over.
 */
class ResolvingTallaRixFloatingView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), TallaRixResolvingListItemView.StateListener {
    var listItemView: TallaRixResolvingListItemView? = null
    var snowflakesIcon: ImageView? = null
    var titleText: TextView? = null
    var countAppGroup: View? = null
    var listener: FloatingTallaRixListener? = null
    var viewModel: ParentCpuCoolerViewModel? = null
    val durationMs = 500L

    private val selectedItemObserver = Observer<AppCheckItem?> { item ->
        if (item != null) {
            if (item.appName.isNotEmpty()) {
                listItemView?.updateDrawable(
                    try {
                        context.packageManager.getApplicationIcon(item.appEntity?.pkgName ?: "")
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                )
            }
        } else {
            val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeOutAnimation.duration = durationMs
            fadeOutAnimation.fillAfter = true
            snowflakesIcon?.startAnimation(fadeOutAnimation)
            titleText?.startAnimation(fadeOutAnimation)
            listItemView?.startAnimation(fadeOutAnimation)
            listener?.showFinishPage()
            dismiss()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        listItemView = findViewById(R.id.resolvinglist)
        snowflakesIcon = findViewById(R.id.img_snowflakes_big)
        titleText = findViewById(R.id.title_txt)
    }

    fun bind(viewModel: ParentCpuCoolerViewModel) {
        this.viewModel = viewModel
        listItemView?.stateListener = this
        listItemView?.setDuration(durationMs)
        (snowflakesIcon?.drawable as? Animatable)?.start()
        viewModel.selectedItem.observeForever(selectedItemObserver)
    }

    override fun onStateChanged(stage: ResolveStage) {
        if (stage == ResolveStage.DONE) viewModel?.stageReached = true
    }

    fun dismiss() {
        listItemView?.reset()
        viewModel?.selectedItem?.removeObserver(selectedItemObserver)
        (parent as? ViewGroup)?.removeView(this)
    }

    interface FloatingTallaRixListener {
        fun showFinishPage()
    }
}
