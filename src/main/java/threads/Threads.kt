package threads

import android.os.Looper

/**
 * Splitties' mainThread: the thread of the main looper.
 */
object Threads {
    @JvmStatic
    val mainThread: Thread
        get() = Looper.getMainLooper().thread
}
