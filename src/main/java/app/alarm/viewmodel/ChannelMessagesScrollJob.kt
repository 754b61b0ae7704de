package app.alarm.viewmodel

/**
 * What the view model does when the channel messages' list stops at its top (the newest
 * message): it fetches the channels' messages again, which reach the list through the stored
 * messages' stream. The view model holds it as onChannelMessagesScrolledToTop, so Kotlin calls it
 * as a suspend member.
 */
class ChannelMessagesScrollJob(private val viewModel: AlarmStatusViewModel) {
    suspend operator fun invoke() {
        AlarmStatusViewModel.fetchChannelsMessages(viewModel)
    }
}
