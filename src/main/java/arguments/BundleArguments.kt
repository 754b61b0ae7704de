package arguments

import android.os.Bundle

/**
 * Splitties' BundleSpec as the merged bundle delegate in AppUtils reads it: the bundle that the
 * main thread works on, and a bundle per other thread.
 */
open class BundleArguments {
    @JvmField
    var bundle: Bundle? = null

    @JvmField
    val threadBundle: Lazy<ThreadLocal<Bundle?>> = lazy { ThreadLocal<Bundle?>() }
}
