/*
 * Drives the settings list: rows are diffed with SettingDiffCallback, getItemViewType picks one of
 * three layouts, onCreateViewHolder inflates the matching data-binding holder, and the bind
 * methods fill it. Each holder keeps a reference to this adapter, which the full bind uses to find
 * its row. When only a switch changes, the payload path updates just that switch. handleAction
 * turns a tapped row's id into a dialog, a navigation step or a browser intent through the hosting
 * fragment.
 */
package settings

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.features.SettingItemType
import app.features.SettingScreenViewModel
import app.features.SettingViewItem
import app.home.SettingsFragment
import app.navigation.BatterySaverIgnoreNavigator
import app.navigation.DefaultDirectionsNavigator
import app.navigation.DefaultDirectionsNavigatorB
import app.navigation.PelnoNexIgnoreNavigator
import app.navigation.NavigateWithDefaultOptions
import app.notifications.dialog.NotificationSettingsDialog
import app.ui.listeners.ClickDispatcher
import com.antivirusmaster.oneboostcleaner.R

class SettingsAdapter(
    val viewModel:SettingScreenViewModel,
    private val fragment: SettingsFragment
) : ListAdapter<SettingViewItem, RecyclerView.ViewHolder>(SettingDiffCallback) {

    /**
     * ListDiffCallback's settings case (type 4): rows match by id, and a changed switch alone is
     * sent as payload 1.
     */
    object SettingDiffCallback : DiffUtil.ItemCallback<SettingViewItem>() {
        /**
         * Ids identify a row, so a row whose text or state changes is animated as an update rather
         * than as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: SettingViewItem, newItem: SettingViewItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SettingViewItem, newItem: SettingViewItem) = oldItem == newItem
        /**
         * Example: same id with isEnable going from false to true gives payload 1; when isEnable
         * is unchanged the default payload is null and the row is fully rebound.
         */
        override fun getChangePayload(oldItem: SettingViewItem, newItem: SettingViewItem): Any? =
            if (oldItem.isEnable != newItem.isEnable) 1 else super.getChangePayload(oldItem, newItem)
    }

    /**
     * Ids without a branch do nothing. Every branch except the privacy link goes through
     * fragment.debounce, either as a lambda or as a navigator object.
     */
    fun handleAction(item: SettingViewItem) {
        when (item.id) {
            SettingItemType.NOTIFICATION_SETTINGS -> fragment.debounce {
                NotificationSettingsDialog().show(
                    fragment.childFragmentManager,
                    "NotificationSettingsDialog"
                )
            }
            SettingItemType.BATTERY_SAVER_IGNORE_LIST -> fragment.debounce(BatterySaverIgnoreNavigator(fragment))
            SettingItemType.BOOST_IGNORE_LIST -> fragment.debounce(PelnoNexIgnoreNavigator(fragment))
            SettingItemType.CLEAN_IGNORE_LIST -> fragment.debounce(DefaultDirectionsNavigator(fragment))
            // context is null while the fragment is detached, and the tap is then dropped.
            SettingItemType.ANTIVIRUS_PRIVACY -> fragment.context?.let {
                // startActivity throws when no installed app can handle the VIEW intent; the catch
                // keeps the screen from crashing and only prints the trace.
                try {
                    it.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/privacy_policy.html"))
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            SettingItemType.ANTIVIRUS_IGNORE_LIST -> fragment.debounce(DefaultDirectionsNavigatorB(fragment))
            SettingItemType.ANTIVIRUS_WHITE_LIST -> fragment.debounce(NavigateWithDefaultOptions(fragment))
            else -> {
            }
        }
    }

    // 0: header, 1: item without description, 2: item with description
    override fun getItemViewType(position: Int): Int {
        // isHeader is checked first, so a header is type 0 whatever its description; a non-header
        // with description "" gives 1, one with text gives 2.
        return when {
            getItem(position).isHeader -> 0
            getItem(position).description.isEmpty() -> 1
            else -> 2
        }
    }

    /**
     * Full bind, also reached from the payload overload when no payload is given. Each branch
     * reads its row through the holder's adapter at the holder's adapter position, not through the
     * position argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SettingItemViewHolder -> {
                val itemCurrent = holder.adapter.currentList[holder.adapterPosition]
                holder.binding.titleText.text = itemCurrent.title
                holder.binding.descriptionText.text = itemCurrent.description
                holder.binding.switchView.isChecked = itemCurrent.isEnable
                // INVISIBLE rather than GONE keeps the switch's space in the layout.
                if (itemCurrent.isSwitchable) {
                    holder.binding.switchView.visibility = View.VISIBLE
                } else {
                    holder.binding.switchView.visibility = View.INVISIBLE
                }
                // Both cases must be set because holders are recycled: a holder once used for the
                // last row would otherwise keep a hidden divider.
                if (itemCurrent.isLastItem) {
                    holder.binding.dividerView.visibility = View.INVISIBLE
                } else {
                    holder.binding.dividerView.visibility = View.VISIBLE
                }

                // A new listener replaces the previous row's listener on every bind.
                holder.binding.contentLayout.setOnClickListener(ClickDispatcher(holder))
            }
            is SettingNoneDesViewHolder -> {
                val itemCurrent = holder.adapter.currentList[holder.adapterPosition]
                holder.binding.labelText.text = itemCurrent.title
                holder.binding.toggleSwitch.isChecked = itemCurrent.isEnable
                if (itemCurrent.isSwitchable) {
                    holder.binding.toggleSwitch.visibility = View.VISIBLE
                } else {
                    holder.binding.toggleSwitch.visibility = View.INVISIBLE
                }
                if (itemCurrent.isLastItem) {
                    holder.binding.divider.visibility = View.INVISIBLE
                } else {
                    holder.binding.divider.visibility = View.VISIBLE
                }
                holder.binding.rowLayout.setOnClickListener(ClickDispatcher(holder))
            }
            is SettingHeaderViewHolder -> {
                // Headers only show a title and get no click listener.
                val itemCurrent = holder.adapter.currentList[holder.adapterPosition]
                holder.binding.titleText.text = itemCurrent.title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the layout without a description and 0 the header; any other value, in
        // practice 2, falls through to the full item layout.
        if (viewType == 1) {
            return SettingNoneDesViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.setting_none_des_item,
                    parent,
                    false
                ),
                this
            )
        }
        if (viewType == 0) {
            return SettingHeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.setting_header_item,
                    parent,
                    false
                ),
                this
            )
        }
        return SettingItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.setting_item,
                parent,
                false
            ),
            this
        )
    }

    /**
     * Only the first payload is read. Payload 1 updates just the switch from getItem(position),
     * any other payload value leaves the row untouched, and an empty list goes to super, which
     * runs the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

        val m = payloads.firstOrNull()

        if (m != null) {
            when (m) {

                1 -> { // update switch state
                    when (holder) {
                        is SettingItemViewHolder -> {
                            holder.binding.switchView.isChecked = getItem(position).isEnable
                        }
                        is SettingNoneDesViewHolder -> {
                            holder.binding.toggleSwitch.isChecked = getItem(position).isEnable
                        }
                    }

                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
