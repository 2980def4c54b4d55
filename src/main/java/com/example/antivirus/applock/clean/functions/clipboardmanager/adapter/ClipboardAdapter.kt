/*
 * Shows clipboard entries in a RecyclerView list that also carries native ad slots, with rows
 * bound from ClipboardViewItem values held as Any. Each holder registers its click listeners once
 * and reads its current item when tapped. Icon taps go to listener.onResult, row taps send the
 * inner clipboard item to listener.onUpdate, and a list that grows triggers listener.onCancel. A
 * payload of 0 refreshes only the checkbox icon instead of rebinding the whole row.
 */
package com.example.antivirus.applock.clean.functions.clipboardmanager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.Slot
import ads.interstitial.AdsUtils
import ad.video.AdError2
import clipboard.ClipboardViewItem
import app.diff.callback.ItemDiffCallback
import app.imagecache.FileFormatter
import androidx.databinding.DataBindingUtil
import app.databinding2.ClipboardItemBindingBase
import app.intruder.callbacks.IntruderCallbacks
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.MyApplication
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import ads.views.NativeAdViews

class ClipboardAdapter(private val listener: IntruderCallbacks) :
    ListAdAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(1)) {

    lateinit var bindingItem: ClipboardItemBindingBase

    override fun createHelper(): AdError2 = AdError2("YOUR_AD_PLACEMENT_ID")

    override fun convertToAdItems(content: List<Any>): List<Slot> {
        val context = MyApplication.getAppContext()
        // Converts the 54 dp ad row height to pixels for the current display density.
        val dpToPx = AdsUtils.dpToPx(context, 54f)
        // enough native ad slots to fill one screen height, plus two
        val numItemNeed = context.resources.displayMetrics.heightPixels.toFloat() / dpToPx + 2f
        // Worked case: a 2000 px tall screen at density 3 gives 162 px per row, so 2000 / 162 ≈
        // 12.35, plus 2 is 14.35, and toInt truncates that to 14.
        val slot = Slot(
            R.layout.native_common_holder,
            AdsUtils.configureNativeBuilder(
                NativeAdViews.Builder(
                    context,
                    R.layout.native_clipboard_item
                )
            ),
            numItemNeed.toInt()
        )
        slot.index = 2
        return listOf(slot)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume that item rows always hold an ItemViewHolder and a ClipboardViewItem;
        // any other type throws ClassCastException.
        val h = holder as ItemViewHolder
        val v = (getItem(position) as ClipboardViewItem)
        h.bind(v)
    }

    override fun bindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val h = holder as ItemViewHolder
        // No payload means a full rebind of icon, title and subtitle.
        if (payloads.isEmpty()) {
            h.bind((getItem(position) as ClipboardViewItem))
            return
        }

        // Payload 0 swaps only the checkbox drawable and leaves the texts untouched; any other
        // payload changes no view.
        if (payloads.firstOrNull() == 0) {
            if ((getItem(position) as ClipboardViewItem).checked) {
                h.binding.imageIcon.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                h.binding.imageIcon.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
        }
        // The item reference is still refreshed so that later clicks report the current item and
        // not a stale one.
        h.item = (getItem(position) as ClipboardViewItem)
    }

    override fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The field is overwritten on every inflation, so it only refers to the most recently
        // created row.
        bindingItem = DataBindingUtil.inflate(inflater, R.layout.clipboardmanager_item_clipboard, parent, false)
        return ItemViewHolder(bindingItem)
    }

    override fun onCurrentListChanged(previousList: List<Any>, currentList: List<Any>) {
        // Only growth counts; a list that shrinks or keeps its size does not call onCancel.
        if (previousList.size < currentList.size) {
            listener.onCancel()
        }
    }

    inner class ItemViewHolder(val binding: ClipboardItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        var item: ClipboardViewItem? = null

        /**
         * Listeners read item at click time, so rebinding retargets them without registering
         * again; before the first bind item is null and clicks are ignored.
         */
        init {
            binding.imageIcon.setOnClickListener {
                item?.let { listener.onResult(it) }
            }
            binding.root.setOnClickListener {
                item?.let { listener.onUpdate(it.clipboardItem) }
            }
        }

        fun bind(item: ClipboardViewItem) {
            this.item = item
            if (item.checked) {
                binding.imageIcon.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                binding.imageIcon.setImageResource(R.drawable.checkbox_unchecked_icon)
            }

            binding.titleTxt.text = item.clipboardItem.content
            // The raw time value is turned into display text by FileFormatter using the row's
            // context.
            binding.subtitleTxt.text = FileFormatter.format(binding.root.context, item.clipboardItem.time)
        }
    }
}
