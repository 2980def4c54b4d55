/*
 * Shows the app lock list: one header row with a select-all check box and one row per app, with
 * native ad slots mixed in by the ListAdAdapter base. A full bind sets text, colors and icons from
 * the item. A payload bind changes only the check tint or the header box, then refreshes the
 * holder's item. Each holder keeps the item it last showed, and its click handler passes that
 * item, or a select-all request, to the SelectionListener given at construction.
 */
package com.example.antivirus.applock.clean.functions.applock.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ad.video.AdError2
import ads.interstitial.AdsUtils
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.example.antivirus.applock.clean.MyApplication
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.databinding2.BaseFourViewBinding
import app.databinding2.BaseImageTextLayoutBinding
import app.diff.MixedDiffCallback
import app.diff.SelectionListener
import ads.views.NativeAdViews
import ads.Slot
import app.viewitem.AppLockViewItem

class AppLockManagerAdapter(private val listener: SelectionListener):
    ListAdAdapter<AppLockViewItem, RecyclerView.ViewHolder>(
    MixedDiffCallback(0)
){

    /**
     * View type of the header row. App rows use 0, and createItemViewHolder treats any type other
     * than 0 as a header.
     */
    private val headerViewType = 1

    override fun createHelper(): AdError2 {
        return AdError2(
            "YOUR_AD_UNIT_ID"
        )
    }

    override fun convertToAdItems(list: List<AppLockViewItem>): List<Slot> {
        val context = MyApplication.getAppContext()
        // Slot count: rows of 56dp that fit on the screen, plus two
        val itemHeight = AdsUtils.dpToPx(context, 56f)
        // Example: if dpToPx turns 56 dp into 168 px on a screen 1920 px tall, then 1920 / 168 + 2
        // = 13.43, which toInt() truncates to 13 ad views for the slot.
        val slotCount = context.resources.displayMetrics.heightPixels.toFloat() / itemHeight + 2f
        val slot = Slot(
            R.layout.native_common_holder,
            AdsUtils.configureNativeBuilder(
                NativeAdViews.Builder(
                    context,
                    R.layout.native_applock_item
                )
            ),
            slotCount.toInt()
        )
        slot.index = 2
        return listOf(slot)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is AppLockItemViewHolder) {

            // Assign item to latest instance
            val item = getItem(position)
            // Holders are recycled, so the click handler's item must be replaced on every bind.
            // Otherwise a click would report the row shown before.
            holder.item = item

            holder.binding.subtitleText.setText(item.appLockItem.appEntity.name)

            // Set icon color based on checked or not
            val isChecked = item.checked
            if(isChecked) {
                // Context.getColor exists only from API 23 (M), so older versions fall back to the
                // deprecated Resources.getColor. Checked rows tint the icon blue, and unchecked
                // rows use the hint color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    holder.binding.leftIcon.setColorFilter(holder.itemView.context.getColor(
                        R.color.colorTextBlue
                    ))
                else
                    holder.binding.leftIcon.setColorFilter(holder.itemView.context.resources.getColor(
                        R.color.colorTextBlue
                    ))

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    holder.binding.leftIcon.setColorFilter(holder.itemView.context.getColor(
                        R.color.colorHintText
                    ))
                else
                    holder.binding.leftIcon.setColorFilter(holder.itemView.context.resources.getColor(
                        R.color.colorHintText
                    ))

            }

            // Handle Title Text
            val hasSummary = item.appLockItem.shouldLock
            // Both branches set visibility because a recycled holder may still show the title from
            // a locked row. GONE also removes the title's space.
            if(hasSummary) {
                holder.binding.titleText.visibility = View.VISIBLE
                holder.binding.titleText.text = item.appLockItem.appEntity.description
            } else {
                holder.binding.titleText.visibility = View.GONE
            }

            // Starting a new Glide load into this view cancels the earlier one, so a recycled row
            // does not keep the previous app's icon.
            Glide.with(holder.itemView.context)
                .load("pkgproto:" + item.appLockItem.appEntity.pkgName)
                .into(holder.binding.rightIcon)
        } else if (holder is HeaderViewHolder) {
            val item = getItem(position)
            holder.item = item

            holder.binding.titleText.setText(R.string.applock_setup_screen_txt_all_app)

            // Each handled CheckState sets its own check box drawable on every full bind.
            when(item.checkType) {
                CheckState.SOME -> holder.binding.primaryIcon.setImageResource(R.drawable.checkbox_some_checked_icon)
                CheckState.ALL_CHECK -> holder.binding.primaryIcon.setImageResource(R.drawable.checkbox_checked_icon)
                CheckState.NO_CHECK -> holder.binding.primaryIcon.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
        }
    }

    override fun bindViewHolderWithPayloads(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which RecyclerView asks for when no partial
        // change was posted.
        if(payloads.isEmpty()) {
            bindItemViewHolder(viewHolder, position)
        } else {
            if(viewHolder is AppLockItemViewHolder) {
                // Handle payload for Item Check State Changes
                val lastPayload = payloads.lastOrNull()
                if(lastPayload is Boolean) {
                    val isChecked = lastPayload
                    if(isChecked) {
                        viewHolder.binding.leftIcon.setColorFilter(
                            ContextCompat.getColor(viewHolder.itemView.context, R.color.colorTextBlue))
                    } else {
                        viewHolder.binding.leftIcon.setColorFilter(
                            ContextCompat.getColor(viewHolder.itemView.context, R.color.colorHintText))
                    }
                }

                // The item is refreshed even when the payload was not handled, which keeps clicks
                // tied to the current list entry.
                val item = getItem(position)
                viewHolder.item = item
            }

            if(viewHolder is HeaderViewHolder) {
                // Handle payload for Item Check State Changes
                val lastPayload = payloads.lastOrNull()
                if(lastPayload is CheckState) {
                    val checkState = lastPayload
                    when(checkState) {
                        CheckState.SOME -> viewHolder.binding.primaryIcon.setImageResource(R.drawable.checkbox_some_checked_icon)
                        CheckState.ALL_CHECK -> viewHolder.binding.primaryIcon.setImageResource(R.drawable.checkbox_checked_icon)
                        CheckState.NO_CHECK -> viewHolder.binding.primaryIcon.setImageResource(R.drawable.checkbox_unchecked_icon)
                    }
                }

                val item = getItem(position)
                viewHolder.item = item
            }
        }
    }

    override fun getNonAdViewType(position: Int): Int {
        val item = getItem(position)
        // Example: a list of a header followed by two apps yields types 1, 0, 0.
        if(item.isHeader) {
            return headerViewType
        }
        return 0
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 0) {
            val binding = DataBindingUtil.inflate<BaseFourViewBinding>(LayoutInflater.from(parent.context), R.layout.item_app_lock_layout, parent, false)
            return AppLockItemViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<BaseImageTextLayoutBinding>(LayoutInflater.from(parent.context), R.layout.applock_manager_item_header, parent, false)
            return HeaderViewHolder(binding)
        }
    }

    inner class AppLockItemViewHolder(val binding:BaseFourViewBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var item: AppLockViewItem? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            if(view == binding.root) {
                // A click before the first bind, while item is still null, is ignored.
                item?.let { listener.onItemSelected(it) }
            }
        }
    }

    inner class HeaderViewHolder(val binding:BaseImageTextLayoutBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var item: AppLockViewItem? = null

        init {
            binding.contentLayout.setOnClickListener(this)
            binding.footerLayout.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // The content area toggles all apps through onSelectAll, while the footer reports the
            // header item itself through onItemSelected.
            if(view == binding.contentLayout) {
                listener.onSelectAll()
            } else if(view == binding.footerLayout) {
                item?.let { listener.onItemSelected(it) }
            }
        }
    }
}
