/*
 * Lists Wi-Fi issues, with each row showing the issue's task name as the title and its message as
 * the subtitle. Rows are inflated from wifi_problem_item and wrapped in IconItemViewHolder, which
 * onBindViewHolder casts back to in order to read the binding.
 */
package wifi.problem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding2.HeaderBinding2 as WifiProblemItemBinding
import com.antivirusmaster.oneboostcleaner.R
import app.scan.item.WifiIssue
import app.viewholder.IconItemViewHolder

class WifiProblemAdapter : ListAdapter<WifiIssue, RecyclerView.ViewHolder>(WifiProblemDiffCallback()) {

    class WifiProblemDiffCallback : DiffUtil.ItemCallback<WifiIssue>() {
        override fun areItemsTheSame(
            oldItem: WifiIssue,
            newItem: WifiIssue
        ): Boolean {
            // Rows are matched by taskName, so two issues that share a name count as one row
            // across updates, and a new message for that name is shown as a content change.
            return oldItem.taskName == newItem.taskName
        }

        override fun areContentsTheSame(oldItem: WifiIssue, newItem: WifiIssue): Boolean {
            // Relies on WifiIssue's equals, and the row is not rebound when equals reports no
            // difference.
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewHolder = holder as IconItemViewHolder
        viewHolder.binding.titleText.text = item.taskName
        viewHolder.binding.subtitleText.text = item.message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<WifiProblemItemBinding>(inflater, R.layout.wifi_problem_item, parent, false)
        return IconItemViewHolder(binding)
    }

}
