package testing

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where view models and presenters get their callbacks) until the condition holds, for 10 s at most by default. */
fun runMainLooperUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The same, as the screen, widget and push tests call it. */
fun until(timeoutMillis: Long = 10_000, condition: () -> Boolean) = runMainLooperUntil(timeoutMillis, condition)
