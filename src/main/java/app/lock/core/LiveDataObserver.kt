/*
 * Dispatches LiveData emissions to one of six handlers, chosen by the index fixed at construction.
 * Three floating views update an app icon for each emitted item and fade out and close on null.
 * Two view models turn lists of IgnoreFileCleanEntity into display data. A Wi-Fi scan view model
 * turns each ScanStatus into a labelled message. Each public constructor pins the index and
 * decides which argument lands in outer and which in payload, and onChanged casts them back in
 * that same pairing, so a constructor and its branch must change together.
 */
package app.lock.core

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.animation.AlphaAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ads.getTitleOrEmpty
import app.applock.model.AppCheckItem
import app.base.BackgroundThreadHandler
import app.mireria.toMireRiaObject
import app.tallalia.coroutines.IgnoreItemsLoader
import app.tallalia.coroutines.IgnoreViewModel
import app.database.IgnoreFileCleanEntity
import app.scan.item.WifiIssue
import app.wifi2.ScanStatus
import app.wifi4.UpdateScanResultContinuation
import app.wifi4.WifiSecurityScanningViewModel
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.ResolvingBatteryFloatingView
import com.example.antivirus.applock.clean.functions.tallarix.screens.ResolvingTallaRixFloatingView
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import com.example.antivirus.applock.clean.functions.pelnonex.screens.ResolvingMemoryFloatingView
import com.example.wifiscanner.WifiScanResultType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observer shared by several screens and view models.
 * `index` selects which handler runs for an emitted value.
 */
class LiveDataObserver private constructor(val index: Int, val outer: Any?, val payload: Any?) : Observer<Any?> {

    /**
     * Index 6 has no branch of its own and falls to else. Unlike the other constructors, it stores
     * the Application in outer and the view model in payload, which is the order that branch casts
     * them in.
     */
    constructor(application: Application, viewModel: WifiSecurityScanningViewModel) : this(6, application, viewModel)

    constructor(view: ResolvingBatteryFloatingView, context: Context) : this(1, view, context)

    constructor(view: ResolvingTallaRixFloatingView, context: Context) : this(2, view, context)

    constructor(viewModel: JunkFileCleanerViewModel, application: Application) : this(3, viewModel, application)

    constructor(view: ResolvingMemoryFloatingView, context: Context) : this(5, view, context)

    constructor(viewModel: IgnoreViewModel, application: Application) : this(4, viewModel, application)

    /**
     * LiveData calls this on the main thread. Each branch casts its argument without checking, so
     * an emission of the wrong type throws ClassCastException.
     */
    override fun onChanged(objectCapturedParam: Any?) {
        when (index) {
            1 -> {
                val context = payload as Context
                val a = objectCapturedParam as AppCheckItem?
                val b = outer as ResolvingBatteryFloatingView
                // A non-null item updates the icon, while null is the end signal that fades the
                // panel and closes it. Items whose appName is empty are skipped without any
                // change.
                if (a != null) {
                    if (a.appName.isNotEmpty()) {
                        // The package lookup happens only when listItemView exists. An unknown
                        // package name gives a null icon instead of an exception, and
                        // updateDrawable receives that null as is.
                        val icon: Drawable? = b.listItemView?.let {
                            try {
                                context.packageManager.getApplicationIcon(getTitleOrEmpty(a))
                            } catch (e: PackageManager.NameNotFoundException) {
                                null
                            }
                        }
                        b.listItemView?.updateDrawable(icon)
                    }
                } else {
                    // One animation instance is shared by all five views, so they fade together
                    // over b.duration. fillAfter keeps them at alpha 0 after the animation ends
                    // rather than snapping back to visible.
                    val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
                    fadeOutAnimation.duration = b.duration
                    fadeOutAnimation.fillAfter = true
                    b.snowflakesIcon?.startAnimation(fadeOutAnimation)
                    b.countAppGroup?.startAnimation(fadeOutAnimation)
                    b.titleText?.startAnimation(fadeOutAnimation)
                    b.descriptionText?.startAnimation(fadeOutAnimation)
                    b.listItemView?.startAnimation(fadeOutAnimation)
                    b.listener?.showFinishPage()
                    b.dismiss()
                }


            }

            // Same flow as branch 1, except that the icon lookup runs even when listItemView is
            // null and descriptionText is not faded.
            2 -> {
                val b = outer as ResolvingTallaRixFloatingView
                val z = objectCapturedParam as AppCheckItem?
                val context = payload as Context
                if (z != null) {
                    if (z.appName.isNotEmpty()) {
                        b.listItemView?.updateDrawable(
                            try {
                                context.packageManager.getApplicationIcon(
                                    getTitleOrEmpty(z)
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                null
                            }
                        )

                    }

                } else {
                    val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
                    // This view supplies its fade length through durationMs rather than duration.
                    fadeOutAnimation.duration = b.durationMs
                    fadeOutAnimation.fillAfter = true
                    b.snowflakesIcon?.startAnimation(fadeOutAnimation)
                    b.countAppGroup?.startAnimation(fadeOutAnimation)
                    b.titleText?.startAnimation(fadeOutAnimation)
                    b.listItemView?.startAnimation(fadeOutAnimation)
                    b.listener?.showFinishPage()
                    b.dismiss()
                }


            }

            3 -> {
                // The list cast checks no element types; a wrong element fails only when
                // toMireRiaObject reads it.
                val items = objectCapturedParam as List<IgnoreFileCleanEntity>
                val b = outer as JunkFileCleanerViewModel
                // Every emission replaces mergedItems with a newly mapped list in the entities'
                // order, sharing the view model's drawableCache across items. An empty list yields
                // an empty list.
                b.mergedItems.value =
                    items.map { it.toMireRiaObject(payload as Application, b.drawableCache) }

            }

            4 -> {
                val items = objectCapturedParam as List<IgnoreFileCleanEntity>
                val b = outer as IgnoreViewModel
                // Cancelling the previous job first means that only the most recent list keeps
                // loading. The new loader runs on Dispatchers.Default, so the mapping work stays
                // off the main thread.
                b.cleanJob?.cancel()
                b.cleanJob = b.viewModelScope.launch(
                    Dispatchers.Default,
                    block = IgnoreItemsLoader(
                        items,
                        payload as Application,
                        b
                    )
                )

            }

            // Same flow as branch 1, but icons go to resolvingList, and the lookup runs whether or
            // not that view is null.
            5 -> {
                val b = outer as ResolvingMemoryFloatingView
                val v = objectCapturedParam as AppCheckItem?
                val context = payload as Context
                if (v != null) {
                    if (v.appName.isNotEmpty()) {
                        b.resolvingList?.updateDrawable(
                            try {
                                context.packageManager.getApplicationIcon(
                                    getTitleOrEmpty(v)
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                null
                            }
                        )

                    }

                } else {
                    val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
                    fadeOutAnimation.duration = b.duration
                    fadeOutAnimation.fillAfter = true
                    b.snowflakesIcon?.startAnimation(fadeOutAnimation)
                    b.countAppGroup?.startAnimation(fadeOutAnimation)
                    b.titleText?.startAnimation(fadeOutAnimation)
                    b.descriptionText?.startAnimation(fadeOutAnimation)
                    b.resolvingList?.startAnimation(fadeOutAnimation)
                    b.listener?.showFinishPage()
                    b.dismiss()
                }

            }

            else -> {
                // Reached for index 6 and for any index the when does not list.
                val c = payload as WifiSecurityScanningViewModel
                val status = objectCapturedParam as ScanStatus
                val context = outer as Application

                var message = ""
                // status.index picks the check name: 0 DNS, 2 SSL, 3 ARP, 4 encryption. Any other
                // value, including 1, leaves the title empty.
                var title = when (status.index) {
                    0 -> {
                        context.getString(R.string.wifi_scanner_check_dns)
                    }

                    2 -> {
                        context.getString(R.string.wifi_scanner_check_ssl)
                    }

                    3 -> {
                        context.getString(R.string.wifi_scanner_check_arp)
                    }

                    4 -> {
                        context.getString(R.string.wifi_scanner_check_encryption)
                    }

                    else -> {
                        ""
                    }
                }
                // Only problem results are recorded. Each is appended in place to the list already
                // held by wifiListLive, with the check title and the result's message, or null
                // when result is null.
                if (status.state == WifiScanResultType.PROBLEM) {
                    (c.wifiListLive.value as ArrayList<WifiIssue>).add(WifiIssue(title, status.result?.message))
                }
                // The suffix is chosen by the state's ordinal position, not by name: 3 adds the
                // problem text, 2 the checked text, 1 the checking text, and anything else leaves
                // message empty. For example, index 2 with ordinal 2 gives the SSL title, a space,
                // then the checked text.
                title = when (status.state.ordinal) {
                    3 -> {
                        message = String.format(
                            "%s %s", title,
                            context.getString(R.string.wifi_scanner_state_problem)
                        )
                        message
                    }

                    2 -> {
                        message = String.format(
                            "%s %s", title,
                            context.getString(R.string.wifi_scanner_state_checked)
                        )
                        message
                    }

                    1 -> {
                        message = String.format(
                            "%s %s", title,
                            context.getString(R.string.wifi_scanner_state_checking)
                        )
                        message
                    }

                    else -> {
                        message
                    }
                }
                // The composed message, which may be empty, is handed with the status to
                // UpdateScanResultContinuation, launched in viewModelScope on its main dispatcher.
                c.viewModelScope.launch(block = UpdateScanResultContinuation(status, c, message))


            }

        }
    }

}
