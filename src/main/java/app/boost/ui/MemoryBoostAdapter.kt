/*
 * Lists AddIgnoreBatterySaverModel items as rows with the app name, a Glide-loaded icon and a
 * check box image that mirrors isCheck. A tap anywhere on a row is passed to a
 * MemoryBoostItemListener. The adapter never changes isCheck itself, so a row only changes after a
 * new list or a notify call. A full bind sets all three views. The payload overload lets a change
 * that carries payload 0 redraw only the check box, without loading the icon again.
 */
package app.boost.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.evronia.model.AddIgnoreBatterySaverModel
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import app.databinding2.BaseTwoIconTextBinding as MemoryBoostAppItemBinding
import app.diff.MixedDiffCallback
import ads.toPackageProto

@Suppress("UNCHECKED_CAST")
class MemoryBoostAdapter(
    val listener: MemoryBoostItemListener,
) : ListAdapter<AddIgnoreBatterySaverModel, RecyclerView.ViewHolder>(
    MixedDiffCallback<AddIgnoreBatterySaverModel>(2),
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MemoryBoostAppItemBinding>(
            LayoutInflater.from(parent.context), R.layout.memory_boost_app_item, parent, false
        )
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppViewHolder
        val item = getItem(position)

        holder.binding.titleText.text = item.appEntity.name
        Glide.with(holder.itemView.context)
            .load(item.appEntity.pkgName.toPackageProto())
            .into(holder.binding.secondIconView)

        // A checked model gets checkbox_checked_icon and any other gets checkbox_unchecked_icon.
        // The payload path repeats the same choice.
        if (item.isCheck) {
            holder.binding.iconView.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.iconView.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
    }

    /**
     * Only the first payload is looked at, so a batch whose first entry is 0 redraws only the
     * check box, even if later entries differ.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {

        (holder as AppViewHolder)

        // Payload 0 refreshes only the check box.
        if (payloads.firstOrNull() == 0) {
            val item = getItem(position)
            if (item.isCheck) {
                holder.binding.iconView.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                holder.binding.iconView.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
        } else {
            // An empty payload list means a full rebind. Any first payload other than 0 also comes
            // here, and the base class then calls the two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class AppViewHolder(val binding: MemoryBoostAppItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The listener is on the root view, so the whole row is the touch target.
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = adapterPosition
            // NO_POSITION (-1) appears while the row is detached or changing, and getItem would
            // fail with it.
            if (position != -1) {
                val model = getItem(position)
                listener.onAppSelected(model)
            }
        }
    }
}
