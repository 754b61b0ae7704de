package com.stfalcon.ukrainealarm.map.features.main.info

import android.content.ClipboardManager
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.app.App
import com.stfalcon.ukrainealarm.map.features.main.MainActivity
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.LaunchedAppTest
import testing.until
import widget.LinkSpan

/**
 * The About screen as the map opens it: MainActivity with App's own Koin graph, against the stub backend, whose live
 * feed follows the Air Force channel switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AboutScreenTest : LaunchedAppTest() {

    /** Opens the About screen with the map's details button. */
    private fun openAbout(activity: MainActivity): AppDetailsFragment {
        (screen(activity) as MapFragment).binding.mainAppDetailsIb.performClick()
        until { screen(activity) is AppDetailsFragment }
        return screen(activity) as AppDetailsFragment
    }

    /** The map's channel panel's visibility. */
    private fun panel(activity: MainActivity) = (screen(activity) as? MapFragment)?.binding?.mainMapChannelsMessagesBottomSheet?.visibility

    @Test
    fun theDetailsButtonOpensTheAboutScreenAndBackReturnsToTheMap() {
        val activity = launch()
        openAbout(activity).getBinding().appDetailsToolbarBackTv.performClick()
        until { screen(activity) is MapFragment }
    }

    @Test
    fun theAboutTextOpensTheDialogWhoseLinkOpensABrowserOrIsCopied() {
        val activity = launch()
        val about = openAbout(activity)
        about.getBinding().appDetailsAboutAppTv.performClick()
        assertTrue(about.getDialog().isShowing)
        val text = about.getDialog().findViewById<TextView>(R.id.titleTv)!!
        val link = (text.text as Spanned).let { it.getSpans(0, it.length, LinkSpan::class.java).single() }
        val url = activity.getString(R.string.info_dialog_url)

        link.onClick(text)
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(url, browser.dataString)

        // With no app to open it, the link goes to the clipboard, with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        link.onClick(text)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(ShadowToast.showedToast("Посилання скопійовано"))

        about.getDialog().findViewById<TextView>(R.id.buttonTv)!!.performClick()
        assertFalse(about.getDialog().isShowing)
    }

    /**
     * Opens About, where the switch shows the channel as [shown], turns it over, and goes back to the map: the live
     * "tgUpdates" subscription and the map's channel panel follow.
     */
    private fun turnChannel(activity: MainActivity, shown: Boolean) {
        val switch = openAbout(activity).getBinding().appDetailsAboutAppShowAirForcesTelegramSwitch
        assertEquals(shown, switch.isChecked)
        switch.performClick()
        until { socket.subscribers("tgUpdates") == if (shown) 0 else 1 }
        activity.onBackPressedDispatcher.onBackPressed()
        until { panel(activity) == if (shown) View.GONE else View.VISIBLE }
    }

    @Test
    fun theChannelSwitchHidesAndShowsTheChannelPanelAndTheLiveChannelAndIsKept() {
        val activity = launch()
        until { socket.subscribers("tgUpdates") == 1 && panel(activity) == View.VISIBLE }
        turnChannel(activity, shown = true)

        // A new activity (a new view model) reads the stored choice; turning it on again brings both back.
        val again = launch()
        until { panel(again) == View.GONE }
        turnChannel(again, shown = false)
    }
}
