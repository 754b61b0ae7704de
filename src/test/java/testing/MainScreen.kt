package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import app.alarm.AlarmType
import app.util.DateUtils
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
 * in which alarm type's colour), the legend's entries and the "as of" line; and a screenshot of the whole screen. Colours and
 * screenshots need Robolectric's native graphics (@GraphicsMode(NATIVE)).
 */
class MainScreen(private val activity: MainActivity) {

    val map: MapFragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.fragments.first() as MapFragment

    /**
     * The regions and districts the map draws in an alarm type's colour, by id, with that type; plain (alarm-free)
     * and striped (several types) layers are left out.
     */
    fun tinted(): Map<Int, AlarmType> {
        val layers = map.binding.mapMapIv.drawable as? LayerDrawable ?: return emptyMap()
        val types = AlarmType.values().associateBy { ContextCompat.getColor(activity, DateUtils.getAlarmTypeColorRes(it)) }
        return (0 until layers.numberOfLayers).map { pixels(layers.getDrawable(it)) }
            .mapNotNull { layer -> places[shape(layer)]?.let { id -> types[colour(layer)]?.let { id to it } } }
            .toMap()
    }

    /** The region and district drawables' shapes (where they draw), told apart from their colours. */
    private val places: Map<List<Boolean>, Int> by lazy {
        (MapWidgetKt.regionIcons + MapWidgetKt.districtIcons).entries
            .associate { (id, drawable) -> shape(pixels(ContextCompat.getDrawable(activity, drawable)!!)) to id }
    }

    /** The legend's entries, as their titles. */
    fun legend(): List<String> = map.binding.mainMapAlarmTypesRv.children
        .flatMap { row -> texts(row) }.filter { it.isNotEmpty() }.toList()

    /** The "as of" line. */
    fun timeLine(): String = map.binding.mainMapUpdatedDateTv.text.toString()

    /** Draws the whole screen (the window's decor view) into a PNG file. */
    fun screenshot(file: File) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The drawable's pixels, drawn from a copy of its state at its own size. */
    private fun pixels(drawable: Drawable): IntArray {
        val copy = drawable.constantState!!.newDrawable(activity.resources)
        val width = copy.intrinsicWidth.takeIf { it > 0 } ?: 200
        val height = copy.intrinsicHeight.takeIf { it > 0 } ?: 200
        copy.setBounds(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        copy.draw(Canvas(bitmap))
        return IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
    }

    private fun shape(pixels: IntArray): List<Boolean> = pixels.map { Color.alpha(it) > 0 }

    /** The colour most of the opaque pixels have, or null when nothing opaque is drawn. */
    private fun colour(pixels: IntArray): Int? =
        pixels.filter { Color.alpha(it) == 255 }.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key

    private fun texts(view: View): Sequence<String> = when (view) {
        is TextView -> sequenceOf(view.text.toString())
        is android.view.ViewGroup -> view.children.flatMap { texts(it) }
        else -> emptySequence()
    }
}
