/*
 * Shows a list of AppToggleEvent items, where each row holds the app name and an image that Glide
 * loads from a value derived from the package name. A tap on the row's icon image is reported to
 * an IgnoreBoostItemListener. ListAdapter compares each submitted list with MixedDiffCallback(2).
 * onCreateViewHolder inflates the data-binding row and onBindViewHolder fills it. IgnoreViewHolder
 * finds the tapped item by adapter position at click time.
 */
package app.boost.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.evronia.model.AppToggleEvent
import com.bumptech.glide.Glide
import app.databinding2.DialogBinding as IgnoreBoostItemLayoutBinding
import app.diff.MixedDiffCallback
import ads.toPackageProto
import com.antivirusmaster.oneboostcleaner.R

@Suppress("UNCHECKED_CAST")
class IgnoreBoostAdapter(val listener: IgnoreBoostItemListener) :
    ListAdapter<AppToggleEvent, RecyclerView.ViewHolder>(
        MixedDiffCallback<AppToggleEvent>(2),
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<IgnoreBoostItemLayoutBinding>(
            LayoutInflater.from(parent.context), R.layout.ignore_boost_item_layout, parent, false
        )
        return IgnoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns IgnoreViewHolder, whatever
        // the viewType.
        holder as IgnoreViewHolder
        val item = getItem(position)

        holder.binding.titleText.text = item.appEntity.name

        // The value that toPackageProto builds from the package name goes into closeImage. The
        // click listener sits on iconImage, a different view.
        Glide.with(holder.itemView.context)
            .load(item.appEntity.pkgName.toPackageProto())
            .into(holder.binding.closeImage)
    }


    inner class IgnoreViewHolder(val binding: IgnoreBoostItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.iconImage.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // -1 is RecyclerView.NO_POSITION, reported while a row is being removed or a layout is
            // pending. Calling getItem then would fail, so such taps are dropped.
            if (v == binding.iconImage && adapterPosition != -1) {
                val position = adapterPosition
                // The item is read from the current list on each click rather than kept from bind
                // time, so the listener gets what the row shows now.
                val item = getItem(position)
                listener.onIgnoreItemSelected(item)
            }
        }
    }
}
