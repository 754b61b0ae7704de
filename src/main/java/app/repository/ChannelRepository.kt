package app.repository

import app.channel.ChannelMessages
import app.channel.ChannelSelection
import app.channel.ChannelType
import kotlinx.coroutines.flow.Flow

/**
 * The Telegram channels' messages and whether each channel is shown.
 */
interface ChannelRepository {
    suspend fun fetchChannels(): List<ChannelMessages>

    fun observeChannels(): Flow<Set<ChannelSelection?>>

    fun toggleChannel(channel: ChannelType): Set<ChannelSelection?>

    fun getChannels(): Set<ChannelSelection?>

    fun observeStoredChannels(): Flow<List<ChannelMessages>>

    /** The use cases' name for [fetchChannels]. */
    suspend fun getChannelsMessages(): List<ChannelMessages> = fetchChannels()

    /** The use cases' name for [observeChannels]. */
    fun subscribeOnChannelsVisibilityUpdates(): Flow<Set<ChannelSelection?>> = observeChannels()

    /** The use cases' name for [toggleChannel]. */
    fun changeVisibility(channel: ChannelType): Set<ChannelSelection?> = toggleChannel(channel)

    /** The use cases' name for [getChannels]. */
    fun getChannelsVisibility(): Set<ChannelSelection?> = getChannels()

    /** The use cases' name for [observeStoredChannels]. */
    fun subscribeMessages(): Flow<List<ChannelMessages>> = observeStoredChannels()
}
