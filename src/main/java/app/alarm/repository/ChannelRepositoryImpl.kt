/*
 * Fetches channel messages from the API, parses and normalizes each channel, keeps only those that
 * have a stored visibility entry, caches the result as JSON in preferences and returns it.
 * Visibility is a set of ChannelSelection entries read from and written back through
 * ChannelsProvider, and toggling one flips its selected flag. The two subscribe methods seed a
 * shared StateFlow from the store and then register that store's preference listener on it. Every
 * method rethrows any failure through mapError.
 */
package app.alarm.repository

import app.channel.ChannelMessages
import app.channel.ChannelSelection
import app.channel.ChannelType
import app.repository.ChannelRepository
import api.ChannelApi
import messages.ChannelResponse
import app.storage.ChannelsProvider
import app.alarm.repository.SortOrderComparator as ChannelMessageComparator
import app.util.mapError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads Telegram channel messages from the API and keeps visibility or cache
 * in sync via [ChannelsProvider].
 */
class ChannelRepositoryImpl(
    private val localStore: ChannelsProvider,
    private val remoteApi: ChannelApi
) : ChannelRepository {

    override suspend fun getChannelsMessages(): List<ChannelMessages> {
        try {
            val selections = localStore.loadVisibility()
            val raw = remoteApi.getChannels()
            // A null API response gives a null list, which orEmpty turns into an empty one, so an
            // empty list is still cached below and replaces any earlier cache.
            val mapped = raw?.map { ChannelResponse.parse(it).normalized() }

            // Only channels that match a stored selection are kept
            val fromNetwork = mapped.orEmpty().filter { msg ->
                selections.any { it?.toChannelId() == msg.channelId }
            }

            // apply writes to disk asynchronously. The in-memory preferences already hold the new
            // JSON when this method returns.
            localStore.preferences.edit()
                .putString("channels_messages", localStore.gson.toJson(fromNetwork))
                .apply()
            return fromNetwork
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    override fun subscribeOnChannelsVisibilityUpdates(): MutableStateFlow<Set<ChannelSelection?>> {
        try {
            val flow = localStore.visibilityFlow
            // The flow gets the current set before the listener is registered, so a collector sees
            // a value even if no preference changes afterwards.
            flow.value = localStore.loadVisibility()
            localStore.preferences.registerOnSharedPreferenceChangeListener(localStore.visibilityListener)
            return flow
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    /**
     * A selection that holds the channel flips selected, so {AirForces, true} becomes {AirForces,
     * false}. A channel that has no entry leaves the set unchanged, but it is still saved.
     */
    override fun changeVisibility(channel: ChannelType): Set<ChannelSelection?> {
        try {
            val current = localStore.loadVisibility().toMutableList()
            // Null entries are skipped by the safe call, so the non-null assertions below only run
            // on an entry that was found.
            val index = current.indexOfFirst { it?.channel == channel }
            if (index > -1) {
                current[index] = ChannelSelection(
                    current[index]!!.channel, !current[index]!!.selected
                )
            }
            localStore.saveVisibility(current.toSet())
            // The result is reloaded from the store, so it reflects what was saved rather than the
            // local list.
            return localStore.loadVisibility()
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    override fun getChannelsVisibility(): Set<ChannelSelection?> {
        try {
            return localStore.loadVisibility()
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    override fun subscribeMessages(): MutableStateFlow<List<ChannelMessages>> {
        try {
            val cached = localStore.loadMessages()
            val flow = localStore.messagesFlow
            // When nothing is cached, the flow keeps whatever value it already holds.
            if (cached != null) {
                flow.value = cached
            }
            localStore.preferences.registerOnSharedPreferenceChangeListener(localStore.messagesListener)
            return flow
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    companion object {
        private const val AIR_FORCES_ID = 1223955273

        private fun ChannelMessages.normalized(): ChannelMessages {
            val resolvedName = when (channelId) {
                AIR_FORCES_ID -> "Повітряні Сили ЗС Telegram"
                else -> defaultChannelName
            }
            // sortedWith returns a new sorted list, and the original messages list is left as is.
            val msgList = messages.sortedWith(ChannelMessageComparator<Any>())
            return ChannelMessages(resolvedName, channelId, msgList)
        }

        /**
         * Only the AirForces type maps to an id. Every other channel, and a null channel, maps to
         * null, so at most those selections can match a fetched channel.
         */
        private fun ChannelSelection.toChannelId(): Int? = channel?.let {
            when (it) {
                ChannelType.AirForcesType.instance -> AIR_FORCES_ID
                else -> null
            }
        }
    }
}
