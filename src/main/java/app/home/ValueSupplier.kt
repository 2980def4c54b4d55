/*
 * Wraps a ScanView as a no-argument function that returns it as Any.
 */
package app.home

import kotlin.jvm.internal.Lambda
import scanview.ScanView

class ValueSupplier(
    private val provider: ScanView
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = provider
}
