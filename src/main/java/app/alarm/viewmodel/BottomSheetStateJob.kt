package app.alarm.viewmodel

import kotlinx.coroutines.delay

internal class BottomSheetStateJob(private val viewModel: AlarmStatusViewModel) {
    suspend operator fun invoke() {
        // toggleChannelsSheetEvent fires 50 ms after the call, not at once: a null value is the plain call.
        delay(50)
        viewModel.toggleChannelsSheetEvent.value = null
    }
}
