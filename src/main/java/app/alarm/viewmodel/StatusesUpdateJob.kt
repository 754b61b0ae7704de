/*
 * After a 1 ms delay, reassigns the view model's statuses to their current value.
 */
package app.alarm.viewmodel

import kotlinx.coroutines.delay

internal class StatusesUpdateJob(private val viewModel: AlarmStatusViewModel){
    suspend operator fun invoke() {
        delay(1)
        viewModel.statuses.value = viewModel.statuses.value
    }
}
