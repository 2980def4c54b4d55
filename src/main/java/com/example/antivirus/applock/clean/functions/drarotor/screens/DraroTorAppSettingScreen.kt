/*
 * Shows a full-screen list of apps whose notifications can be locked, driven by
 * DraroTorAppSettingViewModel. onCreateView binds the list to a NotificationAdapter and hooks five
 * observers to the view model's LiveData. User actions flow back by writing to the view model:
 * tapping a row sets appSettings and tapping the footer sets lockState, and the observers
 * registered for those values react. The two confirm callbacks gather every loaded app and pass
 * the whole list to lockAll or unlockAll. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.example.antivirus.applock.clean.functions.drarotor.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ConfirmDialogFragment
import app.base.FullScreenAnimDialog
import app.databinding2.BaseListHeaderBinding
import app.lock.AllAppsDialogObserver
import app.lock.CheckboxStateObserver
import app.lock.ConfirmDialogObserver
import app.lock.ListObserver
import app.lock.LoadingStateObserver
import app.lock.item.NotificationLockAppItemView
import app.lock.notification.NotificationAdapter
import app.lock.notification.NotificationClickListener
import app.solvevex.DraroTorAppSettingViewModel
import app.model.NotificationLockApp
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.drarotor.LockAction
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import kotlinx.coroutines.launch

class DraroTorAppSettingScreen: FullScreenAnimDialog(), NotificationClickListener, View.OnClickListener {

    var binding: BaseListHeaderBinding? = null
    var checkAnimation: Animatable? = null
    val viewModel by viewModels<DraroTorAppSettingViewModel>()
    val adapter =
        NotificationAdapter(
            listener = this@DraroTorAppSettingScreen
        )
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Decides the footer action in onClick; it starts as ALL_CHECK, so a footer tap in that state
     * asks to lock all.
     */
    var checkType = CheckState.ALL_CHECK

    /**
     * Collects the NotificationLockApp of every row currently in appSettingList. With no list
     * loaded it still calls lockAll, passing an empty list.
     */
    val lockAllListener = object : ConfirmDialogFragment.DialogCallback{
        override fun onConfirm() {
            val apps = ArrayList<NotificationLockApp>()
            val items = viewModel.appSettingList.value
            if (items != null) {
                for (item in items) {
                    apps.add(item.notificationLockApp)
                }
            }
            viewModel.lockAll(apps)
        }

        override fun onCancel() {

        }

    }

    /**
     * Mirror of lockAllListener that hands the same collected list to unlockAll instead.
     */
    val unlockAllListener = object : ConfirmDialogFragment.DialogCallback{
        override fun onConfirm() {
            val apps = ArrayList<NotificationLockApp>()
            val items = viewModel.appSettingList.value
            if (items != null) {
                for (item in items) {
                    apps.add(item.notificationLockApp)
                }
            }
            viewModel.unlockAll(apps)
        }

        override fun onCancel() {

        }

    }

    /**
     * Compares the clicked view with the current binding's views by identity; binding!! throws if
     * a click arrives after onDestroyView has cleared it.
     */
    override fun onClick(v: View?) {
        when(v){
            binding!!.footerLayout ->{
                val state = checkType
                // Checked = the app's notifications are let through. None checked asks to unlock all;
                // all or some checked ask to lock all.
                when(state){
                    CheckState.ALL_CHECK ->{
                        viewModel.lockState.value = LockAction.LOCK_ALL
                    }
                    CheckState.NO_CHECK ->{
                        viewModel.lockState.value = LockAction.UNLOCK_ALL
                    }
                    CheckState.SOME ->{
                        viewModel.lockState.value = LockAction.LOCK_ALL
                    }
                }
            }
            binding!!.firstIcon ->{
               activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<BaseListHeaderBinding>(inflater, R.layout.drarotor_app_setting_screen, container, false)
        this.binding = binding
        // Assumes the third icon's drawable implements Animatable; any other drawable makes this
        // cast throw.
        checkAnimation = binding.thirdIcon.drawable as Animatable
        binding.apply {
            footerLayout.setOnClickListener(this@DraroTorAppSettingScreen)
            firstIcon.setOnClickListener(this@DraroTorAppSettingScreen)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            // Registering with viewLifecycleOwner ties each observer to this view, so it stops
            // when the view is destroyed and is not stacked again when the view is recreated.
            viewModel.scanState.observe(viewLifecycleOwner, LoadingStateObserver(this@DraroTorAppSettingScreen))
            viewModel.appSettingList.observe(viewLifecycleOwner, ListObserver(this@DraroTorAppSettingScreen))
            viewModel.checkState.observe(viewLifecycleOwner, CheckboxStateObserver(this@DraroTorAppSettingScreen))
            viewModel.appSettings.observe(viewLifecycleOwner, ConfirmDialogObserver(this@DraroTorAppSettingScreen))
            viewModel.lockState.observe(viewLifecycleOwner, AllAppsDialogObserver(this@DraroTorAppSettingScreen))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewCache.clear()
    }


    /**
     * Only stores the tapped row in appSettings; what follows is up to the observer registered on
     * that value in onCreateView.
     */
    override fun onItemClicked(item: NotificationLockAppItemView) {
        viewModel.appSettings.value = item
    }

    fun clearViewCache() {
        viewCache.clear()
    }

}
