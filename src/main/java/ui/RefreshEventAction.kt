package ui

import androidx.lifecycle.Observer
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment

/**
 * Observer of the view model's minute refresh event: selects the region whose history the sheet
 * shows again, so that the history is loaded anew.
 */
class RefreshEventAction(private val fragment: MapFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val regionId = fragment.viewModel.regionId
        if (regionId.isNotEmpty()) {
            fragment.viewModel.selectRegion(regionId)
        }
    }
}
