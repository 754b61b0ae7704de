package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.features.main.MainActivity
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment
import widget.MapWidgetKt
import java.io.File

/**
 * What the main screen shows, read back from its views: the map's layers (which region or district each one draws,
 * and in which colour), the legend's entries and the "as of" line; and a screenshot of the whole screen. Colours and
 * screenshots need Robolectric's native graphics (@GraphicsMode(NATIVE)).
 */
class MainScreen(private val activity: MainActivity) {

    val map: MapFragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.fragments.first() as MapFragment

    /**
     * The map's layers that draw one region or district in one colour, by its id; plain (alarm-free) regions and
     * striped ones (several alarm types) are left out, as are layers of no known drawable.
     */
    fun tinted(): Map<Int, Int> {
        val layers = map.binding.mapMapIv.drawable as? LayerDrawable ?: return emptyMap()
        val plain = ContextCompat.getColor(activity, R.color.alarm_none)
        val ids = (MapWidgetKt.regionIcons + MapWidgetKt.districtIcons).entries
            .associate { (id, drawable) -> ContextCompat.getDrawable(activity, drawable)!!.constantState to id }
        return (0 until layers.numberOfLayers).map { layers.getDrawable(it) }
            .mapNotNull { layer -> ids[layer.constantState]?.let { id -> id to colourOf(layer) } }
            .filter { (_, colour) -> colour != null && colour != plain }
            .associate { (id, colour) -> id to colour!! }
    }

    /** The legend's entries, as their titles. */
    fun legend(): List<String> = map.binding.mainMapAlarmTypesRv.children
        .flatMap { row -> texts(row) }.filter { it.isNotEmpty() }.toList()

    /** The "as of" line. */
    fun timeLine(): String = map.binding.updatedDateText.text.toString()

    /** Draws the whole screen (the window's decor view) into a PNG file. */
    fun screenshot(file: File) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The colour most of the drawable's opaque pixels have, or null when it draws nothing opaque. */
    private fun colourOf(drawable: Drawable): Int? {
        val copy = drawable.constantState!!.newDrawable(activity.resources)
        val width = copy.intrinsicWidth.takeIf { it > 0 } ?: 200
        val height = copy.intrinsicHeight.takeIf { it > 0 } ?: 200
        copy.setBounds(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        copy.draw(Canvas(bitmap))
        val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        return pixels.filter { Color.alpha(it) == 255 }.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
    }

    private fun texts(view: View): Sequence<String> = when (view) {
        is TextView -> sequenceOf(view.text.toString())
        is android.view.ViewGroup -> view.children.flatMap { texts(it) }
        else -> emptySequence()
    }
}
