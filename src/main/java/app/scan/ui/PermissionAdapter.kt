/*
 * Lists PermissionData rows, each with a title and message looked up from its string resource ids
 * and a circle-cropped icon loaded with Glide. Only the payload-aware onBindViewHolder does the
 * binding. A PermissionData passed as the first payload replaces the stored item. submitList
 * copies incoming lists before they are diffed with ApkDiffCallback.
 */
package app.scan.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.apklist.ApkDiffCallback
import app.databinding2.PermissionItemBinding
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.risk.PermissionData
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PermissionAdapter : ListAdapter<PermissionData, RecyclerView.ViewHolder>(ApkDiffCallback(5) as DiffUtil.ItemCallback<PermissionData>) {

    inner class PermissionViewHolder(val binding: PermissionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Built once per holder and reused on every bind. The optional variant applies the crop
         * only where Glide has a transformation for the loaded resource type.
         */
        var requestOptions = RequestOptions().optionalCircleCrop()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding: PermissionItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_virus_scanner_permission, parent, false)
        return PermissionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun submitList(list: List<PermissionData>?) {
        super.submitList(if (list != null) ArrayList(list) else null)
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as PermissionViewHolder).let { viewHolder ->
            val payload = payloads.firstOrNull() as? PermissionData
            // Example: a partial update notified with a PermissionData payload binds that object.
            // With no payload, or a payload of another type, getItem(position) is used.
            val item = payload ?: getItem(position)
            item?.let {
                val context = viewHolder.binding.titleTxt.context
                viewHolder.binding.titleTxt.text = context.resources.getString(item.titleTextId)
                viewHolder.binding.subtitleTxt.text = context.resources.getString(item.messageTextId)

                // The application context ties the request to the app's lifecycle rather than an
                // Activity's. The same drawable is loaded for every row.
                Glide.with(viewHolder.itemView.context.applicationContext)
                    .load(R.drawable.bigfile_audio_file_icon)
                    .apply(viewHolder.requestOptions)
                    .placeholder(R.drawable.ic_launcher_background)
                    .into(viewHolder.binding.iconImage)
            }
        }
    }
}
