/*
 * Scroll listener for the channel messages list: when scrolling comes to rest with the first item
 * fully on screen, it launches a coroutine in the map fragment's view model scope that calls the
 * view model's handler for reaching the top.
 */
package app.alert.ui

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment
import kotlinx.coroutines.launch

class ChannelMessagesScrollListener(private val fragment: MapFragment) :
    RecyclerView.OnScrollListener() {
    /**
     * Reacts only when a scroll (a drag or a fling) has stopped, not while it moves.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).let { layoutManager ->
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Position 0 must be completely visible, so a partly shown first item does not
                // count as reaching the top.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                ) {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.onChannelMessagesScrolledToTop()
                    }
                }
            }
        }
    }
}
