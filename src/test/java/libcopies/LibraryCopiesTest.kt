/*
 * Each test calls a copy of library code in this app directly (JSON encoding, CAM16 colour,
 * analytics forwarding, heartbeats, coroutine thread context, Material views and themes, Koin and
 * Firebase component helpers, Unsafe slot swaps and assorted utilities) and checks it against
 * known results. One check compares the copy with Material's own class on the same input.
 * Robolectric supplies the Android framework, so parcels, loopers, permissions and styled
 * attributes behave as on a device. The tests share only the application context and the component
 * container stub, so they can run in any order.
 */
package libcopies

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.ImageView
import android.view.ContextThemeWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.TintTypedArray
import androidx.collection.SimpleArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.activityresult.RequestMultiplePermissions
import app.activityresult.StartActivityForResult
import app.analytics.EventBridge
import app.analytics.EventFilter
import app.color.cam16.Cam16
import app.color.cam16.ViewingConditions
import app.coroutines.context.noThreadElements
import app.coroutines.context.restoreThreadContext
import app.coroutines.context.updateThreadContext
import app.eval.Handler as EvalHandler
import app.graph.Scope
import app.heartbeat.HeartBeatController
import app.heartbeat.HeartBeatStorage
import app.json.JsonEncoderBuilder
import app.json.JsonStreamEncoder
import app.painting.ColorPaints
import app.ui.textinput.StartIconView
import app.ui.theme.ThemeOverlayHelper
import app.util.AppUtils
import app.alarm.repository.TaskHolder
import com.google.android.gms.internal.measurement.MeasurementList
import com.google.android.gms.internal.measurement.MeasurementReturn
import com.google.android.gms.internal.measurement.MeasurementValue
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Dependency
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.stfalcon.ukrainealarm.map.R
import concurrent.unsafe.ExpectedSlotCas
import concurrent.unsafe.NodeSlotCas
import concurrent.unsafe.SentinelSlotCas
import concurrent.unsafe.Slot
import elevation.ElevationOverlayProvider
import com.google.firebase.encoders.EncodingException
import encoding.FieldKey
import encoding.ObjectFieldEncoder
import handler.tasks.HandlerDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.LibraryInfo
import library.LibraryVersion
import library.LibraryVersionComponents
import measurement.EventSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import relay.MessageRelay
import savedstate.ExtendableSavedState
import sun.misc.Unsafe
import ui.text.AutoLineHeightTextView
import view.ThemeContextWrapper
import viewmodel.factory.ScopedViewModelFactory
import java.io.StringWriter
import java.time.Duration
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The library copies that nothing in the app calls, through their own code: each public call
 * that computes something gives the library's result.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {

    /**
     * Read through a getter, so each use gets the running test's Robolectric application, which
     * the container stub below also returns.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    enum class Kind { ONE }

    /**
     * One field of each kind the encoder handles differently: a nullable string, an int, a list, a
     * date, an enum and a byte array.
     */
    class Sample(val name: String?, val count: Int, val tags: List<String>, val at: Date, val kind: Kind, val raw: ByteArray)

    @Test
    fun jsonEncoderWritesAnObjectThroughItsEncoders() {
        val builder = JsonEncoderBuilder()
        /**
         * The fields are written in this order, so the JSON keys come out in it.
         */
        builder.registerObjectEncoder(Sample::class.java, ObjectFieldEncoder<Sample> { sample, fields ->
            fields.writeObjectField(FieldKey("name"), sample.name)
            fields.writeIntField(FieldKey("count"), sample.count)
            fields.writeObjectField(FieldKey("tags"), sample.tags)
            fields.writeObjectField(FieldKey("at"), sample.at)
            fields.writeObjectField(FieldKey("kind"), sample.kind)
            fields.writeObjectField(FieldKey("raw"), sample.raw)
        })
        /**
         * Date(1500L) is 1.5 s after the epoch, hence "1970-01-01T00:00:01.500Z" in UTC; the bytes
         * come out as a string.
         */
        val sample = Sample(null, 3, listOf("a", "b"), Date(1500L), Kind.ONE, byteArrayOf(1, 2, 3))
        /**
         * Each call builds a new stream encoder over the shared builder, so the serializeNulls
         * change below applies to the next call.
         */
        fun encode(value: Any) = StringWriter().also { JsonStreamEncoder(builder).encode(value, it) }.toString()

        assertEquals("{\"name\":null,\"count\":3,\"tags\":[\"a\",\"b\"],\"at\":\"1970-01-01T00:00:01.500Z\",\"kind\":\"ONE\",\"raw\":\"AQID\"}",
            encode(sample))
        // With serializeNulls off a null field is left out.
        builder.serializeNulls = false
        assertEquals("{\"count\":3,\"tags\":[\"a\",\"b\"],\"at\":\"1970-01-01T00:00:01.500Z\",\"kind\":\"ONE\",\"raw\":\"AQID\"}",
            encode(sample))
        /**
         * Maps and lists need no registered encoder: they become JSON objects and arrays.
         */
        assertEquals("{\"k\":[true,\"v\"]}", encode(mapOf("k" to listOf(true, "v"))))
        /**
         * A type with no registered encoder fails, and the message names its class.
         */
        val failure = assertThrows(EncodingException::class.java) { encode(Any()) }
        assertEquals("Couldn't find encoder for type java.lang.Object", failure.message)
    }

    @Test
    fun cam16OfAColourAndBack() {
        // Reference hue, chroma and lightness J for pure red and pure blue, checked within 0.01.
        val red = Cam16.fromInt(Color.RED)
        assertEquals(27.408f, red.hue, 0.01f)
        assertEquals(113.357f, red.chroma, 0.01f)
        assertEquals(46.445f, red.j, 0.01f)
        val blue = Cam16.fromInt(Color.BLUE)
        assertEquals(282.788f, blue.hue, 0.01f)
        assertEquals(87.230f, blue.chroma, 0.01f)
        assertEquals(25.465f, blue.j, 0.01f)
        // Converting to CAM16 and back to ARGB keeps each channel within 1 of the start, for two
        // primaries and one mixed colour.
        for (color in intArrayOf(Color.RED, Color.BLUE, 0xFF336699.toInt())) {
            val back = Cam16.fromInt(color).toInt(ViewingConditions.DEFAULT)
            assertEquals(Color.red(color).toFloat(), Color.red(back).toFloat(), 1f)
            assertEquals(Color.green(color).toFloat(), Color.green(back).toFloat(), 1f)
            assertEquals(Color.blue(color).toFloat(), Color.blue(back).toFloat(), 1f)
        }
        // Rebuilding from J, chroma and hue gives the same a* and b* coordinates as the colour it
        // came from.
        val fromJch = Cam16.fromJch(red.j, red.chroma, red.hue)
        assertEquals(red.aStar, fromJch.aStar, 0.01f)
        assertEquals(red.bStar, fromJch.bStar, 0.01f)
    }

    @Test
    fun analyticsForwardersMapAndFilterEventNames() {
        // Records every relay message as its id and extras.
        val sent = mutableListOf<Pair<Int, Bundle?>>()
        val relay = MessageRelay { id, extras -> sent.add(id to extras) }
        val listeners = mutableListOf<EventSource.EventListener>()
        // The stub source only collects listeners, and the test then calls them by hand: the
        // filter registers first (index 0), the bridge second (index 1).
        val source = EventSource { listeners += it }

        // In-app messaging: only the allowed names go on, under their public names.
        EventFilter(source, relay).allowedEvents.addAll(listOf("_ae", "level_up"))
        listeners[0].onEvent(1L, Bundle(), "app", "_ae")
        listeners[0].onEvent(2L, Bundle(), "app", "level_up")
        listeners[0].onEvent(3L, Bundle(), "app", "_vs")
        // Both forwarded events go out as message id 2; "_vs" is dropped because it is not in
        // allowedEvents.
        assertEquals(listOf(2, 2), sent.map { it.first })
        // "_ae" is forwarded under the name "app_exception", while "level_up" keeps its name.
        assertEquals(listOf("app_exception", "level_up"), sent.map { it.second!!.getString("events") })

        // Crash breadcrumbs: every event but the crash origin's, a missing origin and the internal names.
        sent.clear()
        // Built only for its side effect of adding the second listener to the source.
        EventBridge(source, relay)
        val params = Bundle().apply { putString("k", "v") }
        listeners[1].onEvent(5L, params, "app", "_e")
        listeners[1].onEvent(6L, params, "crash", "_e")
        listeners[1].onEvent(7L, params, null, "_e")
        listeners[1].onEvent(8L, params, "app", "_in")
        // Of the four events only the first passes; it goes out as message id 3, with name,
        // timestamp and parameters packed into one bundle.
        assertEquals(1, sent.size)
        assertEquals(3, sent[0].first)
        assertEquals("_e", sent[0].second!!.getString("name"))
        assertEquals(5L, sent[0].second!!.getLong("timestampInMillis"))
        assertEquals("v", sent[0].second!!.getBundle("params")!!.getString("k"))
    }

    @Test
    fun heartBeatCodesOncePerDay() {
        // Clears the cached storage, so the controller builds a new one and no earlier call's
        // record counts.
        HeartBeatStorage.instance = null
        val controller = HeartBeatController(app)
        // The first request for an SDK on a fresh store gives 4, a repeat for the same SDK gives
        // 1, and another SDK afterwards gives 2.
        assertEquals(4, controller.getHeartBeatCode("fire-iid"))
        assertEquals(1, controller.getHeartBeatCode("fire-iid"))
        assertEquals(2, controller.getHeartBeatCode("fire-fcm"))
    }

    @Test
    fun threadContextIsUpdatedAndRestored() {
        val first = ThreadLocal<String?>().apply { set("a0") }
        val second = ThreadLocal<String?>().apply { set("b0") }

        // With no thread-context elements, update returns the shared noThreadElements marker, and
        // restoring with that marker changes nothing.
        assertSame(noThreadElements, updateThreadContext(EmptyCoroutineContext, null))
        restoreThreadContext(EmptyCoroutineContext, noThreadElements)

        val one = first.asContextElement("a1")
        // For one element, the returned state holds the thread local's old value a0, which restore
        // writes back.
        val oneState = updateThreadContext(one, null)
        assertEquals("a1", first.get())
        restoreThreadContext(one, oneState)
        assertEquals("a0", first.get())

        val two = first.asContextElement("a2") + second.asContextElement("b2")
        // With two elements, the state covers both, so one restore resets each thread local.
        val twoState = updateThreadContext(two, null)
        assertEquals("a2", first.get())
        assertEquals("b2", second.get())
        restoreThreadContext(two, twoState)
        assertEquals("a0", first.get())
        assertEquals("b0", second.get())
    }

    @Test
    fun elevationOverlayMatchesMaterials() {
        // Theme.MaterialComponents is Material's dark base theme, which turns the elevation
        // overlay on.
        val dark = ContextThemeWrapper(app, R.style.Theme_MaterialComponents)
        val copy = ElevationOverlayProvider(dark)
        val material = com.google.android.material.elevation.ElevationOverlayProvider(dark)
        assertTrue(copy.elevationEnabled)
        // At every elevation, including 0, the copy gives the same colour as Material's provider.
        for (elevation in floatArrayOf(0f, 4f, 24f)) {
            assertEquals(material.compositeOverlayIfNeeded(copy.surfaceColor, elevation),
                copy.applyElevationOverlay(copy.surfaceColor, elevation))
        }
        // At 8dp the surface colour is blended. Any other colour, here red, comes back unchanged.
        assertTrue(copy.applyElevationOverlay(copy.surfaceColor, 8f) != copy.surfaceColor)
        assertEquals(Color.RED, copy.applyElevationOverlay(Color.RED, 8f))
    }

    @Test
    fun shadowColoursFromTheBaseColour() {
        val paints = ColorPaints()
        // Each shade keeps the RGB 0x336699 and only changes alpha: 0x44 dark, 0x14 medium, 0x00
        // light. The paint uses the dark one.
        paints.setBaseColor(0xFF336699.toInt())
        assertEquals(0x44336699, paints.darkColor)
        assertEquals(0x14336699, paints.mediumColor)
        assertEquals(0x00336699, paints.lightColor)
        assertEquals(0x44336699, paints.colorPaint.color)
    }

    @Test
    fun extendableSavedStateSurvivesAParcel() {
        // Starts from the framework's empty super state, so only the named bundles matter here.
        val state = ExtendableSavedState(android.view.AbsSavedState.EMPTY_STATE)
        state.states.put("fab", Bundle().apply { putInt("x", 7) })
        state.states.put("sheet", Bundle().apply { putString("y", "open") })
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise reading would begin after the written data and fail.
        parcel.setDataPosition(0)
        val back = ExtendableSavedState.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(2, back.states.size())
        assertEquals(7, back.states["fab"]!!.getInt("x"))
        assertEquals("open", back.states["sheet"]!!.getString("y"))
    }

    @Test
    fun libraryVersionComponents() {
        val component = LibraryVersionComponents.create("fire-core", "20.0.0")
        @Suppress("UNCHECKED_CAST")
        val made = (component.factory as ComponentFactory<Any>).create(container) as LibraryInfo
        assertEquals(LibraryVersion("fire-core", "20.0.0"), made)
        assertEquals("LibraryVersion{libraryName=fire-core, version=20.0.0}", made.toString())
        assertEquals(setOf(LibraryInfo::class.java), component.providedInterfaces)

        // The factory takes the Context from the container (the stub returns the app) and passes
        // it to the lambda, so the version is the package name. This is why the component declares
        // a required Context dependency.
        val fromContext = LibraryVersionComponents.createWithContext("fire-app") { it.packageName }
        @Suppress("UNCHECKED_CAST")
        val madeFromContext = (fromContext.factory as ComponentFactory<Any>).create(container)
        assertEquals(LibraryVersion("fire-app", app.packageName), madeFromContext)
        assertEquals(setOf(Dependency.required(Context::class.java)), fromContext.dependencies)
    }

    /**
     * The stub's get returns the application for any type through an unchecked cast. The other
     * lookups throw, so a factory that used them would fail the test.
     */
    private val container = object : ComponentContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(type: Class<T>): T = app as T
        override fun <T> getProvider(type: Class<T>) = throw UnsupportedOperationException()
        override fun <T> getDeferred(type: Class<T>) = throw UnsupportedOperationException()
        override fun <T> setOf(type: Class<T>) = throw UnsupportedOperationException()
        override fun <T> setOfProvider(type: Class<T>) = throw UnsupportedOperationException()
    }

    @Test
    fun activityResultContracts() {
        // parseResult wraps the result code and intent unchanged.
        val result = StartActivityForResult().parseResult(Intent("done"), Activity.RESULT_OK) as ActivityResult
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("done", result.data!!.action)

        val permissions = RequestMultiplePermissions()
        // Three names but only two grant results: they are paired by position, so "c" is left out.
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED.
        val data = Intent()
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf("a", "b", "c"))
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(0, -1))
        assertEquals(mapOf("a" to true, "b" to false), permissions.parseResult(data, Activity.RESULT_OK))
        // A cancelled result gives an empty map whatever the extras hold.
        assertEquals(emptyMap<String, Boolean>(), permissions.parseResult(data, Activity.RESULT_CANCELED))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Only CAMERA is granted; RECORD_AUDIO stays denied.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // A synchronous answer comes back when every requested permission is granted or none is
        // requested. With one denied it is null, so the request has to be launched.
        assertEquals(mapOf(Manifest.permission.CAMERA to true),
            permissions.getSynchronousResult(activity, arrayOf(Manifest.permission.CAMERA)).value)
        assertEquals(emptyMap<String, Boolean>(), permissions.getSynchronousResult(activity, arrayOf()).value)
        assertNull(permissions.getSynchronousResult(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)))
    }

    @Test
    fun dependencyGraphVisitsDependenciesFirst() {
        // The graph's handler field is its edge map: each node maps to the nodes it depends on.
        val graph = Scope(0)
        @Suppress("UNCHECKED_CAST")
        val edges = graph.handler as SimpleArrayMap<Any, ArrayList<Any>>
        edges.put("A", arrayListOf("B", "C"))
        edges.put("B", arrayListOf("C"))
        val order = ArrayList<Any>()
        // Depth-first, adding a node after its dependencies: A visits B, B visits C, and C is
        // added, then B, then A. C is skipped when A reaches it again because it was already
        // visited, giving C, B, A.
        graph.visit("A", order, HashSet<Any>())
        assertEquals(listOf("C", "B", "A"), order)
        // The edge C→A closes the cycle A→B→C→A, and the visit throws instead of looping.
        edges.put("C", arrayListOf("A"))
        assertThrows(RuntimeException::class.java) { graph.visit("A", ArrayList<Any>(), HashSet<Any>()) }
    }

    @Test
    fun interpreterScopeLooksUpAssignsAndStopsAtReturn() {
        val x = object : MeasurementValue {}
        val y = object : MeasurementValue {}
        // The handler returns each statement as its own value, so evaluation results are the
        // statements themselves.
        val root = Scope(null, EvalHandler { _, statement -> statement })
        root.set("x", x)
        // The child falls back to the root for lookups. assign updates the binding where it
        // already exists, here in the root.
        val child = root.createChild()
        assertSame(x, child.get("x"))
        child.assign("x", y)
        assertSame(y, root.get("x"))
        // set binds in the child only. Setting null removes the binding, and get on an unbound
        // name throws.
        child.set("z", x)
        assertTrue(child.has("z"))
        assertFalse(root.has("z"))
        child.set("z", null)
        assertFalse(child.has("z"))
        assertThrows(IllegalArgumentException::class.java) { child.get("z") }

        val done = MeasurementReturn(x)
        // Evaluation stops at the first MeasurementReturn and yields it, so x after it is never
        // reached. Without a return the last value comes back; an empty list gives UNDEFINED.
        assertSame(done, child.evaluateUntilReturn(MeasurementList(y, done, x)))
        assertSame(y, child.evaluateUntilReturn(MeasurementList(x, y)))
        assertSame(MeasurementValue.UNDEFINED, child.evaluateUntilReturn(MeasurementList()))
    }

    @Test
    fun handlerDispatcherResumesDelayAndDropsItOnCancel() {
        val looper = shadowOf(Looper.getMainLooper())
        // The dispatcher posts to the main looper, whose clock Robolectric advances only when the
        // test tells it to.
        val dispatcher = HandlerDispatcher(Handler(Looper.getMainLooper()))
        var resumed = false
        CoroutineScope(dispatcher).launch {
            delay(1000)
            resumed = true
        }
        // idle runs the launch, so delay schedules its resume 1000 ms ahead. It has not run at 999
        // ms, and one more millisecond runs it.
        looper.idle()
        looper.idleFor(Duration.ofMillis(999))
        assertFalse(resumed)
        looper.idleFor(Duration.ofMillis(1))
        assertTrue(resumed)

        // A pending delay leaves a task scheduled. Cancelling the job removes it, so nothing is
        // left queued.
        val job = CoroutineScope(dispatcher).launch { delay(1000) }
        looper.idle()
        assertTrue(looper.nextScheduledTaskTime != Duration.ZERO)
        job.cancel()
        looper.idle()
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }

    class Greeter(val name: String) : ViewModel()

    @OptIn(KoinInternalApi::class)
    @Test
    fun scopedViewModelFactoryCreatesFromTheKoinScope() {
        /**
         * A local Koin application, not the global one. Greeter's name is taken from the first
         * definition parameter.
         */
        val koin = koinApplication { modules(module { viewModel { params -> Greeter(params.get()) } }) }.koin
        try {
            // The root scope, no qualifier, and a lambda that supplies the definition parameters
            // when the model is created.
            val factory = ScopedViewModelFactory(Greeter::class, koin.scopeRegistry.rootScope, null) { parametersOf("Kyiv") }
            val greeter = factory.create(Greeter::class.java, MutableCreationExtras()) as Greeter
            assertEquals("Kyiv", greeter.name)
        } finally {
            // Closes the local Koin even if an assertion fails.
            koin.close()
        }
    }

    class Slots : Slot() {
        @Volatile
        @JvmField
        var value: Any? = null
    }

    @Test
    fun slotCasHelpersSwapOnlyTheExpectedValue() {
        // Reads the Unsafe singleton through its static theUnsafe field.
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val offset = unsafe.objectFieldOffset(Slots::class.java.getDeclaredField("value"))
        val slots = Slots()
        // A new slot holds null, so the null-to-SENTINEL swap succeeds. After that,
        // compareAndSetIfNull fails because the slot is no longer null.
        assertTrue(SentinelSlotCas.compareAndSetSentinel(unsafe, slots, offset))
        assertSame(Slot.SENTINEL, slots.value)
        assertFalse(NodeSlotCas.compareAndSetIfNull(unsafe, slots, offset, Slot.Node()))

        val expected = Slot.Expected()
        slots.value = expected
        // The comparison is by reference: a new Expected instance fails, and only the stored
        // instance lets "new" in.
        assertFalse(ExpectedSlotCas.compareAndSetExpected(unsafe, slots, offset, Slot.Expected(), "new"))
        assertTrue(ExpectedSlotCas.compareAndSetExpected(unsafe, slots, offset, expected, "new"))
        assertEquals("new", slots.value)
    }

    @Test
    fun appUtilsLibraryRoles() {
        // Okio's segment search: the segment whose end offset passes the position.
        val bytes = streams.SegmentedBytes(arrayOf(ByteArray(3), ByteArray(4), ByteArray(3)), intArrayOf(3, 7, 10, 0, 0, 0))
        // The first three directory entries are the cumulative end offsets 3, 7 and 10 of the 3-,
        // 4- and 3-byte arrays. Positions 0 and 2 fall below 3 (segment 0), 3 and 6 below 7
        // (segment 1), and 9 below 10 (segment 2).
        assertEquals(listOf(0, 0, 1, 1, 2), listOf(0, 2, 3, 6, 9).map { AppUtils.binarySearchIndex(bytes, it) })
        // Kotlin's collection copies and checks.
        assertEquals(listOf("a", "b"), AppUtils.collectionToArray(listOf("a", "b")).toList())
        // An empty collection returns the shared EMPTY_ARRAY instead of a new array.
        assertSame(AppUtils.EMPTY_ARRAY, AppUtils.collectionToArray(emptyList<Any>()))
        val into = arrayOfNulls<Any>(3)
        // An array that is large enough is filled in place and returned. The slots after the last
        // element stay null.
        assertSame(into, AppUtils.collectionToArray(listOf("a"), into))
        assertEquals(listOf("a", null, null), into.toList())
        // Radixes outside 2..36 are refused.
        assertThrows(IllegalArgumentException::class.java) { AppUtils.checkRadix(37) }
        // The ignoreCase flag decides whether 'a' and 'A' match.
        assertTrue(AppUtils.equalsIgnoreCaseChar('a', 'A', true))
        assertFalse(AppUtils.equalsIgnoreCaseChar('a', 'A', false))
        // The no-break space U+00A0 counts as whitespace.
        assertTrue(AppUtils.isWhitespaceOrSpace('\u00A0'))
        // Kotlin's Int maps to the boxed java.lang.Integer.
        assertEquals(Int::class.javaObjectType, AppUtils.getJavaObjectType(Int::class))
        // Gson's US date-time format, OkHttp's request-body rule, the Koin scope key.
        assertEquals("Jan 2, 1970 3:04 AM", AppUtils.createDateTimeFormat(2, 3).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(Date(((24 + 3) * 60 + 4) * 60_000L)))
        assertFalse(AppUtils.permitsRequestBody("GET"))
        assertTrue(AppUtils.permitsRequestBody("POST"))
        // 0 and 6 step up by one, and 7 wraps to 0.
        assertEquals(listOf(1, 7, 0), listOf(0, 6, 7).map { AppUtils.nextStep(it) })
        assertEquals("<NONE>", AppUtils.NONE_STATE.toString())
    }

    @Test
    fun taskHolderReadsTheMessagingTokenReply() {
        val holder = TaskHolder(3, Any())
        fun reply(vararg pairs: Pair<String, String>) =
            holder.then(Tasks.forResult(Bundle().apply { pairs.forEach { putString(it.first, it.second) } }))
        // registration_id wins even when an error key is also present.
        assertEquals("token", reply("registration_id" to "token", "error" to "x"))
        // Without a registration id, the unregistered value is returned.
        assertEquals("gone", reply("unregistered" to "gone"))
        // Error "RST" is reported as INSTANCE_ID_RESET, other errors pass through as they are, and
        // an empty reply gives SERVICE_NOT_AVAILABLE.
        assertEquals("INSTANCE_ID_RESET", assertThrows(java.io.IOException::class.java) { reply("error" to "RST") }.message)
        assertEquals("TOO_MANY", assertThrows(java.io.IOException::class.java) { reply("error" to "TOO_MANY") }.message)
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(java.io.IOException::class.java) { reply() }.message)
    }

    @Test
    fun materialLineHeightAndThemeOverlay() {
        val themed = ContextThemeWrapper(app, R.style.Theme_MaterialComponents)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.lineHeight, "20px")
            .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
            .build()
        val array = themed.obtainStyledAttributes(attrs, R.styleable.MaterialTextView)
        // The listed indices are tried in turn: with 2 among them the 20px line height is found,
        // and with 1 alone nothing is, so the result is -1.
        assertEquals(20, AutoLineHeightTextView.resolveDimensionPixels(themed, array, 1, 2))
        assertEquals(-1, AutoLineHeightTextView.resolveDimensionPixels(themed, array, 1))
        array.recycle()
        // The view wraps its context because the attributes name a materialThemeOverlay.
        assertTrue(AutoLineHeightTextView(themed, attrs).context is androidx.appcompat.view.ContextThemeWrapper)

        val overlaid = ThemeOverlayHelper.applyThemeOverlay(themed, attrs, 0, 0) as ThemeContextWrapper
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, overlaid.themeResId)
        // An already overlaid context comes back as is, so overlays do not stack. Without the
        // overlay attribute the original context is returned.
        assertSame(overlaid, ThemeOverlayHelper.applyThemeOverlay(overlaid, attrs, 0, 0))
        assertSame(themed, ThemeOverlayHelper.applyThemeOverlay(themed, Robolectric.buildAttributeSet().build(), 0, 0))
    }

    @Test
    fun startIconRowFollowsTheFieldsAttributes() {
        val themed = ContextThemeWrapper(app, R.style.Theme_MaterialComponents)
        // The edit text's start padding of 7 lets the test see when the row passes it on to the
        // prefix.
        val field = TextInputLayout(themed).apply { addView(TextInputEditText(context).apply { setPadding(7, 0, 0, 0) }) }
        // Builds a row from the given attributes, read through TextInputLayout's styleable.
        fun row(vararg attributes: Pair<Int, String>) = StartIconView(field, TintTypedArray.obtainStyledAttributes(themed,
            Robolectric.buildAttributeSet().apply { attributes.forEach { addAttribute(it.first, it.second) } }.build(),
            R.styleable.TextInputLayout))

        val row = row(R.attr.prefixText to "+380", R.attr.startIconDrawable to "@drawable/ic_arrow_circle_left",
            R.attr.startIconMinSize to "40px", R.attr.startIconScaleType to "fitEnd")
        // The icon comes first and the prefix second.
        assertEquals(listOf(row.startIconView, row.prefixTextView), listOf(row.getChildAt(0), row.getChildAt(1)))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(row.visibility, row.startIconView.visibility, row.prefixTextView.visibility))
        assertEquals("+380", row.prefixTextView.text.toString())
        // The 40px minimum size becomes the icon's minimum width.
        assertEquals(40, row.startIconView.minimumWidth)
        assertEquals(ImageView.ScaleType.FIT_END, row.startIconView.scaleType)
        // Measuring updates the prefix padding. While the icon is shown, the prefix gets no start
        // padding.
        row.measure(0, 0)
        assertEquals(0, row.prefixTextView.paddingStart)

        // Removing the icon hides it, and on the next measure the prefix takes the edit text's
        // start padding of 7.
        row.setStartIconDrawable(null)
        row.measure(0, 0)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(row.visibility, row.startIconView.visibility))
        assertEquals(7, row.prefixTextView.paddingStart)
        // An empty prefix with no icon hides the whole row.
        assertEquals(View.GONE, row(R.attr.prefixText to "").visibility)
        // A negative minimum size is rejected.
        assertThrows(IllegalArgumentException::class.java) { row(R.attr.startIconMinSize to "-1px") }
    }
}
