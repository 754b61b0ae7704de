package ui

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment

/**
 * Observer of the view model's minute refresh event: selects the region whose history the sheet
 * shows again, so that the history is loaded anew; with the sheet hidden, it ends the refresh.
 */
class RefreshEventAction(private val fragment: MapFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (fragment.historyBottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            // A region without history leaves the sheet hidden, so no closing of it stops the refresh: it stops here,
            // once the refresh has posted its next run.
            val viewModel = fragment.viewModel
            viewModel.regionRefreshHandler.post { viewModel.regionRefreshHandler.removeCallbacks(viewModel.regionRefreshTask) }
            return
        }
        val regionId = fragment.viewModel.regionId
        if (regionId.isNotEmpty()) {
            fragment.viewModel.selectRegion(regionId)
        }
    }
}
