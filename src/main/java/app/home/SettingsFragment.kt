/*
 * Builds the settings screen as a RecyclerView of sectioned rows fed by SettingScreenViewModel.
 * onCreateView inflates the layout and creates the adapter. It observes the view model's items and
 * permission-request state, fills the row list once, and sets up an ad trigger button. A
 * notification-permission callback is tied to the fragment's lifecycle from construction. The
 * binding lives from onCreateView until onDestroyView.
 */
package app.home

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.base.BaseActivity
import app.base.BaseFragment
import app.databinding2.FileListBinding2
import app.features.SettingItemType
import app.features.SettingScreenViewModel
import app.features.SettingViewItem
import app.permission.NotificationPermissionRequest
import ads.interstitial.DialogOpenClickListener
import com.antivirusmaster.oneboostcleaner.R
import settings.SettingsAdapter

class SettingsFragment : BaseFragment() {

    companion object {
        const val defaultId = 0
    }

    /**
     * Scoped to this fragment, so the view model and its item list survive view recreation and
     * configuration changes.
     */
    private val viewModel: SettingScreenViewModel by viewModels()

    //事件监听类
    @JvmField
    internal val permissionCallback: NotificationPermissionRequest = object : NotificationPermissionRequest {
        // Returns null while the fragment is detached. The cast throws if the host activity is not
        // a BaseActivity.
        override val baseActivity: BaseActivity?
            get() = if (activity != null) activity as BaseActivity else null

        // This is the fragment's own lifecycle, not the view lifecycle, so it spans the whole
        // fragment.
        override val lifecycle: Lifecycle
            get() = this@SettingsFragment.lifecycle
    }

    /**
     * Property initializers run in declaration order. This block therefore sees permissionCallback
     * already set; it would not if the block were moved above that property.
     */
    init {
        permissionCallback.observeLifecycle()
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var settingItemsAdapter: SettingsAdapter

    //xml文件的数据绑定类
    private var binding: FileListBinding2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created before anything below touches binding!!, which would throw on
        // null.
        binding = DataBindingUtil
            .inflate(inflater, R.layout.main_setting_screen, container, false)
        //初始化Adapter
        settingItemsAdapter = SettingsAdapter(viewModel, this@SettingsFragment)
        // Observing with viewLifecycleOwner ends the subscription at onDestroyView, so a recreated
        // view does not add duplicate observers.
        viewModel.items.observe(viewLifecycleOwner) {
            settingItemsAdapter.submitList(it)
        }
        // Only a true value opens the notification guide, and afterwards false is written to
        // viewModel.permissionRequest.
        viewModel.permissionRequestState.observe(viewLifecycleOwner) {
            if (it) {
                NotificationPermissionRequest.showNotificationGuide(permissionCallback)
                viewModel.permissionRequest.value = false
            }
        }

        binding!!.recyclerView.setHasFixedSize(true)
        // The adapter is attached before setupItems writes the list, so the observer above has an
        // adapter to submit to.
        binding!!.recyclerView.adapter = settingItemsAdapter
        setupItems(requireContext())

        // The ad button is set up on every view creation, because its visibility depends on the
        // loader state at that moment.
        setupTriggerAdButton(binding!!.emptyContainer)
        return binding!!.root
    }

    // Fills the settings list once, when it holds no items yet
    private fun setupItems(context: Context) {
        // The list is built only when it is null or empty. After a rotation, the retained view
        // model still holds the rows, so this block is skipped.
        val value = viewModel.itemsLiveData.value
        if (value == null || value.size <= 0) {
            System.currentTimeMillis()
            val list = ArrayList<SettingViewItem>()
            val resources = context.resources
            // Rows form six sections, each opened by an isHeader row: notification, clean, boost,
            // battery saver, CPU cooler and antivirus, for twenty rows in total.
            list.add(
                SettingViewItem(
                    SettingItemType.NOTIFICATION_HEADER,
                    resources.getString(R.string.main_notification),
                    isHeader = true
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.NOTIFICATION_TOGGLE,
                    resources.getString(R.string.setting_more_notification_toggle),
                    isSwitchable = true,
                    isEnable = viewModel.settings.isAutoScanEnabled
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.CLEAN_NOTIFICATIONS,
                    resources.getString(R.string.setting_more_clean_notifications),
                    resources.getString(R.string.setting_more_may_contain_ads),
                    isSwitchable = true,
                    isEnable = viewModel.settings.isFirstLaunch
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.NOTIFICATION_SETTINGS,
                    resources.getString(R.string.setting_more_notification_settings),
                    isLastItem = true
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.CLEAN_HEADER,
                    resources.getString(R.string.setting_more_clean),
                    isHeader = true
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.CLEAN_IGNORE_LIST,
                    resources.getString(R.string.setting_more_ignore_list)
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.CLEAN_RESIDUAL_JUNK_REMOVAL,
                    resources.getString(R.string.setting_more_residual_junk_removal),
                    resources.getString(R.string.setting_more_get_a_reminder_to_remove),
                    isSwitchable = true,
                    isLastItem = true,
                    isEnable = viewModel.settings.isNotificationEnabled
                )
            )
            // Boost, battery saver and CPU cooler: each switch shows the field its toggle writes
            // (SettingScreenViewModel.toggleSetting).
            list.add(SettingViewItem(SettingItemType.BOOST_HEADER, resources.getString(R.string.setting_more_memory_boost), isHeader = true))
            // Boost, battery saver and antivirus each get an ignore list row. The CPU cooler
            // section has only its switch.
            list.add(SettingViewItem(SettingItemType.BOOST_IGNORE_LIST, resources.getString(R.string.setting_more_ignore_list)))
            list.add(
                SettingViewItem(
                    SettingItemType.BOOST_SKIP_ALL_PERMISSION,
                    resources.getString(R.string.setting_more_skip_all_permission),
                    isSwitchable = true,
                    isLastItem = true,
                    isEnable = viewModel.settings.isDarkModeEnabled
                )
            )
            list.add(SettingViewItem(SettingItemType.BATTERY_SAVER_HEADER, resources.getString(R.string.battery_saver_title), isHeader = true))
            list.add(SettingViewItem(SettingItemType.BATTERY_SAVER_IGNORE_LIST, resources.getString(R.string.setting_more_ignore_list)))
            list.add(
                SettingViewItem(
                    SettingItemType.BATTERY_SAVER_SKIP_ALL_PERMISSION,
                    resources.getString(R.string.setting_more_skip_all_permission),
                    isSwitchable = true,
                    isLastItem = true,
                    isEnable = viewModel.settings.isLowStorageAlert
                )
            )
            list.add(SettingViewItem(SettingItemType.CPU_COOLER_HEADER, resources.getString(R.string.cpu_cooler_title), isHeader = true))
            list.add(
                SettingViewItem(
                    SettingItemType.CPU_COOLER_SKIP_ALL_PERMISSION,
                    resources.getString(R.string.setting_more_skip_all_permission),
                    isSwitchable = true,
                    isLastItem = true,
                    isEnable = viewModel.settings.isRatingShown
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.ANTIVIRUS_HEADER,
                    resources.getString(R.string.setting_more_antivirus),
                    isHeader = true
                )
            )
            // Unlike the other switches in this file, this one is not a section's last row. Three
            // more antivirus rows follow it.
            list.add(
                SettingViewItem(
                    SettingItemType.ANTIVIRUS_REAL_TIME_PROTECTION,
                    resources.getString(R.string.setting_more_real_time_protection),
                    isSwitchable = true,
                    isEnable = viewModel.settings.isBatterySaver
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.ANTIVIRUS_IGNORE_LIST,
                    resources.getString(R.string.setting_more_ignore_list)
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.ANTIVIRUS_WHITE_LIST,
                    resources.getString(R.string.setting_more_white_list)
                )
            )
            list.add(
                SettingViewItem(
                    SettingItemType.ANTIVIRUS_PRIVACY,
                    resources.getString(R.string.privacy_policy),
                    isLastItem = true
                )
            )
            // Setting value directly requires the main thread, which onCreateView runs on.
            viewModel.itemsLiveData.value = list
        }
    }

    // Shows the trigger button with its animated icon only while an ad is pending
    private fun setupTriggerAdButton(view: View) {
        // A non-null loader means an ad is ready to open. Otherwise the button is removed with
        // GONE, so it takes no layout space.
        if (DialogOpenClickListener.loader != null) {
            view.visibility = View.VISIBLE
            val icon = view.findViewById<View>(R.id.trigger_ad_icon)
            // The icon animates only if it exists and its background is an AnimationDrawable.
            // Otherwise the as? cast yields null and nothing starts.
            if (icon != null) {
                (icon.background as? AnimationDrawable)?.start()
            }
            // The shared DialogOpenClickListener object handles the click.
            view.setOnClickListener(DialogOpenClickListener)
        } else {
            view.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy. After this, binding!! in this class
        // would throw until the next onCreateView.
        binding = null
    }
}
