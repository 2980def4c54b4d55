/*
 * Shows the scheduled scans, lets the user add, toggle or delete them, and switches between edit
 * and save modes. onSetup builds the view model and adapter, which onCreateView needs already set,
 * so onSetup has to run first. onCreateView then wires the views and observes the view model's
 * loading, mode, list and dialog data. User actions flow back through the click and listener
 * callbacks. These either write modeData or dialogVisibleData, or launch coroutines that add,
 * delete or toggle a schedule.
 */
package com.example.antivirus.applock.clean.functions.autoscan.screens

import app.autoscan.AutoScanAdapter
import app.autoscan.AutoScanItemListener
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import com.google.android.material.appbar.AppBarLayout
import app.databinding2.CoordinatorBinding
import app.ui.dialog.ConfirmDeleteDialog
import kotlinx.coroutines.launch
import app.reminder.ReminderListener
import app.reminder.ScanCalendarDialogFragment
import app.schedule.ScheduleScanItem
import app.autoscan.ui.AppBarNonDraggableBehavior
import app.autoscan.ui.AutoScanAnimationObserver
import app.autoscan.ui.AutoScanDialogObserver
import app.autoscan.ui.AutoScanIconObserver
import app.autoscan.ui.AutoScanListObserver
import app.autoclean.observers.BackgroundTouchListener
import autoscan.viewmodel.AutoScanListScheduleViewModel
import autoscan.viewmodel.ScheduleMode

class AutoScanListScanScheduleScreen : BaseFragment(), View.OnClickListener, AutoScanItemListener, ScanCalendarDialogFragment.TimeSetListener, ReminderListener {
    lateinit var viewModel: AutoScanListScheduleViewModel
    lateinit var adapter: AutoScanAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! use assumes a live
     * view and throws outside that window.
     */
    var binding: CoordinatorBinding? = null

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState: Bundle?): View? {
        val boundView : ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.auto_scan_list_schedule_screen , container , false)
        binding = boundView as CoordinatorBinding
        // The cast throws if the progress image's drawable is not Animatable; the animation is
        // started later in onViewCreated.
        progressAnimation = binding!!.progressImage.drawable as Animatable
        binding!!.backIcon.setOnClickListener(this)
        binding!!.trashIcon.setOnClickListener(this)
        binding!!.alertIcon.setOnClickListener(this)
        binding!!.alertIcon.setOnTouchListener(BackgroundTouchListener.instance)
        binding!!.recycler.setHasFixedSize(true)
        binding!!.recycler.layoutManager = LinearLayoutManager(activity)
        // Relies on onSetup having set adapter, else this throws
        // UninitializedPropertyAccessException.
        binding!!.recycler.adapter = adapter
        val linearLayout = binding!!.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = AppBarLayout.Behavior()
        behavior.setDragCallback(AppBarNonDraggableBehavior())
        linearLayout.behavior = behavior
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0.
        val navigationBarHeight: Int = requireContext().resources.getIdentifier("navigation_bar_height", "dimen", "android").let {
            val result = if (it > 0) requireContext().resources.getDimensionPixelSize(it) else 0
            result
        }
        // Converts 30dp to pixels with densityDpi / 160, for example 30 × (480 / 160) = 90 px,
        // then adds the navigation bar height, so a 144 px bar gives a 234 px bottom margin.
        val paddingInPixels = navigationBarHeight + (30 * (requireContext().resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        val layoutParams = binding!!.alertIcon.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, paddingInPixels)
        binding!!.alertIcon.layoutParams = layoutParams
        // Bound to viewLifecycleOwner so observers detach when the view is destroyed, matching the
        // point where binding is cleared.
        viewModel.loading.observe(this.viewLifecycleOwner, AutoScanAnimationObserver(this))
        viewModel.mode.observe(this.viewLifecycleOwner, AutoScanIconObserver(this))
        viewModel.scheduleList.observe(this.viewLifecycleOwner, AutoScanListObserver(this))
        viewModel.dialogVisible.observe(this.viewLifecycleOwner, AutoScanDialogObserver(this))
        return binding!!.root
    }

    lateinit var progressAnimation: Animatable

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers start() until the view's message queue runs, after the current layout
        // work.
        view.post { progressAnimation.start() }
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        // Builds a fresh instance through its no-argument constructor each time onSetup runs, not
        // through a ViewModelProvider.
        viewModel = AutoScanListScheduleViewModel::class.java.getConstructor().newInstance()
        adapter = AutoScanAdapter(requireContext(), this)
    }

    override fun onItemSelected(scheduleScanItemRecyclerView: ScheduleScanItem) {
        lifecycleScope.launchWhenResumed {
            // Throws IllegalStateException if the fragment is no longer attached, which skips the
            // delete.
            requireContext()
            viewModel.deleteSchedule(scheduleScanItemRecyclerView.scheduleItem)
        }
    }

    override fun onTimeSet(startHour: Int, startMinutes: Int) {
        // Runs in the view model's scope, not the fragment's, so it is not tied to the view
        // lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.addSchedule(startHour, startMinutes)
        }
    }

    override fun onItemChecked(id: Int, item: ScheduleScanItem) {
        // Deletion is not done here; the dialog receives the item and this fragment as its
        // listener.
        ConfirmDeleteDialog(requireContext(), item, this).show()
    }

    override fun onClickSwitchItem(position: Int, item: ScheduleScanItem) {
        lifecycleScope.launchWhenResumed {
            viewModel.toggleSchedule(item.scheduleItem)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding!!.backIcon -> activity?.onBackPressed()
            binding!!.trashIcon -> {
                // Nothing happens while the list is still null; otherwise EDIT becomes SAVE, and
                // any other mode, including null, becomes EDIT.
                if (viewModel.scheduleList.value != null) {
                    val mode = if (viewModel.mode.value == ScheduleMode.EDIT) ScheduleMode.SAVE else ScheduleMode.EDIT
                    viewModel.modeData.value = mode
                }
            }
            binding!!.alertIcon -> {
                // Leaves SAVE mode for EDIT before raising the dialog flag; in other modes only
                // the flag is set.
                if (viewModel.mode.value == ScheduleMode.SAVE)
                    viewModel.modeData.value = ScheduleMode.EDIT
                viewModel.dialogVisibleData.value = true
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
