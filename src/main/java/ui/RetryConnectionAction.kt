package ui

import app.alert.ui.ResetMapCallbacksAction
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment
import org.koin.android.ext.android.get
import startup.MainPresenter

/**
 * The map screen's retry after a connection error: the error is taken down, then the view model's
 * stored retry actions run (with its loading flag off, as [ResetMapCallbacksAction] does), then
 * those of the live feed's presenter, each once. A retry that fails again shows the error again.
 */
class RetryConnectionAction(private val fragment: MapFragment) : () -> Unit {

    override fun invoke() {
        val presenter = fragment.get<MainPresenter>()
        fragment.viewModel.connectionError.value = false
        presenter.connectionError.value = false
        ResetMapCallbacksAction(fragment).invoke()
        val retries = presenter.pendingCallbacks.toList()
        presenter.pendingCallbacks.clear()
        retries.forEach { it() }
    }
}
