/*
 * Binds an AppCompatTextBinding row and routes taps on its labelText to a ClickDispatcher built
 * around this holder. DEFAULT_TYPE holds the constant 0.
 */
package app.viewholder2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AppCompatTextBinding
import app.ui.listeners.ClickDispatcher

class ActionViewHolder(val binding: AppCompatTextBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object{
        const val DEFAULT_TYPE = 0
    }
    init {
        binding.labelText.setOnClickListener(ClickDispatcher(this))
    }
}
