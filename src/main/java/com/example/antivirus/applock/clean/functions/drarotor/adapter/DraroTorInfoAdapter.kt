/*
 * Feeds a RecyclerView list of DraroTorInfoViewItem entries and lets the ListAdAdapter base place
 * native ad slots among them. Header rows show an app with a count, an open/closed arrow and a
 * checkbox, and item rows show a title, content, a time and a checkbox. getNonAdViewType picks 1
 * for headers and 0 for items, and createItemViewHolder maps those numbers back to the two
 * layouts, so both must change together. A full bind fills every field, while a payload bind
 * redraws only the part named by the last payload. Each holder keeps the item it shows and hands
 * its clicks to listener classes together with this adapter.
 */
package com.example.antivirus.applock.clean.functions.drarotor.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ad.video.AdError2
import ads.Slot
import ads.interstitial.AdsUtils
import ads.views.NativeAdViews
import app.apklist.ApkDiffCallback
import app.databinding2.AppCheckListItemBaseBinding
import app.databinding2.DraroTorItemBindingBase
import app.imagecache.FileFormatter
import app.lock.item.DraroTorInfoViewItem
import app.lock.notification.HeaderClickListener
import app.lock.notification.ItemClickListener
import app.lock.notification.NotificationActionListener
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.example.antivirus.applock.clean.MyApplication
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter

class DraroTorInfoAdapter constructor(listener: NotificationActionListener):
    ListAdAdapter<DraroTorInfoViewItem, RecyclerView.ViewHolder>(
        ApkDiffCallback(3) as DiffUtil.ItemCallback<DraroTorInfoViewItem>
    )
{


    /**
     * The view type returned for header rows; item rows use 0, and createItemViewHolder treats any
     * value other than 0 as a header.
     */
    private val ITEM_VIEW_TYPE = 1
    val listener = listener

    override fun getNonAdViewType(position: Int): Int {
        return when{
            getItem(position).isHeader -> ITEM_VIEW_TYPE
            else -> 0
        }
    }

    override fun createHelper(): AdError2 {
        return AdError2(
            "YOUR_AD_UNIT_ID"
        )
    }

    /**
     * Builds one ad slot whose third argument is how many ad views fit on one screen: the screen
     * height divided by the pixel height AdsUtils.dpToPx gives for 56, plus one. With a 2400 px
     * tall screen and 168 px per row, 2400 / 168 = 14.28, plus 1 is 15.28, and toInt truncates
     * that to 15.
     */
    override fun convertToAdItems(contentList: List<DraroTorInfoViewItem>): List<Slot> {
        val context = MyApplication.getAppContext()
        val nativeAdClassicSizeMultiplier = 56.0f
        val itemHeightPx: Int = AdsUtils.dpToPx(context, nativeAdClassicSizeMultiplier)
        val adCount =
            context.resources.displayMetrics.heightPixels.toFloat() / itemHeightPx + 1.0f
        val config = AdsUtils.configureNativeBuilder(NativeAdViews.Builder(context,R.layout.native_notification_item))
        val ad =Slot(
            R.layout.native_common_holder, config,adCount.toInt()
        )
        ad.index = 1
        return listOf(ad)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ItemViewHolder ->{
                val item = getItem(position)
                holder.item = item
                // A title equal to the four-letter text "null" falls back to the app's name. A
                // title that is a real null reference does not match, so it reaches the else
                // branch.
                if (TextUtils.equals(
                        item.draroTorInfo.title,
                        "null"
                    )
                ) {
                    holder.binding.title.text =
                        item.draroTorInfo.appEntity.name
                }else{
                    holder.binding.title.text =
                        item.draroTorInfo.title
                }
                holder.binding.subtitle.text = item.draroTorInfo.content
                if (item.isCheck)
                    holder.binding.checkBox.setImageResource(R.drawable.checkbox_checked_icon)
                else
                    holder.binding.checkBox.setImageResource(R.drawable.checkbox_unchecked_icon)
                holder.binding.status.text =
                    FileFormatter.format(
                        holder.itemView.context,
                        item.draroTorInfo.time
                    )
            }
            is HeaderViewHolder ->{
                val item = getItem(position)
                holder.item = item
                // The icon model is the string "pkgproto:" followed by the app's package name, so
                // loading depends on a Glide model loader that accepts that prefix.
                Glide.with(holder.itemView.context).load("pkgproto:" + item.draroTorInfo.appEntity.pkgName).into(holder.binding.icon)
                // The header title appends the row count in parentheses, for example "Chat (4)"
                // when count is 4.
                holder.binding.title.text =
                    item.draroTorInfo.appEntity.name+" ("+item.count+")"
                if (item.isCheck)
                    holder.binding.checkBox.setImageResource(R.drawable.checkbox_checked_icon)
                else
                    holder.binding.checkBox.setImageResource(R.drawable.checkbox_unchecked_icon)
                if (item!!.isOpen){
                    holder.binding.arrow.setImageResource(R.drawable.item_lock_notification_header_state_open_icon)
                }else{
                    holder.binding.arrow.setImageResource(R.drawable.item_lock_notification_header_state_close_icon)
                }
            }
        }
    }

    /**
     * Redraws only part of a row when payloads were sent, and only the last payload counts. For
     * headers, 1 refreshes the arrow, 0 the checkbox and 2 the title with its count, while item
     * rows react to 0 alone. With no payloads it falls back to a full bind through
     * onBindViewHolder.
     */
    override fun bindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position, payloads)
        }else{
            val update = payloads.last()
            when(holder){
                is HeaderViewHolder ->{
                    if (update == 1){
                        val item = getItem(position)
                        if (item.isOpen){
                            holder.binding.arrow.setImageResource(R.drawable.item_lock_notification_header_state_open_icon)
                        }else{
                            holder.binding.arrow.setImageResource(R.drawable.item_lock_notification_header_state_close_icon)
                        }
                    }
                    if(update == 0){
                        val item = getItem(position)
                        if(item.isCheck)
                            holder.binding.checkBox.setImageResource(R.drawable.checkbox_checked_icon)
                        else
                            holder.binding.checkBox.setImageResource(R.drawable.checkbox_unchecked_icon)
                    }
                    if(update == 2){
                        val item = getItem(position)
                        holder.binding.title.text =
                            item.draroTorInfo.appEntity.name+" ("+item.count+")"
                    }
                    // The holder's item is refreshed after any payload, even one matching no
                    // branch, so it always matches the position just bound.
                    holder.item = getItem(position)
                }
                is ItemViewHolder ->{
                    if(update == 0){
                        val item = getItem(position)
                        if(item.isCheck)
                            holder.binding.checkBox.setImageResource(R.drawable.checkbox_checked_icon)
                        else
                            holder.binding.checkBox.setImageResource(R.drawable.checkbox_unchecked_icon)
                    }
                    holder.item = getItem(position)
                }
            }
        }
    }

    /**
     * viewType 0 gives an item row; every other value, ITEM_VIEW_TYPE included, gives a header
     * row.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int):  RecyclerView.ViewHolder {
        val holder = when(viewType){
            0 ->{
                ItemViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_lock_notification_layout,
                        parent,
                        false
                    )
                )
            }else->{
               HeaderViewHolder(
                   DataBindingUtil.inflate(
                       LayoutInflater.from(parent.context),
                       R.layout.item_lock_notification_header_layout,
                       parent,
                       false
                   )
               )
            }
        }
        return holder
    }
    /**
     * Holds an item row's binding and the item last bound to it, which stays null until the first
     * bind. Root clicks go to ItemClickListener with code 0 and checkbox clicks with code 1, each
     * given this holder and the adapter.
     */
    inner class ItemViewHolder constructor(binding: DraroTorItemBindingBase):
        RecyclerView.ViewHolder(binding.getRoot()){

        val binding: DraroTorItemBindingBase = binding
        var item: DraroTorInfoViewItem? = null
            init {
            binding.root.setOnClickListener(ItemClickListener(this@ItemViewHolder, this@DraroTorInfoAdapter,0))
            binding.checkBox.setOnClickListener(ItemClickListener(this@ItemViewHolder, this@DraroTorInfoAdapter,1))
        }
    }
    /**
     * Header rows wire their clicks the same way through HeaderClickListener: code 0 for the whole
     * row and 1 for the checkbox.
     */
    inner class HeaderViewHolder constructor(binding: AppCheckListItemBaseBinding): RecyclerView.ViewHolder(
        binding.getRoot()
    )
    {
        val binding = binding
        var item: DraroTorInfoViewItem? = null

        init {
            binding.root.setOnClickListener(HeaderClickListener(this@HeaderViewHolder, this@DraroTorInfoAdapter, 0))
            binding.checkBox.setOnClickListener(HeaderClickListener(this@HeaderViewHolder, this@DraroTorInfoAdapter, 1))
        }
    }

}
