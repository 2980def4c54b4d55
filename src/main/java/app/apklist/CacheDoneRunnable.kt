/*
 * Invokes the adapter's onFinished callback; posted after a row's done animation.
 */
package app.apklist

class CacheDoneRunnable(private val adapter: CacheCleaningAdapter) : Runnable {
    override fun run() = (adapter.onFinished)()
}
