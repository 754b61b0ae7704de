package base

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

/**
 * Shows the fragment's loading overlay while loading is true, and hides it otherwise.
 */
class LoadingAction(private val fragment: BaseFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.loadingLayout?.isVisible = value == true
    }
}
