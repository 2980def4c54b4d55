/*
 * Holds a LoadingStateBinding so adapters reach its views; itemView is the binding root.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LoadingStateBinding

class RowViewHolder(val binding: LoadingStateBinding) : RecyclerView.ViewHolder(binding.root)
