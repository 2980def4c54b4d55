/*
 * Shows one duplicate group's photos as square cells of itemSize pixels with 8dp padding. A full
 * bind loads the image through Glide with center crop and 8dp rounded corners, and sets the
 * checkbox from the item's selected flag. It shows the mask only on the first cell and attaches a
 * DuplicateItemClickListener of type 0 to the checkbox and one of type 1 to the photo. A bind
 * whose last payload is 1 redraws only the checkbox and mask and leaves the loaded image alone.
 * The listeners reach the group row through parentHolder.
 */
package app.duplicate.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.apklist.ApkDiffCallback
import app.privelio.viewmodel.PriveLioMainViewModel
import app.model.PriveLio
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class DuplicateItemAdapter(
    val viewModel: PriveLioMainViewModel,
    private var context: Context,
    val parentHolder: DuplicateGroupAdapter.PhotoGroupViewHolder,
    val itemSize: Float,
) : ListAdapter<PriveLio, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (ApkDiffCallback(2) as DiffUtil.ItemCallback<PriveLio>)
) {

    /**
     * 8dp converted to pixels; for example, 480 dpi gives 480 / 160 * 8 = 24 px of corner radius.
     */
    private val requestOptions = RequestOptions()
        .transform(
            CenterCrop(),
            RoundedCorners(
                (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 8f).toInt()
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = getItem(position)
        val mediaItem = item.priveLioItem
        // Loading through the application context ties the request to the app's lifecycle rather
        // than to the hosting screen's lifecycle.
        Glide.with(context.applicationContext)
            .load(mediaItem.mediaFile.path)
            .apply(requestOptions)
            .placeholder(R.mipmap.ic_launcher)
            .into(holder.photoView)

        if (item.selected) {
            holder.checkIcon.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.checkIcon.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        // Only the cell at position 0 of the group shows the mask. Every other cell hides it but
        // keeps its layout space.
        if (holder.adapterPosition == 0) {
            holder.maskView.visibility = View.VISIBLE
        } else {
            holder.maskView.visibility = View.INVISIBLE
        }

        // New listeners are created on every bind, and they read positions from the holders at
        // click time, not from this bind.
        holder.checkIcon.setOnClickListener(
            DuplicateItemClickListener(this, holder, 0)
        )
        holder.photoView.setOnClickListener(
            DuplicateItemClickListener(this, holder, 1)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.duplicate_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as ItemViewHolder
        // Applies the same checkbox and mask rules as the full bind, without restarting the Glide
        // load.
        if (payloads.lastOrNull() == 1) {
            if (getItem(position).selected) {
                holder.checkIcon.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                holder.checkIcon.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
            if (position == 0) {
                holder.maskView.visibility = View.VISIBLE
            } else {
                holder.maskView.visibility = View.INVISIBLE
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView = itemView.findViewById<ImageView>(R.id.duplicate_item_image_img)
        val checkIcon = itemView.findViewById<ImageView>(R.id.duplicate_item_check_icon)
        val maskView = itemView.findViewById<ImageView>(R.id.best_photo_masker)

        init {
            // The inflated layout params come from the parent RecyclerView, so they already exist
            // here and the cell can be forced square.
            itemView.layoutParams.width = itemSize.toInt()
            itemView.layoutParams.height = itemSize.toInt()
            // Uses the same 8dp-to-pixel conversion as the corner radius.
            val paddingSize =
                (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 8f).toInt()
            itemView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        }
    }
}
