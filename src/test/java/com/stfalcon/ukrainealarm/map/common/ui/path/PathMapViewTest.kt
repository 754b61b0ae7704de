package com.stfalcon.ukrainealarm.map.common.ui.path

import android.graphics.drawable.GradientDrawable
import android.util.Xml
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A tap on the map reports the region outline under it, with the outlines laid over the image as the view draws it.
 */
@RunWith(RobolectricTestRunner::class)
class PathMapViewTest {
    private val tapped = mutableListOf<String?>()
    private lateinit var view: PathMapView

    @Before
    fun setUp() {
        view = PathMapView(RuntimeEnvironment.getApplication())
        javaClass.getResourceAsStream("/map_sample_states.xml").use { input ->
            view.setVectorDrawable(Xml.newPullParser().apply { setInput(input, "UTF-8") })
        }
        view.setOnPathClickListener { tapped.add(it.label) }
    }

    @Test
    fun aTapReportsTheRegionUnderItOnTheDrawnImage() {
        // A 150x100 image fitted into a 600x200 view is drawn twice its size, from x 150 to 450: the 300x200
        // viewport lies over it one to one, shifted by 150.
        view.setImageDrawable(GradientDrawable().apply { setSize(150, 100) })
        view.layout(0, 0, 600, 200)

        tap(150f + 75f, 50f)
        tap(150f + 250f, 150f)
        assertEquals(listOf("14", "31"), tapped)

        // Left of the drawn image, though inside the first square's place on the bare view.
        tap(75f, 50f)
        // Inside the triangle's bounds but beside its slanted side.
        tap(150f + 80f, 120f)
        tap(150f + 10f, 190f)
        assertEquals(listOf("14", "31", "9"), tapped)
    }

    @Test
    fun withoutAnImageTheViewportIsFittedIntoTheView() {
        view.layout(0, 0, 600, 400)

        tap(2 * 250f, 2 * 150f)
        tap(2 * 250f, 2 * 50f)
        assertEquals(listOf("31"), tapped)
    }

    private fun tap(x: Float, y: Float) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0L, 0L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }
}
