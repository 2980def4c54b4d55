package app.junk2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder that only wraps its item view, open for subclassing.
 */
open class JunkResultViewHolder(view: View) : RecyclerView.ViewHolder(view)
