package base

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.stfalcon.ukrainealarm.map.R

/**
 * Shows the fragment's connection-error layout while the connection is lost, and hides it otherwise. The layout's
 * retry button, found in the container, runs retry.
 */
class ConnectionErrorAction(
    private val fragment: BaseFragment,
    container: View,
    retry: () -> Unit
) : Observer<Boolean?> {
    init {
        container.findViewById<View>(R.id.connectionErrorRetryBtn)?.setOnClickListener { retry() }
    }

    override fun onChanged(value: Boolean?) {
        fragment.connectionErrorLayout?.isVisible = value == true
    }
}
