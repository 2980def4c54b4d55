package app.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconLabelBinding
import com.antivirusmaster.oneboostcleaner.R

/**
 * Search suggestions as rows; a tap hands the row's text to the listener. The address bar's list
 * (showIcon) marks each row with the search icon, the home page's list shows the text alone.
 */
class SearchResultAdapter(
    private val listener: SearchResultListener,
    private val showIcon: Boolean
) : ListAdapter<String, SearchResultAdapter.SearchResultViewHolder>(DIFF) {

    inner class SearchResultViewHolder(val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding: IconLabelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.private_browser_search_result_item, parent, false
        )
        binding.icon.visibility = if (showIcon) View.VISIBLE else View.GONE
        return SearchResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val text = getItem(position)
        holder.binding.label.text = text
        holder.itemView.setOnClickListener { listener.onSearchResultClick(text) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
