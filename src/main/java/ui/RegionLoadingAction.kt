package ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment

/**
 * Observer of the view model's region-history loading flag: shows the history sheet's progress
 * while a region's history loads (in landscape, which has no history sheet, nothing).
 */
class RegionLoadingAction(private val fragment: MapFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        fragment.binding.mainMapHistoryBottomSheet?.root
            ?.findViewById<View>(R.id.historyProgressPb)
            ?.isVisible = value == true
    }
}
