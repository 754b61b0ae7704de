package base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The app's fragments: a layout, and the loading and connection-error views that LoadingAction
 * and ConnectionErrorAction show and hide.
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    var connectionErrorLayout: View? = null
    var loadingLayout: View? = null
}
