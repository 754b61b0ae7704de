package com.stfalcon.ukrainealarm.map.features.main

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.ChannelMessageAdapter
import app.channel.ChannelType
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.app.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.LaunchedAppTest
import testing.MainScreen
import testing.until
import java.time.Duration

/**
 * The Air Force channel's messages on the main screen, against the stub backend (its sample channel holds two
 * messages, of 09:58 and 09:50): the bottom sheet in portrait, the side panel in landscape, live "tgUpdates" messages
 * and the channel's stored visibility.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChannelMessagesTest : LaunchedAppTest() {

    companion object {
        private const val TITLE = "Повітряні Сили ЗС Telegram"
        private const val NEWEST = "Загроза застосування балістичного озброєння."
        private const val OLDER = "Зліт МіГ-31К."
    }

    private fun launchScreen() = MainScreen(launch())

    /** The messages' texts as the list holds them, top down; the rows laid out show the first of them. */
    private fun shown(list: RecyclerView): List<String> {
        val texts = (list.adapter as ChannelMessageAdapter).items.orEmpty().map { it.text }
        val rows = list.children.map { it.findViewById<TextView>(R.id.itemChannelMessageTextTv)!!.text.toString() }.toList()
        return texts.takeIf { rows.isNotEmpty() && rows == it.take(rows.size) }.orEmpty()
    }

    private fun tap(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0))
    }

    @Test
    fun theSheetListsTheMessagesNewestFirstFollowsTheLiveFeedAndStepsOnAHeaderTap() {
        val screen = launchScreen()
        val binding = screen.map.binding
        val list = binding.mapBottomSheetChannelsMessagesRv!!
        // The sample's two messages, last (another test may have added newer ones), and each message once.
        until { shown(list).takeLast(2) == listOf(NEWEST, OLDER) }
        val before = shown(list)
        assertEquals(before.distinct(), before)
        assertEquals(TITLE, binding.mapBottomSheetTitleTv!!.text.toString())

        // A message on the stub reaches the sheet over "tgUpdates", on top.
        until { servers.socket.subscribers("tgUpdates") == 1 }
        servers.admin("channels/1223955273/messages", """{"text": "Відбій загрози."}""")
        until { shown(list).size > before.size }
        assertEquals(listOf("Відбій загрози.") + before, shown(list))

        // The sheet opens half expanded; header taps step down to collapsed, then up through half to expanded.
        val sheet = screen.map.channelsBottomSheetBehavior!!
        val states = listOf(STATE_COLLAPSED, STATE_HALF_EXPANDED, STATE_EXPANDED, STATE_HALF_EXPANDED, STATE_COLLAPSED)
        assertEquals(STATE_HALF_EXPANDED, sheet.state)
        val seen = states.map { tap(binding.mapBottomSheetHeader!!); until { sheet.state in states }; sheet.state }
        assertEquals(states, seen)
        // The map moves up by half the height the sheet shows (BottomSheetCollapseBehavior), centred in what is left.
        val content = binding.root.findViewById<View>(R.id.mainMapContentCl)!!
        until { content.translationY == ((binding.mainMapChannelsMessagesBottomSheet!!.top - binding.root.height) / 2).toFloat() }
        // The view model's sheet state follows, and its toggle event (as a region tap fires it) toggles the sheet to half.
        assertEquals(STATE_COLLAPSED, screen.map.viewModel.channelsSheetState.value)
        screen.map.viewModel.toggleChannelsSheet()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        until { sheet.state == STATE_HALF_EXPANDED }

        // Hiding the channel hides the sheet.
        screen.map.viewModel.changeChannelVisibility(ChannelType.AirForcesType.instance, false)
        until { binding.mainMapChannelsMessagesBottomSheet!!.visibility == View.GONE }
    }

    @Test
    fun aScrollStoppingAtTheTopFetchesTheMessagesAgain() {
        val list = launchScreen().map.binding.mapBottomSheetChannelsMessagesRv!!
        until { shown(list).takeLast(2) == listOf(NEWEST, OLDER) }
        // A message the live feed misses (the stub publishes nothing for it) comes with the fetch that a scroll
        // stopping at the list's top starts, here a drag let go without a fling.
        val publisher = servers.backend.publisher
        servers.backend.publisher = null
        try {
            servers.admin("channels/1223955273/messages", """{"text": "Пропущене повідомлення."}""")
        } finally {
            servers.backend.publisher = publisher
        }
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(0L, i * 200L, action, 10f, 10f + y, 0)) }
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.scrollState)
        // The drag pulls the sheet down too, so the list's adapter is read rather than its rows.
        until { (list.adapter as ChannelMessageAdapter).items.orEmpty().firstOrNull()?.text == "Пропущене повідомлення." }
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheSidePanelListsTheMessagesTogglesWithItsArrowAndHidesWithTheChannel() {
        val screen = launchScreen()
        val binding = screen.map.binding
        val panel = binding.mapSideSheetChannelsMessagesLl!!
        val arrow = binding.mapShowHideSideChannelMessagesIv!!
        until { shown(binding.mapSideSheetChannelsMessagesRv!!).takeLast(2) == listOf(NEWEST, OLDER) }
        assertEquals(TITLE, binding.channelTitleText!!.text.toString())
        assertEquals(View.VISIBLE, panel.visibility)
        val icon = { shadowOf(arrow.drawable).createdFromResId }

        arrow.performClick()
        until { panel.visibility == View.GONE }
        assertEquals(R.drawable.ic_arrow_circle_right, icon())
        arrow.performClick()
        until { panel.visibility == View.VISIBLE }
        assertEquals(R.drawable.ic_arrow_circle_left, icon())

        screen.map.viewModel.changeChannelVisibility(ChannelType.AirForcesType.instance, false)
        until { panel.visibility == View.GONE && arrow.visibility == View.GONE }
    }
}
