/*
 * Displays IntruderItem images in a RecyclerView, loading each one from its file path with Glide
 * and centre-cropping it. Items are typed as Any, but every callback casts them to IntruderItem,
 * so any other element throws ClassCastException. Rows are matched by image file path and redrawn
 * when the old and new items are unequal.
 */
package app.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.antivirusmaster.oneboostcleaner.R
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.model.IntruderItem
import java.io.File

class IntruderAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as IntruderItem).imageFile.filePath == (newItem as IntruderItem).imageFile.filePath

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem as IntruderItem == newItem as IntruderItem
}) {

    inner class IntruderViewHolder(val binding: IconBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder with an optional centre crop, then reused on every bind.
         */
        val requestOptions: RequestOptions
        init {
            val r = RequestOptions().optionalCenterCrop()
            requestOptions = r
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as IntruderViewHolder
        val item = getItem(position) as IntruderItem
        Glide.with(viewHolder.itemView.context).load(File(item.imageFile.filePath))
                .apply(viewHolder.requestOptions)
                .into(viewHolder.binding.iconView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntruderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_detail_intruder_layout, parent, false))
    }

    override fun submitList(list: List<Any>?) {
        // A fresh copy is submitted because the list differ skips a list instance it already
        // holds, so a mutated and resubmitted list still gets diffed; null becomes an empty list.
        super.submitList(ArrayList(list ?: emptyList()))
    }
}
