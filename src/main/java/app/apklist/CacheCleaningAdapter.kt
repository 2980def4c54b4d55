/*
 * Lists apps whose cache is being cleaned and animates each row through its clean states. Each
 * submitted item carries a CleanStatus, and the diff callback hands the new item over as a
 * payload, so a status change rebinds the row in place through bind instead of a full bind. When a
 * row reaches DONE, a 500 ms progress animation runs, then a done icon plays and, after another
 * 500 ms, CacheDoneRunnable calls onFinished. donePackages is shared by all holders and makes that
 * sequence run once per package until the package leaves DONE.
 */
package app.apklist

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import android.animation.AnimatorListenerAdapter
import app.cleanitems.CacheAppItemCleaning
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.example.antivirus.applock.clean.functions.appmanager.CleanStatus
import app.databinding2.AppManagerBindingBase
import app.ads.formatFileSize
import app.base.FileSizeUnit
import java.util.Locale

class CacheCleaningAdapter(
    private val context: Context,
    lifecycleScope: LifecycleCoroutineScope,
    val onFinished: () -> Unit
) : ListAdapter<CacheAppItemCleaning, CacheCleaningAdapter.CacheViewHolder>(object : DiffUtil.ItemCallback<CacheAppItemCleaning>() {
    // DiffCallback's cache case (that class is left out): same app by package, the new item as payload
    override fun areItemsTheSame(oldItem: CacheAppItemCleaning, newItem: CacheAppItemCleaning) =
        oldItem.cacheMemory.pkgName == newItem.cacheMemory.pkgName
    override fun areContentsTheSame(oldItem: CacheAppItemCleaning, newItem: CacheAppItemCleaning) = oldItem == newItem
    override fun getChangePayload(oldItem: CacheAppItemCleaning, newItem: CacheAppItemCleaning): Any = newItem
}) {
    // Packages whose done animation has already started, so rebinding a DONE row skips the replay
    // and the extra onFinished call.
    private val donePackages = mutableSetOf<String?>()

    inner class CacheViewHolder(val binding: AppManagerBindingBase) : RecyclerView.ViewHolder(binding.root) {

        // The holder's running animation, kept so it can be cancelled when the holder is rebound
        // to this or another item.
        var animator: Animator? = null

        @SuppressLint("SetTextI18n", "DefaultLocale")
        fun bind(item: CacheAppItemCleaning) {
            with(binding) {
                // Leaving DONE clears the mark, so a package that becomes DONE again animates
                // again.
                if (item.status != CleanStatus.DONE) donePackages.remove(item.cacheMemory.pkgName)
                when (item.status) {
                    CleanStatus.DONE -> {
                        titleText.visibility = View.GONE
                        rootLayout.visibility = View.VISIBLE
                        animator?.cancel()
                        // add returns false when the package is already marked, which selects the
                        // shortcut below.
                        if (!donePackages.add(item.cacheMemory.pkgName)) {
                            // Already animated once: show the end state without posting onFinished again.
                            animator = null
                            binding.seekBar.setCurProcess(100)
                            AnimatedVectorDrawableCompat.create(binding.root.context, R.drawable.animation_vector_done)
                                ?.let { imageView.setImageDrawable(it); it.start() }
                            return
                        }
                        // Runs from 0 to 1 over 500 ms, which moves the seek bar from 0 to 100
                        // (AnimationUpdateListener's kind 0; that class is left out).
                        animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 500
                            addUpdateListener {
                                binding.seekBar.setCurProcess(((it.animatedValue as Float) * 100).toInt())
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    AnimatedVectorDrawableCompat.create(
                                        binding.root.context,
                                        R.drawable.animation_vector_done
                                    )?.let { vectorDrawable ->
                                        imageView.setImageDrawable(vectorDrawable)
                                        vectorDrawable.start()
                                        // Each package that finishes its animation posts its own
                                        // onFinished call.
                                        imageView.postDelayed(CacheDoneRunnable(this@CacheCleaningAdapter), 500)
                                    }
                                }
                            })
                        }
                        animator?.start()
                    }

                    CleanStatus.CLEANING -> {
                        // INVISIBLE hides the size text but keeps its space, unlike GONE in the
                        // other states.
                        titleText.visibility = View.INVISIBLE
                        rootLayout.visibility = View.VISIBLE
                        imageView.setImageResource(R.drawable.appmanger_trash_blue_icon)
                    }

                    else -> {
                        // Any other status shows the size text and hides the progress layout.
                        titleText.visibility = View.VISIBLE
                        rootLayout.visibility = View.GONE
                        imageView.setImageResource(R.drawable.appmanger_trash_blue_icon)
                    }
                }
            }
        }

    }

    override fun onBindViewHolder(holder: CacheViewHolder, position: Int) {
        val item = getItem(position)
        // Cancels the old animation first because a recycled holder may still be animating a
        // different item.
        holder.animator?.cancel()
        holder.bind(item)
        holder.binding.valueText.text = item.cacheMemory.name

        // The unit returned by formatFileSize picks the suffix; the value is always shown with one
        // decimal, such as "2.5 MB".
        val formatFileSize = formatFileSize(item.cacheMemory.cacheSize)
        when (formatFileSize.unit) {
            FileSizeUnit.B -> holder.binding.titleText.text = String.format(
                Locale.ENGLISH,
                "%.1f B",
                formatFileSize.value
            )

            FileSizeUnit.KB -> holder.binding.titleText.text = String.format(
                Locale.ENGLISH,
                "%.1f KB",
                formatFileSize.value
            )

            FileSizeUnit.MB -> holder.binding.titleText.text = String.format(
                Locale.ENGLISH,
                "%.1f MB",
                formatFileSize.value
            )

            FileSizeUnit.GB -> holder.binding.titleText.text = String.format(
                Locale.ENGLISH,
                "%.1f GB",
                formatFileSize.value
            )
        }
        // Loads the icon by the "pkgproto:" key plus the package name, showing the placeholder
        // until it resolves.
        Glide
            .with(context)
            .load("pkgproto:" + item.cacheMemory.pkgName)
            .placeholder(R.drawable.ic_launcher_background).into(holder.binding.iconView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CacheViewHolder {
        val binding: AppManagerBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_app_cache_cleaning,
            parent,
            false
        )
        return CacheViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CacheViewHolder, position: Int, payloads: MutableList<Any>) {
        val payload = payloads.firstOrNull()
        // The payload is the new item itself, so only the status visuals are rebound and the name,
        // size and icon stay as they were.
        if (payload != null) {
            holder.bind(payload as CacheAppItemCleaning)
        } else {
            // No payload means a full bind through the two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
