/*
 * Shows intruder photos as a list of cards, plus a header row and native ad slots added by the
 * ListAdAdapter base. Each card holds the app icon, the captured photo, the app name and the
 * capture time. The diff callback decides row identity, the adapter binds only photo rows, and a
 * tap on a card passes its item to the AppSelectionListener.
 */
package com.example.antivirus.applock.clean.functions.applock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ad.video.AdError2
import ads.interstitial.AdsUtils
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.antivirus.applock.clean.MyApplication
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.databinding2.EmptyBaseBinding
import app.databinding2.ImagePairBaseBinding
import app.diff.AppSelectionListener
import ads.views.NativeAdViews
import ads.Slot
import app.viewitem.IntruderViewItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class IntruderMugshotAdapter(private val listener: AppSelectionListener):
    ListAdAdapter<IntruderViewItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<IntruderViewItem>() {
        // Any two headers are the same row; photos are matched by their file.
        override fun areItemsTheSame(oldItem: IntruderViewItem, newItem: IntruderViewItem) =
            (oldItem.isHeader && newItem.isHeader) ||
                oldItem.intruderItem.imageFile.filePath == newItem.intruderItem.imageFile.filePath

        /**
         * Contents are compared with equals, so a change to any compared field of the item rebinds
         * that row.
         */
        override fun areContentsTheSame(oldItem: IntruderViewItem, newItem: IntruderViewItem) = oldItem == newItem
    }
){
    private val headerViewType = 1

    override fun createHelper(): AdError2 {
        return AdError2(
            "YOUR_AD_UNIT_ID"
        )
    }

    override fun convertToAdItems(list: List<IntruderViewItem>): List<Slot> {
        val context = MyApplication.getAppContext()
        // Slot count: rows of 200dp that fit on the screen, plus two
        val itemHeight = AdsUtils.dpToPx(context, 200f)
        // Example: if 200 dp comes to 600 px on a screen 1920 px tall, then 1920 / 600 + 2 = 5.2,
        // which toInt() truncates to 5.
        val slotCount = context.resources.displayMetrics.heightPixels.toFloat() / itemHeight + 2f
        val slot = Slot(
            R.layout.native_applock_intruder_holder,
            AdsUtils.configureNativeBuilder(
                NativeAdViews.Builder(
                    context,
                    R.layout.native_applock_intruder_item
                )
            ),
            slotCount.toInt()
        )
        slot.index = 2
        return listOf(slot)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is IntruderViewHolder) {
            val item = getItem(position)
            val intruderItem = item.intruderItem

            // The circle crop is optional, so an image that cannot take the transform is shown
            // uncropped. If the icon load fails, the launcher background drawable is shown
            // instead.
            Glide.with(holder.itemView.context)
                .load("pkgproto:" + intruderItem.appEntity.pkgName)
                .apply(holder.circleCropOptions)
                .error(R.drawable.ic_launcher_background)
                .into(holder.binding.icon)

            Glide.with(holder.itemView.context)
                .load(File(intruderItem.imageFile.filePath))
                .apply(holder.centerCropOptions)
                .into(holder.binding.image)

            holder.binding.value.text = intruderItem.appEntity.name

            val date = Date(intruderItem.time)
            // The pattern gives a 12-hour time with its AM/PM marker, then day/month/year. With no
            // Locale given, the device default locale sets the marker text. The time value is read
            // as milliseconds since the epoch.
            val format = SimpleDateFormat("hh:mm a dd/MM/yyyy")
            holder.binding.second.text = format.format(date)

            // A new listener is set on each bind so the lambda captures the item now in this row,
            // not the one a recycled holder showed before.
            holder.binding.root.setOnClickListener { listener.onSelectionChanged(item) }
        }
    }

    override fun getNonAdViewType(position: Int): Int {
        val item = getItem(position)
        if(item.isHeader) {
            return headerViewType
        }
        return 0
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 0) {
            val binding = DataBindingUtil.inflate<ImagePairBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_intruder_mugshot, parent, false)
            return IntruderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<EmptyBaseBinding>(LayoutInflater.from(parent.context), R.layout.intruder_list_header_item, parent, false)
            return IntruderHeaderViewHolder(binding)
        }
    }

    inner class IntruderViewHolder(val binding: ImagePairBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Request options are built once per holder and reused on every bind of it.
         */
        val circleCropOptions = RequestOptions().optionalCircleCrop()
        val centerCropOptions = RequestOptions().optionalCenterCrop()
    }

    // The header holder has no bind step, because bindItemViewHolder fills only
    // IntruderViewHolder. The header therefore shows its layout as inflated.
    inner class IntruderHeaderViewHolder(binding: EmptyBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
