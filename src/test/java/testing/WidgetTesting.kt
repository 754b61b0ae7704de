package testing

import android.appwidget.AppWidgetManager
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.stfalcon.ukrainealarm.map.R
import app.di.ModuleDefinitions
import app.di.AppModules
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager
import repository.RepositoryModule
import stubs.backend.Backend

/** The app's Koin graph as App starts it, in the global context that the widgets and the push service read. */
fun startAppGraph(): Koin = startKoin {
    androidContext(RuntimeEnvironment.getApplication())
    modules(*RepositoryModule.modules, *ModuleDefinitions.modules, *AppModules.modules)
}.koin

/** A change on the stub backend through its admin calls ([path] under /admin/). */
fun Backend.admin(method: String, path: String, json: String? = null): String {
    val request = Request.Builder().url(url().replace("/api/", "/admin/$path")).method(method, json?.toRequestBody()).build()
    return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
}

/** The push tokens registered on the stub for the topic "UPDATE_DATA". */
fun Backend.pushTokens(): List<String> =
    JsonParser.parseString(admin("GET", "state")).asJsonObject.getAsJsonObject("topics")
        ?.getAsJsonArray("UPDATE_DATA")?.map { it.asString } ?: emptyList()

/** Robolectric's home screen, where the tests place widgets and read what they show. */
val widgetHost: ShadowAppWidgetManager get() = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))

/** The map bitmap a placed widget shows; null before its first update. */
fun widgetMap(id: Int): BitmapDrawable? = widgetHost.getViewFor(id).findViewById<ImageView>(R.id.widgetMapIv)!!.drawable as BitmapDrawable?
