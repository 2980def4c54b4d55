/*
 * Renders Wi-Fi scanning tasks as rows that show the task name and, depending on the item's
 * scanning state, either a loading view or a status icon. WifiScanningDiffCallback lets a list
 * submitted with updated states rebind only the rows that changed. Rows are inflated from
 * item_wifi_scanning_task and wrapped in RowViewHolder, which onBindViewHolder casts back to in
 * order to reach the binding.
 */
package wifi.problem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding2.LoadingStateBinding as ItemWifiScanningTaskBinding
import app.scan.item.ScanningViewItem
import app.viewholder.RowViewHolder
import com.antivirusmaster.oneboostcleaner.R

class WifiScanningAdapter : ListAdapter<ScanningViewItem, RecyclerView.ViewHolder>(WifiScanningDiffCallback()) {
    class WifiScanningDiffCallback : DiffUtil.ItemCallback<ScanningViewItem>() {
        override fun areItemsTheSame(oldItem: ScanningViewItem, newItem: ScanningViewItem): Boolean {
            // Identity is scanningItem.index, so a state change for the same id updates that row in
            // place rather than replacing it.
            return oldItem.scanningItem.index == newItem.scanningItem.index
        }

        /**
         * Contents are compared with equals, so a state change rebinds the row. For example, the
         * item with index 3 moving from ordinal 1 to ordinal 2 stays the same row, but its loading
         * view is swapped for the ok icon.
         */
        override fun areContentsTheSame(oldItem: ScanningViewItem, newItem: ScanningViewItem): Boolean {
            return oldItem == newItem
        }
    }
    /**
     * Every branch sets both the loadingView and the icon visibility because holders are recycled.
     * A branch that left one of them untouched would carry over the previous row's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewHolder = holder as RowViewHolder
        viewHolder.binding.messageText.text = item.taskName
        val x = (item.scanningItem.state)
        // Branches on the enum's ordinal, so reordering the state constants changes which branch
        // runs. Ordinal 0, or anything above 3, hides both the spinner and the icon.
        when (x.ordinal) {
            1 -> {
                viewHolder.binding.loadingView.visibility = View.VISIBLE
                viewHolder.binding.icon.visibility = View.INVISIBLE
            }
            2 -> {
                viewHolder.binding.loadingView.visibility = View.INVISIBLE
                viewHolder.binding.icon.visibility = View.VISIBLE
                viewHolder.binding.icon.setImageResource(R.drawable.wifi_scanning_state_ok)
            }
            3 -> {
                viewHolder.binding.loadingView.visibility = View.INVISIBLE
                viewHolder.binding.icon.visibility = View.VISIBLE
                viewHolder.binding.icon.setImageResource(R.drawable.wifi_scanning_state_problem)
            }
            else -> {
                viewHolder.binding.loadingView.visibility = View.INVISIBLE
                viewHolder.binding.icon.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemWifiScanningTaskBinding>(inflater, R.layout.item_wifi_scanning_task, parent, false)
        return RowViewHolder(binding)
    }

}
