/*
 * Header row holder that toggles a checked flag on click and reports the change to a
 * JunkResultListener with the row's adapter position. Subclasses override setChecked and
 * refreshCheck to show the state, since the base versions only store the flag or do nothing. The
 * state is stored before refreshCheck runs, so an override sees the new value.
 */
package app.junk2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.junk.JunkResultListener
import com.antivirusmaster.oneboostcleaner.R

open class JunkResultHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private var checked = false
    val checkImage: ImageView
    var listener: JunkResultListener? = null

    init {
        this.checkImage = this.itemView.findViewById(R.id.item_junk_result_header_check_img)
    }

    open fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun onClick(v: View?) {
        // Clicks that come from the check image itself are ignored, leaving the state unchanged.
        if (v != null && v.id == R.id.item_junk_result_header_check_img) {
            return
        }
        if (this.checked) {
            setChecked(false)
            refreshCheck(true)
            if (this.listener != null) {
                this.listener!!.onItemUnchecked(getAdapterPosition())
                return
            }
            return
        }
        setChecked(true)
        refreshCheck(false)
        if (this.listener != null) {
            this.listener!!.onItemChecked(getAdapterPosition())
        }
    }

    open fun refreshCheck(anim: Boolean) {
    }
}
