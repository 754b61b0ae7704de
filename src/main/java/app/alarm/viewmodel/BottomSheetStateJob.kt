package app.alarm.viewmodel

import kotlinx.coroutines.delay

internal class BottomSheetStateJob(private val viewModel: AlarmStatusViewModel) {
    suspend operator fun invoke() {
        // resetEvent is cleared 50 ms after the call, not at once.
        delay(50)
        viewModel.resetEvent.value = null
    }
}
