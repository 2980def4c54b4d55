package app.scan.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.apklist.ApkDiffCallback
import app.databinding2.PermissionItemBinding
import app.diff.InflaterUtil
import app.risk.PermissionData
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Binds PermissionData rows, each showing a title, a subtitle and a circle-cropped icon. Incoming
 * lists are copied before diffing.
 */
class PermissionAdapter : ListAdapter<PermissionData, RecyclerView.ViewHolder>(ApkDiffCallback(5)) {

    inner class PermissionViewHolder(val binding: PermissionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps its own options, and every icon load applies them.
         */
        var requestOptions = RequestOptions().optionalCircleCrop()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = InflaterUtil.getInflater(parent, "parent")
        val itemBinding = PermissionItemBinding.inflate(inflater, parent, false)
        return PermissionViewHolder(itemBinding)
    }

    /**
     * RecyclerView calls the payload overload, which is overridden below, so all binding happens
     * there and this body is never reached.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun submitList(list: List<PermissionData>?) {
        // ListAdapter ignores a resubmitted list instance that equals the current one. Copying
        // lets a mutated list still get diffed.
        super.submitList(if (list != null) ArrayList(list) else null)
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as PermissionViewHolder).let { viewHolder ->
            val payload = payloads.firstOrNull() as? PermissionData
            // A PermissionData payload from a partial update wins over the item stored at this
            // position.
            val item = payload ?: getItem(position)
            item?.let {
                val context = viewHolder.binding.titleTxt.context
                viewHolder.binding.titleTxt.text = context.resources.getString(item.titleTextId)
                viewHolder.binding.subtitleTxt.text = context.resources.getString(item.messageTextId)

                // With the application context, the load is not bound to the hosting screen's
                // lifecycle.
                Glide.with(viewHolder.itemView.context.applicationContext)
                    .k()
                    .R(R.drawable.bigfile_audio_file_icon)
                    .apply(viewHolder.requestOptions)
                    .i(R.drawable.ic_launcher_background)
                    .into(viewHolder.binding.iconImage)
            }
        }
    }
}
