/*
 * Holds a HeaderBinding2 so adapters reach its views; itemView is the binding root.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HeaderBinding2

class IconItemViewHolder(val binding: HeaderBinding2) : RecyclerView.ViewHolder(binding.root)
