package com.stfalcon.ukrainealarm.map.features.messaging

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.storage.AlarmProvider
import app.storage.LastRequestStore
import app.storage.TokenStore
import com.google.firebase.messaging.RemoteMessage
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.features.widget.SmallMapWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShadowWidgetHost
import testing.StubBackendRule
import testing.admin
import testing.pushTokens
import testing.until
import testing.widgetHost
import testing.widgetMap

/** The push service as the push host drives it (the host itself cannot be had): a message, a new token. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidgetHost::class])
class FirebasePushServiceTest {
    @get:Rule
    val stub = StubBackendRule()
    private val backend get() = stub.backend
    private val koin get() = stub.koin
    private val context = RuntimeEnvironment.getApplication()

    private fun service() = Robolectric.setupService(FirebasePushService::class.java)

    /** A message as the push host hands it on: [from] is the topic it was sent to. */
    private fun message(from: String) = RemoteMessage(Bundle().apply { putString("from", from) })

    private fun placeWidget(): Int {
        val id = widgetHost.createWidget(SmallMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_small)
        until { widgetMap(id) != null }
        shadowOf(context).clearBroadcastIntents()
        return id
    }

    @Test
    fun aMessageOnTheWidgetTopicUpdatesTheWidgetsWithTheStubsStatuses() {
        val id = placeWidget()
        val shown = widgetMap(id)!!.bitmap
        backend.admin("POST", "alarms", """{"regionId": 8, "type": "AIR"}""")
        // A minute after the widget's last load, when the app asks the backend again.
        LastRequestStore(context).preferences.edit().putLong("last_statuses_request_time", System.currentTimeMillis() - 60_000).commit()

        service().onMessageReceived(message("/topics/UPDATE_DATA"))
        val sent = shadowOf(context).broadcastIntents.single()
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, sent.action)
        assertEquals(SmallMapWidgetProvider::class.java.name, sent.component!!.className)
        // The update's loads race: one that the others' request time throttles can redraw from the old cache first.
        until { widgetMap(id)!!.bitmap !== shown && koin.get<AlarmProvider>().loadRegionStatus()!!.alarms.any { it.regionId == 8 } }
    }

    @Test
    fun aMessageOnAnotherTopicDoesNothing() {
        service().onMessageReceived(message("/topics/news"))
        assertEquals(emptyList<Any>(), shadowOf(context).broadcastIntents)
    }

    @Test
    fun eachNewTokenIsStoredThenRegisteredForTheTopicInPlaceOfTheOldOne() {
        val stored = koin.get<TokenStore>().preferences
        stored.edit().putString("fcm_token", "token-1").commit()
        // Placed, the widget registers the stored token.
        placeWidget()
        until { backend.pushTokens() == listOf("token-1") }
        for (token in listOf("token-2", "token-3", "token-4")) {
            shadowOf(context).clearBroadcastIntents()
            service().onNewToken(token)
            // Once the service's coroutine has handed the save to the main thread, the widget is not told yet.
            while (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(5)
            Thread.sleep(50)
            assertEquals(emptyList<Intent>(), shadowOf(context).broadcastIntents)
            until { token in backend.pushTokens() }
            assertEquals(token, stored.getString("fcm_token", null))
            assertEquals(listOf("NEW_TOKEN"), shadowOf(context).broadcastIntents.map { it.action })
        }
    }
}
