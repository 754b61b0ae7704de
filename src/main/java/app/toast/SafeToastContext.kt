/*
 * Context wrapper that hands out a window manager whose addView logs and drops a BadTokenException
 * instead of throwing it, along with a layout inflater bound to this wrapper. getSystemService
 * intercepts those two service names and passes all others to the base context.
 * getApplicationContext wraps the application context the same way, so callers that switch to it
 * still get the guarded manager.
 */
package app.toast

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * This ContextWrapper prevents/ignores Exceptions in TYPE_TOAST WindowManager.addView()
 * related to android.view.WindowManager$BadTokenException: Unable to add window --
 * token null is not valid; is your activity running
 */
class SafeToastContext(base: Context): ContextWrapper(base) {
    /**
     * All WindowManager methods other than addView are delegated to the wrapped manager unchanged.
     */
    class SafeWindowManager(private val manager: WindowManager): WindowManager by manager {
        @SuppressLint("LogNotTimber")
        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                manager.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                Log.e("SafeToast", "Couldn't add Toast to WindowManager", e)
            }
        }
    }
    /**
     * Each service is created once, on first request; NONE mode skips locking, so access is
     * expected from a single thread.
     */
    private val windowManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        SafeWindowManager(baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    }
    /**
     * The inflater is cloned so that views it inflates receive this wrapper as their context.
     */
    private val layoutInflaterLazy = lazy(LazyThreadSafetyMode.NONE) {
        (baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .cloneInContext(this)
    }

    override fun getSystemService(name: String): Any? {
        return when (name) {
            Context.WINDOW_SERVICE -> windowManagerLazy.value
            Context.LAYOUT_INFLATER_SERVICE -> layoutInflaterLazy.value
            else -> super.getSystemService(name)
        }
    }

    override fun getApplicationContext(): Context {
        return SafeToastContext(baseContext.applicationContext)
    }
}
