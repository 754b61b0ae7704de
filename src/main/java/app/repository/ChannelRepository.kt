/*
 * Offers channel data two ways: a one-off read, suspending for messages, or a Flow of updates;
 * changeVisibility takes a channel type and returns a selection set whose entries may be null.
 */
package app.repository

import app.channel.ChannelMessages
import app.channel.ChannelSelection
import app.channel.ChannelType
import kotlinx.coroutines.flow.Flow

/**
 * The Telegram channels' messages and whether each channel is shown.
 */
interface ChannelRepository {
    suspend fun getChannelsMessages(): List<ChannelMessages>

    fun subscribeOnChannelsVisibilityUpdates(): Flow<Set<ChannelSelection?>>

    fun changeVisibility(channel: ChannelType): Set<ChannelSelection?>

    fun getChannelsVisibility(): Set<ChannelSelection?>

    fun subscribeMessages(): Flow<List<ChannelMessages>>
}
