/*
 * Shows app notifications as a list of per-app header rows, each followed by its child rows, and
 * lets the user open, collapse, check and delete them. onCreateView wires the clicks, the adapter
 * and seven LiveData observers, each a DraroTorObserver tagged with an index from 0 to 6. The
 * NotificationActionListener callbacks rebuild the list held in viewModel.notificationsLive and
 * assign it back. Child rows of a collapsed group stay in viewModel.selectedNotifications until
 * the group is expanded again. viewModel is lateinit, so onSetup has to run before the view is
 * created or any callback arrives.
 */
package com.example.antivirus.applock.clean.functions.drarotor.screens

import android.app.Application
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.drarotor.adapter.DraroTorInfoAdapter
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import app.databinding2.MainLayoutBaseBinding
import app.ui.layout.SettingMoreDialog
import ads.interstitial.bindAdapterLifecycle
import app.lock.item.DraroTorInfoViewItem
import app.lock.deleteSelected
import app.lock.DraroTorObserver
import app.zenbeto.DraroTorGuideDialog
import app.navigation.NavigateDraroTorAppSettings
import app.lock.notification.NotificationActionListener
import app.drarotor.DraroTorHandler
import app.permission.AppStateHolder
import app.permission.NotificationPermissionRequest
import app.imagecache.PreferencesHolder
import androidx.core.os.bundleOf
import app.solvevex.DraroTorMainViewModel

/**
 * Acts as its own NotificationActionListener for the row callbacks and as its own click listener
 * for the toolbar and footer views.
 */
class DraroTorMainScreen : BaseFragment(), NotificationActionListener, View.OnClickListener {
    lateinit var viewModel: DraroTorMainViewModel
    /**
     * Holds the inflated binding only between onCreateView and onDestroyView; onClick dereferences
     * it with !!, so clicks must only arrive while the view exists.
     */
    @JvmField var binding: MainLayoutBaseBinding? = null
    /**
     * Created with this fragment, so the adapter receives the NotificationActionListener
     * implemented below.
     */
    @JvmField val infoAdapter = DraroTorInfoAdapter(this)
    /**
     * Kept after the first tap on iconThird, so later taps reuse the same dialog instead of
     * building a new one.
     */
    var tooltipDialog: SettingMoreDialog? = null

    /**
     * Handed to the tooltip dialog; its action passes the navigation to the app settings screen
     * through debounce.
     */
    val tooltipListener =
        SettingMoreDialog.SettingMoreListener {
            this.debounce(NavigateDraroTorAppSettings(this))
        }

    /**
     * Supplies NotificationPermissionRequest with the hosting activity, or null when the fragment
     * is detached, and with the fragment's own lifecycle.
     */
    @JvmField val permissionHost =
        object : NotificationPermissionRequest {
            override val baseActivity: BaseActivity?
                get() = if (activity != null) activity as BaseActivity else null

            override val lifecycle: Lifecycle
                get() = this@DraroTorMainScreen.lifecycle
        }.apply {
            // Runs during field initialization, so it works from the fragment lifecycle; the view
            // lifecycle does not exist yet at that point.
            observeLifecycle()
        }

    override fun onSetup(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same view model outlives a view recreation and keeps
        // notificationsLive and selectedNotifications across it.
        viewModel = ViewModelProvider(this)[DraroTorMainViewModel::class.java]
    }

    /**
     * Set from closeIcon's drawable in onCreateView.
     */
    @JvmField var guideAnimation: Animatable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            DataBindingUtil.inflate<MainLayoutBaseBinding>(
                inflater,
                R.layout.drarotor_main_screen,
                container,
                false,
            )
        binding = view
        // The cast requires closeIcon's drawable to implement Animatable.
        guideAnimation = view.closeIcon.drawable as Animatable
        val prefs = PreferencesHolder.preferences
        // Until this preference key is true, each view creation tries to pull down the
        // notification shade and shows the guide dialog; nothing in this code writes the key.
        if (!prefs.getBoolean("lock_notification_guide_done", false)) {
            try {
                // Calls StatusBarManager.expandNotificationsPanel by reflection on the "statusbar"
                // system service; any failure, such as a missing method or denied access, ends in
                // the catch.
                val service = requireContext().getSystemService("statusbar")
                val statusBarManager = Class.forName("android.app.StatusBarManager")
                val method =
                    statusBarManager.getMethod("expandNotificationsPanel")
                method(service)
            } catch (e: Exception) {
                // Expanding the status bar is best effort only
            }
            // Shown on the child fragment manager, so the dialog belongs to this fragment.
            DraroTorGuideDialog().show(childFragmentManager, "DialogDraroTorGuide")
        }
        view.apply {
            footerLayout.setOnClickListener(this@DraroTorMainScreen)
            titleText.setOnClickListener(this@DraroTorMainScreen)
            iconFirst.setOnClickListener(this@DraroTorMainScreen)
            iconThird.setOnClickListener(this@DraroTorMainScreen)
            itemList.layoutManager = LinearLayoutManager(context)
            itemList.adapter = infoAdapter
            itemList.setHasFixedSize(true)
        }
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // added again on recreation, without piling up.
        AppStateHolder.appPermissionLiveData.observe(
            viewLifecycleOwner,
            DraroTorObserver(this, 0),
        )
        viewModel.apply {
            scanState.observe(
                viewLifecycleOwner,
                DraroTorObserver(this@DraroTorMainScreen, 1),
            )
            notificationCount.observe(
                viewLifecycleOwner,
                DraroTorObserver(this@DraroTorMainScreen, 2),
            )
            notificationsMediator.observe(
                viewLifecycleOwner,
                DraroTorObserver(this@DraroTorMainScreen, 3),
            )
            notificationsLive.observe(
                viewLifecycleOwner,
                DraroTorObserver(this@DraroTorMainScreen, 4),
            )
            checkState.observe(
                viewLifecycleOwner,
                DraroTorObserver(this@DraroTorMainScreen, 5),
            )
            hasAnySelected.observe(
                viewLifecycleOwner,
                DraroTorObserver(this@DraroTorMainScreen, 6),
            )
        }
        infoAdapter.bindAdapterLifecycle(viewLifecycleOwner)
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy isn't kept alive while the fragment
        // itself remains.
        binding = null
    }

    /**
     * If there is no stored intent that works and the package has no launch intent, the tap does
     * nothing.
     */
    override fun onAppSelected(item: DraroTorInfoViewItem) {
        val model = viewModel
        // Prefer the notification's own intent, fall back to launching the app
        val intent = DraroTorHandler.pendingIntents[item.draroTorInfo.id]
        if (intent == null) {
            val launchIntent =
                model.getApplication<Application>().applicationContext.packageManager
                    .getLaunchIntentForPackage(item.draroTorInfo.appEntity.pkgName)
            if (launchIntent != null) {
                model.getApplication<Application>().applicationContext.startActivity(launchIntent)
            }
        } else {
            try {
                intent.send()
            } catch (e: Exception) {
                // A failed send, such as one on a cancelled PendingIntent, falls back to the same
                // launch intent path as a missing one.
                val launchIntent =
                    model.getApplication<Application>().applicationContext.packageManager
                        .getLaunchIntentForPackage(item.draroTorInfo.appEntity.pkgName)
                if (launchIntent != null) {
                    model.getApplication<Application>().applicationContext.startActivity(launchIntent)
                }
            }
        }
    }

    /**
     * Toggles a header between open and collapsed. Example: with [H(a), a1, a2, H(b), b1],
     * collapsing H(a) moves a1 and a2 to selectedNotifications and leaves [H(a) closed, H(b), b1];
     * expanding it again gives [H(a) open, a1, a2, H(b), b1].
     */
    override fun onAppDeselected(item: DraroTorInfoViewItem) {
        val model = viewModel
        // Built before branching, so both paths swap in a copy of the group with isOpen flipped.
        val newItem = item.copy(isOpen = !item.isOpen)
        if (item.isOpen) {
            // Collapse: move the group's children into the hidden list
            val value = model.notificationsLive.value
            if (value != null) {
                // Header rows go to rest, so the header itself remains in the visible list.
                val (children, rest) =
                    value.partition {
                        it.draroTorInfo.appEntity.pkgName == item.draroTorInfo.appEntity.pkgName && !it.isHeader
                    }
                model.selectedNotifications.addAll(children)
                // indexOf compares with equals, so the header is found when the list holds an
                // equal copy of item.
                val index = rest.indexOf(item)
                val list = ArrayList(rest)
                if (index != -1) {
                    list[index] = newItem
                }
                model.notificationsLive.value = list
            }
        } else {
            // Expand: put the hidden children back right after the group
            val value = model.notificationsLive.value
            if (value != null) {
                val list = ArrayList(value)
                val (children, others) =
                    model.selectedNotifications.partition {
                        it.draroTorInfo.appEntity.pkgName == item.draroTorInfo.appEntity.pkgName
                    }
                val index = list.indexOf(item)
                if (index != -1) {
                    list[index] = newItem
                }
                // If the header isn't found, index is -1, so the restored children are inserted at
                // the top of the list.
                list.addAll(index + 1, children)
                // The hidden store is rebuilt from others, so it keeps only the children of other
                // groups.
                model.selectedNotifications.clear()
                model.selectedNotifications.addAll(others)
                model.notificationsLive.value = list
            }
        }
    }

    /**
     * Toggles the check mark of one row and keeps its group consistent with it.
     */
    override fun onAppRemoved(item: DraroTorInfoViewItem) {
        val model = viewModel
        // Checking a header sets every row of that package to the header's new state, the header
        // included, because it matches the package and differs from newItem.
        if (item.isHeader) {
            val newItem = item.copy(isCheck = !item.isCheck)
            val value = model.notificationsLive.value
            if (value != null) {
                val list =
                    value.map {
                        if (it.draroTorInfo.appEntity.pkgName == newItem.draroTorInfo.appEntity.pkgName &&
                            it.isCheck != newItem.isCheck
                        ) {
                            it.copy(isCheck = newItem.isCheck)
                        } else {
                            it
                        }
                    }
                // A collapsed group's children sit in selectedNotifications, so they are changed
                // in place there through the mutable isCheck; the map is used only for its side
                // effect.
                if (!newItem.isOpen) {
                    model.selectedNotifications.map {
                        if (it.draroTorInfo.appEntity.pkgName == newItem.draroTorInfo.appEntity.pkgName &&
                            it.isCheck != newItem.isCheck
                        ) {
                            it.isCheck = newItem.isCheck
                        }
                    }
                }
                model.notificationsLive.value = list
            }
        } else {
            val value = model.notificationsLive.value
            if (value != null) {
                val toggled =
                    value.map {
                        // The row is matched by identity, so item must be the very instance in the
                        // current list, not an equal copy.
                        if (it === item) it.copy(isCheck = !it.isCheck) else it
                    }
                val list = ArrayList(toggled)
                // After the toggle, the header is recomputed from the visible children of the same
                // package. Example: with a1 checked and a2 unchecked, checking a2 makes both
                // checked, so H(a) becomes checked; unchecking a1 afterwards clears H(a) again.
                val group =
                    list.firstOrNull {
                        it.draroTorInfo.appEntity.pkgName == item.draroTorInfo.appEntity.pkgName && it.isHeader
                    }
                if (group != null) {
                    val index = list.indexOf(group)
                    val children =
                        list.filter {
                            it.draroTorInfo.appEntity.pkgName == item.draroTorInfo.appEntity.pkgName && !it.isHeader
                        }
                    // The group is checked only when all of its children are
                    if (children.all { it.isCheck }) {
                        list[index] = group.copy(isCheck = true)
                    } else {
                        list[index] = group.copy(isCheck = false)
                    }
                }
                model.notificationsLive.value = list
            }
        }
    }

    /**
     * Dispatches by comparing the clicked view with the binding's views; a view that matches none
     * of them does nothing.
     */
    override fun onClick(view: View?) {
        when {
            view == binding!!.iconThird -> {
                val title = getString(R.string.ignore_list)
                // The anchor is iconThird's left edge and its top plus the root padding; these go
                // into the dialog arguments together with the icon's width and height.
                val locationX = binding!!.iconThird.left
                val locationY =
                    binding!!.iconThird.top + binding!!.root.paddingTop
                val height = binding!!.iconThird.height
                val width = binding!!.iconThird.width
                // A dialog built earlier is dismissed and shown again, and it keeps the arguments
                // from its first creation.
                if (tooltipDialog != null) {
                    tooltipDialog!!.dismiss()
                    tooltipDialog!!.show(requireActivity().supportFragmentManager, SettingMoreDialog::class.java.simpleName)
                } else {
                    tooltipDialog =
                        SettingMoreDialog().apply {
                            arguments = bundleOf(
                                "bundle_key_title" to title,
                                "LocationX" to locationX,
                            ).apply {
                                putInt("LocationY", locationY)
                                putInt("height", height)
                                putInt("width", width)
                            }
                            setSettingMoreListener(tooltipListener)
                        }
                    tooltipDialog?.show(requireActivity().supportFragmentManager, SettingMoreDialog::class.java.simpleName)
                }
            }

            view == binding!!.iconFirst -> {
                activity?.onBackPressed()
            }

            view == binding!!.footerLayout -> {
                val currentState = viewModel.checkState.value
                // Any state other than NO_CHECK or SOME, including a null value, takes the
                // uncheck-all branch, while NO_CHECK and SOME check every row. Both branches cover
                // the visible list and also the hidden children in selectedNotifications.
                if (currentState != CheckState.NO_CHECK && currentState != CheckState.SOME) {
                    viewModel.notificationsLive.value?.let { value ->
                        val list =
                            value.map {
                                if (it.isCheck) it.copy(isCheck = false) else it
                            }
                        viewModel.selectedNotifications.map {
                            if (it.isCheck) {
                                it.isCheck = false
                            }
                        }
                        viewModel.notificationsLive.value = list
                    }
                } else {
                    viewModel.notificationsLive.value?.let { value ->
                        val list =
                            value.map {
                                if (!it.isCheck) it.copy(isCheck = true) else it
                            }
                        viewModel.selectedNotifications.map {
                            if (!it.isCheck) {
                                it.isCheck = true
                            }
                        }
                        viewModel.notificationsLive.value = list
                    }
                }
            }

            view == binding!!.titleText -> {
                // launchWhenResumed holds deleteSelected back until the fragment is resumed and
                // suspends it while the fragment is paused.
                lifecycleScope.launchWhenResumed { deleteSelected() }
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
