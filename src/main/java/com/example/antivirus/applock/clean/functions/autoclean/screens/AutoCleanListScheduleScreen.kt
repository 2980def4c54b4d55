/*
 * Shows the list of scheduled auto-clean times and lets the user add, toggle or delete schedules.
 * Clicks and adapter callbacks come in through the fragment's listener interfaces and write to the
 * view model's mutable values or repository. The UI reacts only through observers registered in
 * onCreateView, each taking this fragment. The order is onSetup, which creates the view model and
 * adapter, then onCreateView, which wires views and observers, then onViewCreated, which triggers
 * loading.
 */
package com.example.antivirus.applock.clean.functions.autoclean.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.antivirusmaster.oneboostcleaner.R
import com.google.android.material.appbar.AppBarLayout
import app.autoclean.AutoCleanAdapter
import app.autoclean.AutoCleanListener
import app.autoclean.observers.AnimatedIconObserver
import app.autoclean.observers.AppBarDragBehavior
import app.autoclean.observers.BottomSheetObserver
import app.autoclean.observers.BackgroundTouchListener
import app.autoclean.observers.EditIconObserver
import app.autoclean.observers.ScanStartObserver
import app.autoclean.observers.ScanStopObserver
import app.autoclean.observers.ScheduleListObserver
import app.permission.AppPermissions
import app.permission.StoragePermissionRequest
import app.permission.UsageAccessRequest
import app.autoclean.observers.ShowDialogObserver
import app.autoclean.schedule.AutoCleanListScheduleViewModel
import app.autoclean.schedule.ScheduleMode
import app.base.BaseFragment
import app.databinding2.AutoCleanScreenBaseBinding
import app.permission.AppStateHolder
import app.schedule2.ScheduleCleanItem
import app.ui.dialog.CleanCalendarDialog
import app.ui.dialog.ConfirmDeleteDialog
import app.ui.dialog.OnConfirmDeleteListener
import kotlinx.coroutines.launch

class AutoCleanListScheduleScreen : BaseFragment(),
    View.OnClickListener,
    AutoCleanListener,
    CleanCalendarDialog.OnTimeSelectedListener,
    OnConfirmDeleteListener
{

    // Set in onCreateView and cleared in onDestroyView, so each binding!! assumes the view
    // currently exists.
    var binding : AutoCleanScreenBaseBinding? = null
    lateinit var viewModel : AutoCleanListScheduleViewModel

    lateinit var adapter: AutoCleanAdapter

    lateinit var progressAnimation: Animatable





    // Delegates permission checks and settings navigation to
    // StoragePermissionRequest.StoragePermissionHelper, exposing this fragment's activity and
    // lifecycle.
    val permissionCallback = object : StoragePermissionRequest {
        override fun isGranted() = StoragePermissionRequest.StoragePermissionHelper.isGranted()
        override val baseActivity get() = this@AutoCleanListScheduleScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) = StoragePermissionRequest.StoragePermissionHelper.openAppDetailsSettings(this, value)
        override val lifecycle: Lifecycle
            get() = this@AutoCleanListScheduleScreen.lifecycle
    }

    // Same shape as permissionCallback, but delegates to UsageAccessRequest.UsageAccessHelper.
    val secondaryPermissionCallback = object : UsageAccessRequest {
        override fun isGranted() = UsageAccessRequest.UsageAccessHelper.isGranted()
        override val baseActivity get() = this@AutoCleanListScheduleScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) = UsageAccessRequest.UsageAccessHelper.openUsageAccessSettings(this, value)
        override val lifecycle: Lifecycle
            get() = this@AutoCleanListScheduleScreen.lifecycle
    }

    // Runs at construction, before any view exists, so only the fragment lifecycle is passed on
    // here.
    init {
        permissionCallback.observeLifecycle()
        secondaryPermissionCallback.observeLifecycle()
    }

    override fun onDeleteConfirmed(scheduleCleanItemRecyclerView: ScheduleCleanItem) {
        val scheduleId = scheduleCleanItemRecyclerView.scheduleItem

        // Suspends until the fragment is resumed, so the removal is not sent while it is paused or
        // stopped.
        lifecycleScope.launchWhenResumed {
            val model = viewModel
            // Throws if the fragment is no longer attached
            requireContext()
            // The item's scheduleItem field is what the repository receives for removal.
            model.repository.removeMediaItem(scheduleId)
        }
    }


    override fun onTimeSelected(h: Int, m: Int) {
        viewModel.run {
            // Launched in viewModelScope rather than lifecycleScope, so addSchedule is tied to the
            // view model instance, not the fragment view.
            viewModelScope.launch {
                addSchedule(h, m)
            }
        }
    }

    override fun onItemClick(position: Int, item: ScheduleCleanItem) {
        val dialog = ConfirmDeleteDialog(requireContext(), item, this)
        dialog.show()
    }

    override fun onClickSwitchItem(position: Int, item: ScheduleCleanItem) {
        lifecycleScope.launchWhenResumed {
            val schedule = item.scheduleItem
            // Hands the tapped item's scheduleItem to addMediaItem once the fragment is resumed.
            viewModel.repository.addMediaItem(schedule)
        }
    }

    override fun onClick(v: View?) {

        val edit = ScheduleMode.EDIT
        val save = ScheduleMode.SAVE


        binding!!.run {

            when (v) {

                btnBack -> {
                    activity?.onBackPressed()
                }

                // Toggles between EDIT and SAVE only when a schedule list has been loaded; a null
                // mode is not EDIT, so it becomes EDIT.
                btnDelete -> {
                    viewModel.run {
                        if (scheduleItemsLive.value != null) {
                            mode.value = if (mode.value == edit) {
                                save
                            } else {
                                edit
                            }
                        }
                    }
                }

                // Both AppStateHolder stages must be ready before the time dialog is requested;
                // otherwise only the permission sheet flag is raised.
                contentBg -> {
                    viewModel.run {
                        if (AppStateHolder.isStageBReady() && AppStateHolder.isStageAReady()) {
                            if (mode.value == save) {
                                mode.value = edit
                            }
                            showDialog.value = true
                        } else {
                            showPermissionSheet.value = true
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.auto_clean_list_schedule_screen, container, false
        )

        // Casting throws ClassCastException if the progress bar drawable does not implement
        // Animatable.
        progressAnimation = binding!!.progressBar.drawable.run {
            this as Animatable
        }

        binding!!.run {
            btnBack.setOnClickListener(this@AutoCleanListScheduleScreen)
            btnDelete.setOnClickListener(this@AutoCleanListScheduleScreen)
            contentBg.setOnClickListener(this@AutoCleanListScheduleScreen)
            contentBg.setOnTouchListener(BackgroundTouchListener.instance)

            appList.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
                // Relies on adapter already being set by onSetup; an unset lateinit throws
                // UninitializedPropertyAccessException.
                adapter = this@AutoCleanListScheduleScreen.adapter
            }

            appBar.run {
                (layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.Behavior().also {
                    it.setDragCallback(AppBarDragBehavior())
                }
            }



            val getNavigationBarHeight = run {
                val resources = requireContext().resources
                // getIdentifier returns 0 when the system dimension is missing, which leaves a
                // zero navigation bar height.
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")

                if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
            }

            val bottomMarginInDp = 30 // desired margin in dp
            val density = requireContext().resources.displayMetrics.densityDpi
            // Converts dp to px with densityDpi/160; for example, at 480 dpi 30 dp becomes 90 px,
            // and a 132 px navigation bar gives a 222 px bottom margin.
            val marginInPixels = getNavigationBarHeight + (bottomMarginInDp * (density / 160f)).toInt()

            // The params object is edited and then reassigned so the view requests a new layout
            // with the changed margin.
            contentBg.run {
                (layoutParams as ConstraintLayout.LayoutParams).also {
                    it.setMargins(0, 0, 0, marginInPixels)
                }.let { newLayoutParams ->
                    layoutParams = newLayoutParams
                }
            }
        }

        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is re-added
        // when onCreateView runs again.
        viewModel.apply {
            loadingStateLive.observe(viewLifecycleOwner, AnimatedIconObserver(this@AutoCleanListScheduleScreen))
            modeLive.observe(viewLifecycleOwner, EditIconObserver(this@AutoCleanListScheduleScreen))
            scheduleItemsLive.observe(viewLifecycleOwner, ScheduleListObserver(this@AutoCleanListScheduleScreen))
            showDialogLive.observe(viewLifecycleOwner,ShowDialogObserver(this@AutoCleanListScheduleScreen)

            )
            showProgressLive.observe(viewLifecycleOwner, BottomSheetObserver(this@AutoCleanListScheduleScreen))
            navigateEventLive.observe(viewLifecycleOwner, ScanStartObserver(this@AutoCleanListScheduleScreen))
            showEventLive.observe(viewLifecycleOwner, ScanStopObserver(this@AutoCleanListScheduleScreen))
        }


        return binding!!.root
    }



    // Dropping the binding releases the view hierarchy while the fragment itself may stay alive.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers loadSchedules to a later main-thread pass, after the view is attached and
        // its observers are active.
        view.post {
            viewModel.loadSchedules()
        }
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        // A new instance is built reflectively through the public no-argument constructor each
        // time onSetup runs, not obtained from a ViewModelProvider.
        viewModel = AutoCleanListScheduleViewModel::class.java.getConstructor().newInstance()
        adapter = AutoCleanAdapter(requireContext(), this)
    }
}
