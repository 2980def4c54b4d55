/*
 * Shows a list of apps as rows that each carry the app's name in titleText and an icon that Glide
 * loads, from the package name passed through toPackageProto, into closeImage. Tapping a row's
 * iconImage hands that row's current item to the IgnoreBoostListener given to the constructor.
 * ListAdapter diffs each submitted list on a background thread with JunkItemDiffCallback(1), cast
 * to this item type.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.toPackageProto
import app.boost.model.AddIgnoreBoostModel as IgnoreBoostItemModel
import app.databinding2.DialogBinding
import app.junk.ui.JunkItemDiffCallback
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide

class IgnoreBoostAdapter(val listener: IgnoreBoostListener) :
    ListAdapter<IgnoreBoostItemModel, RecyclerView.ViewHolder>(JunkItemDiffCallback(1) as DiffUtil.ItemCallback<IgnoreBoostItemModel>) {

    /**
     * Inner class, so onClick can read the adapter's current list through getItem.
     */
    inner class IgnoreBoostViewHolder(val binding: DialogBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.iconImage.setOnClickListener(this@IgnoreBoostViewHolder)
        }

        override fun onClick(view: View?) {
            if (view == binding.iconImage) {
                // adapterPosition is NO_POSITION while the holder is being removed or the list has
                // not been laid out yet, and getItem would then throw.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val item: IgnoreBoostItemModel = getItem(adapterPosition)
                    listener.onIgnoreItemClicked(item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as IgnoreBoostViewHolder
        val item: IgnoreBoostItemModel = getItem(position)
        vh.binding.titleText.text = item.appEntity.name
        Glide.with(vh.itemView.context)
            .load(item.appEntity.pkgName.toPackageProto())
            .into(vh.binding.closeImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<DialogBinding>(
            LayoutInflater.from(parent.context),
            R.layout.ignore_boost_item_layout,
            parent,
            false
        )
        return IgnoreBoostViewHolder(binding)
    }
}
