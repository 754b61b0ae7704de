/*
 * Bundles unrelated helpers behind one class. Static companion functions convert collections to
 * arrays, binary-search a segmented byte directory, wrap sockets into timed sources and sinks, pin
 * layout widgets to fixed edges, look up regions in a state and district tree, and build date and
 * class helpers. Companion constants hold analytics event name tables and named TaskHolder and
 * EmptyState markers. Instance methods implement many single-method interfaces: logging gated by
 * isLoggable, reflective view flag edits through a field looked up once and cached in the
 * companion, a bundle-backed property delegate, no-op cookie handling, event serialization and a
 * component factory. getValue throws unless the current thread has a bundle.
 */
package app.util

import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.View
import analytics.FlagRegistry
import analytics.FlagSupplier
import analytics.ValueLookup
import app.alarm.repository.TaskHolder
import arguments.BundleArguments
import com.google.android.gms.internal.measurement.MeasurementFlags
import com.google.android.gms.internal.measurement.MeasurementConfig
import com.google.android.gms.internal.measurement.MeasurementSettings
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.gson.internal.ObjectConstructor
import com.stfalcon.ukrainealarm.domain.models.region.CountryState
import com.stfalcon.ukrainealarm.domain.models.region.District
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import coroutines.EmptyState
import coroutines.FailedState
import kotlin.properties.ReadOnlyProperty
import encoding.Encoders
import encoding.PayloadEncoder
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import functions.ValueProducer
import holders.ValueHolder
import http.CookieHandler
import okhttp3.HttpUrl
import app.alarm.AlarmType
import layout.Anchor
import layout.Widget
import layout.WidgetContainer
import app.util.reflect.ClassNames
import platform.PlatformSupport
import org.koin.core.qualifier.Qualifier
import okio.Source
import receivers.ReceiverWrapper
import tree.TreeNode as RegionNode
import results.ResultFactory
import solver.EquationSystem
import steps.Step
import streams.InputSource
import streams.OutputSink
import streams.SegmentedBytes
import streams.SocketTimeout
import streams.StreamLogging
import streams.TimedSink
import streams.TimedSource
import android.os.Looper
import transport.PayloadTransformer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.Field
import java.net.Socket
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.logging.Logger
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * One instance can be passed wherever any of these interfaces is expected; the class declares no
 * instance fields, so every instance behaves the same and shares the companion's cached view
 * field.
 */
open class AppUtils : ValueProducer, ObjectConstructor<Any>, ReadOnlyProperty<Any?, Any?>, ComponentFactory<Any?>, PayloadTransformer, CookieHandler,
    ValueLookup, FlagSupplier {

    companion object {
        @JvmField
        var viewFlagsFieldReady = false;

        @JvmField
        var valueHolder: ValueHolder? = null;

        @JvmField
        var viewFlagsField: Field? = null;

        /**
         * Zero-length result returned by the first collectionToArray for an empty collection, so
         * empty input allocates nothing.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0);

        /**
         * Like SHARED, COMMON, BASIC, SIMPLE, STANDARD, GENERIC and PLAIN below, a separate
         * AppUtils; since instances carry no state, any of them gives the same results.
         */
        @JvmField
        val DEFAULT = AppUtils();

        @JvmField
        val measurementConfig = MeasurementConfig();

        @JvmField
        val measurementSettings = MeasurementSettings();

        @JvmField
        val COMPLETING_ALREADY_STATE = TaskHolder(10, "COMPLETING_ALREADY");

        @JvmField
        val COMPLETING_WAITING_CHILDREN_STATE = TaskHolder(10, "COMPLETING_WAITING_CHILDREN");

        @JvmField
        val COMPLETING_RETRY_STATE = TaskHolder(10, "COMPLETING_RETRY");

        @JvmField
        val TOO_LATE_TO_CANCEL_STATE = TaskHolder(10, "TOO_LATE_TO_CANCEL");

        @JvmField
        val SEALED_STATE = TaskHolder(10, "SEALED");

        @JvmField
        val EMPTY_INACTIVE = EmptyState(false);

        @JvmField
        val EMPTY_ACTIVE = EmptyState(true);

        @JvmField
        val SHARED = AppUtils();

        @JvmField
        val NONE_STATE = TaskHolder(10, "NONE");

        @JvmField
        val PENDING_STATE = TaskHolder(10, "PENDING");

        @JvmField
        val COMMON = AppUtils();

        @JvmField
        val EMPTY_STEPS = arrayOfNulls<Step>(0);

        @JvmField
        val BASIC = AppUtils();

        @JvmField
        val SIMPLE = AppUtils();

        @JvmField
        val STANDARD = AppUtils();

        /**
         * Three flags, all false until some caller writes them.
         */
        @JvmField
        val STATE_FLAGS = BooleanArray(3);

        @JvmField
        val GENERIC = AppUtils();

        @JvmField
        val PLAIN = AppUtils();

        /**
         * Holds 33 names, the same count as INTERNAL_EVENT_NAMES, and the four app_store_* names
         * sit at the same positions (10 to 13) in both arrays.
         */
        @JvmField
        val REGISTERED_EVENT_NAMES = arrayOf(
            "ad_activeview",
            "ad_click",
            "ad_exposure",
            "ad_query",
            "ad_reward",
            "adunit_exposure",
            "app_background",
            "app_clear_data",
            "app_exception",
            "app_remove",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "app_upgrade",
            "app_update",
            "ga_campaign",
            "error",
            "first_open",
            "first_visit",
            "in_app_purchase",
            "notification_dismiss",
            "notification_foreground",
            "notification_open",
            "notification_receive",
            "os_update",
            "session_start",
            "session_start_with_rollout",
            "user_engagement",
            "ad_impression",
            "screen_view",
            "ga_extra_parameter",
            "firebase_campaign");

        @JvmField
        val AD_EVENT_NAMES = arrayOf("ad_impression");

        @JvmField
        val INTERNAL_EVENT_NAMES = arrayOf(
            "_aa",
            "_ac",
            "_xa",
            "_aq",
            "_ar",
            "_xu",
            "_ab",
            "_cd",
            "_ae",
            "_ui",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "_ug",
            "_au",
            "_cmp",
            "_err",
            "_f",
            "_v",
            "_iap",
            "_nd",
            "_nf",
            "_no",
            "_nr",
            "_ou",
            "_s",
            "_ssr",
            "_e",
            "_ai",
            "_vs",
            "_ep",
            "_cmp");

        @JvmField
        val ECOMMERCE_EVENT_NAMES = arrayOf(
            "purchase",
            "refund",
            "add_payment_info",
            "add_shipping_info",
            "add_to_cart",
            "add_to_wishlist",
            "begin_checkout",
            "remove_from_cart",
            "select_item",
            "select_promotion",
            "view_cart",
            "view_item",
            "view_item_list",
            "view_promotion",
            "ecommerce_purchase",
            "purchase_refund",
            "set_checkout_option",
            "checkout_progress",
            "select_content",
            "view_search_results");

        @JvmStatic
        fun <T> singletonListOf(o: T): List<T> {
            val list = Collections.singletonList(o)
            return list;

        }

        @JvmStatic
        fun listOf(vararg elements: Any?): List<Any?> = if (elements.size > 0) elements.asList() else emptyList()

        /**
         * The comparison is case-sensitive, so "get" counts as permitting a body.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean = when {
            // Only the exact strings GET and HEAD give false; POST, DELETE or any unknown method
            // gives true.
            method == "GET" || method == "HEAD" -> false
            else -> true
        }

        @JvmStatic
        fun unwrapValue(o: Any?): Any? {
            // A FailedState is turned into a failure result carrying its cause; every other value,
            // null included, is returned unchanged.
            return if (o is FailedState) ResultFactory.failure(o.cause) else o;
        }

        @JvmStatic
        fun binarySearchIndex(bytes: SegmentedBytes, position: Int): Int {
            // Looks for position + 1 among the first segments.size directory entries; with
            // directory [3, 7, 10] and position 6, the target 7 is found at index 1.
            val target = position + 1;
            var high = bytes.segments.size;
            val directory = bytes.directory;
            var low = 0;
            high -= 1;
            while(true) {
                if(low <= high) {
                // The unsigned shift halves the sum without turning negative even if low + high
                // overflows Int.
                val mid = (low + high).ushr(1);
                val value = directory[mid];
                if(value < target) {
                    low = mid + 1;
                }
                else {
                    if(value <= target) {
                        return mid;
                        }

                        high = mid - 1;
                    }
                }
                else {
                    // On a miss, low is the first index whose entry exceeds the target, and that
                    // index is what the method returns; with [3, 7, 10] and position 4, the target
                    // 5 ends the loop at low 1.
                    break;
                }
            }

            // No exact match: the encoded insertion point is turned back into an index
            return (-low - 1).inv();
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createSocketSinkPair(socket: Socket): TimedSink {
            val logger: Logger = StreamLogging.logger;
            // The same SocketTimeout object goes to both the inner OutputSink and the outer
            // TimedSink, so both layers share one timeout state.
            val timeout: SocketTimeout = SocketTimeout(socket);
            // Socket.getOutputStream throws IOException when the socket is closed or not
            // connected, and that exception passes to the caller.
            val outputStream: OutputStream = socket.getOutputStream();
            return TimedSink(timeout, OutputSink(outputStream, timeout));
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createSocketSourcePair(socket: Socket): TimedSource {
            val logger: Logger = StreamLogging.logger;
            // As in createSocketSinkPair, one SocketTimeout is shared by the InputSource and the
            // TimedSource that wraps it.
            val timeout: SocketTimeout = SocketTimeout(socket);
            val inputStream: InputStream = socket.getInputStream();
            return TimedSource(timeout, InputSource(inputStream, timeout));
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            // The Nothing return type lets callers use this call where an Int value is expected.
            throw ArithmeticException("Index overflow has happened.");
        }

        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            // Sizes the array from collection.size but trusts the iterator for the real count, so
            // a collection that changes during iteration still yields every element it produced.
            val size = collection.size;
            var result: Array<Any?> = EMPTY_ARRAY;
            if (size != 0) {
                val iterator = collection.iterator();
                if (iterator.hasNext()) {
                    result = arrayOfNulls(size);
                    var index = 0;
                    while (true) {
                        val next = index + 1;
                        result[index] = iterator.next();
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result;
                            }
                            // The collection yielded more than its size: grow by half
                            var newSize = (next * 3 + 1).ushr(1);
                            // If the half-again growth overflows Int, the size is clamped to
                            // 2147483645; if the array has already reached that length,
                            // OutOfMemoryError is thrown.
                            if (newSize <= next) {
                                newSize = 2147483645;
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError();
                                }
                            }
                            result = Arrays.copyOf(result, newSize);
                        } else if (!iterator.hasNext()) {
                            // The iterator ended early, so the array is trimmed to the count read;
                            // a reported size of 5 with 3 elements gives a length-3 array.
                            result = Arrays.copyOf(result, next);
                            return result;
                        }
                        index = next;
                    }
                }
            }
            return result;
        }

        @JvmStatic
        fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Follows the Collection.toArray(T[]) contract: it fills the caller's array when it is
            // large enough, otherwise it allocates one of the same component type sized to the
            // collection.
            val size = collection.size;
            var index = 0;
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null;
                }
            } else {
                val iterator = collection.iterator();
                if (iterator.hasNext()) {
                    var result: Array<Any?>;
                    if (size <= array.size) {
                        result = array;
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        result = ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>;
                    }
                    while (true) {
                        val next = index + 1;
                        result[index] = iterator.next();
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result;
                            }
                            // The collection yielded more than its size: grow by half
                            var newSize = (next * 3 + 1).ushr(1);
                            if (newSize <= next) {
                                newSize = 2147483645;
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError();
                                }
                            }
                            result = Arrays.copyOf(result, newSize);
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // Terminate the elements in the caller's array
                                array[next] = null;
                                return array;
                            }
                            // A newly allocated or grown array is trimmed instead, for example to
                            // length 3 when only 3 of 5 expected elements arrived.
                            return Arrays.copyOf(result, next);
                        }
                        index = next;
                    }
                }
                // Reached when size was nonzero but the iterator yielded nothing; the caller's
                // array comes back with slot 0 cleared.
                if (array.size > 0) {
                    array[0] = null;
                }
            }
            return array;
        }

        @JvmStatic
        fun wrapReceiver(receiver: Source): ReceiverWrapper {
            return ReceiverWrapper(receiver);
        }

        @JvmStatic
        fun nextStep(step: Int): Int = when (step) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            else -> 0
        }

        @JvmStatic
        fun addSuppressedException(throwable: Throwable, exception: Throwable) {
            // Throwable rejects an exception added as suppressed to itself, so the
            // identical-instance case is skipped before delegating.
            if(throwable !== exception) {
                PlatformSupport.implementation.addSuppressed(throwable, exception);
            }
        }

        @JvmStatic
        fun applyHorizontalConstraints(container: WidgetContainer, system: EquationSystem, widget: Widget) {
            // Handles both axes, not only the horizontal one; both resolution fields start at -1
            // so an axis this call does not fix keeps -1 instead of a value from an earlier pass.
            widget.horizontalResolution = -1;
            widget.verticalResolution = -1;
            val containerHorizontal: Int = container.dimensionBehaviors[0];
            val behaviors: IntArray = widget.dimensionBehaviors;
            // Runs only when the container's horizontal behaviour is not 2 and the widget's is 4;
            // container width 300 with margins 10 and 20 gives x 10, right edge 280 and width 270,
            // raised to minWidth if that is larger.
            if(containerHorizontal != 2 && behaviors[0] == 4) {
                val left: Anchor = widget.left;
                val leftMargin: Int = left.margin;
                val rightEdge: Int = container.currentWidth() - widget.right.margin;
                left.variable = system.variableFor(left);
                widget.right.variable = system.variableFor(widget.right);
                system.setValue(widget.left.variable, leftMargin);
                system.setValue(widget.right.variable, rightEdge);
                widget.horizontalResolution = 2;
                widget.x = leftMargin;
                val width: Int = rightEdge - leftMargin;
                widget.width = width;
                val minWidth: Int = widget.minWidth;
                if(width < minWidth) {
                    widget.width = minWidth;
                }
            }

            // The vertical pass follows the same rule with index 1: container height 200 with
            // margins 5 and 15 gives y 5 and height 180, unless minHeight is larger.
            if(container.dimensionBehaviors[1] != 2) {
                if(behaviors[1] != 4) {
                    return;
                }

                val top: Anchor = widget.top;
                val topMargin: Int = top.margin;
                val bottomEdge: Int = container.currentHeight() - widget.bottom.margin;
                top.variable = system.variableFor(top);
                widget.bottom.variable = system.variableFor(widget.bottom);
                system.setValue(widget.top.variable, topMargin);
                system.setValue(widget.bottom.variable, bottomEdge);
                // The baseline is pinned only for a positive baselineDistance or visibility 8, and
                // it sits at baselineDistance below the top margin, so a distance of 12 with top
                // margin 5 gives 17.
                if(widget.baselineDistance > 0 || widget.visibility == 8) {
                    val baseline: Anchor = widget.baseline;
                    baseline.variable = system.variableFor(baseline);
                    system.setValue(widget.baseline.variable, widget.baselineDistance + topMargin);
                }

                widget.verticalResolution = 2;
                widget.y = topMargin;
                val height: Int = bottomEdge - topMargin;
                widget.height = height;
                val minHeight: Int = widget.minHeight;
                if(height < minHeight) {
                    widget.height = minHeight;
                }
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // The accepted bounds 2 to 36 match Character.MIN_RADIX and MAX_RADIX; for example 16
            // passes, while 1 or 37 throws with the message "radix 37 was not in valid range
            // 2..36".
            if (radix !in 2..36) {

                throw IllegalArgumentException(
                    "radix $radix was not in valid range ${"" + 2 + ".." + 36}"
                );
            }
        }

        @JvmStatic
        fun groupByKeyCount(grouping: Grouping<Any?, AlarmType>): Map<AlarmType, Int> {
            // LinkedHashMap keeps keys in the order they first appear; keys A, B, A from the
            // source give {A=2, B=1}.
            val map = LinkedHashMap<AlarmType, Int>();
            val iterator: Iterator<Any?> = grouping.sourceIterator();
            while (iterator.hasNext()) {
                val key: AlarmType = grouping.keyOf(iterator.next());
                val count: Int = map[key] ?: 0;
                map[key] = count + 1;
            }
            return map;
        }

        @JvmStatic
        fun hasFlag(value: Int, flag: Int): Boolean {
            // True only if every bit of flag is set in value: value 6 with flag 2 gives true, and
            // with flag 3 gives false; a zero flag is always true.
            return (value and flag) == flag;
        }

        @JvmStatic
        fun equalsIgnoreCaseChar(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            return if (c1 == c2) {
                true;
            } else if (!ignoreCase) {
                false;
            } else if (Character.toUpperCase(c1) == Character.toUpperCase(c2)) {
                true;
            } else {
                // The lowercase-of-uppercase comparison catches characters whose uppercase forms
                // differ but whose lowercase forms agree, which the plain uppercase check misses.
                Character.toLowerCase(
                    Character.toUpperCase(
                        c1,
                    )
                ) == Character.toLowerCase(
                    Character.toUpperCase(
                        c2,
                    ),
                );
            }

        }

        @JvmStatic
        fun findDistrictByChild(list: List<CountryState>, stateRegion: RegionNode, region: RegionNode): RegionNode {
            // Matches the state by id, then returns the first of its districts that has a child
            // with region's id.
            val states: Iterator<CountryState> = list.iterator();
            var found: CountryState? = null;
            while (states.hasNext()) {
                val candidate: CountryState = states.next();
                if (candidate.id() == stateRegion.id()) {
                    found = candidate;
                    break;
                }
            }

            if(found != null) {
                val iterator: Iterator<District> = found.districts.iterator();
                while (iterator.hasNext()) {
                    val district: District = iterator.next();
                    if (district.children().any { it.id() == region.id(); }) {
                        return district;
                    }
                }
            }
            // When no state matches or no district holds the region, the region itself comes back,
            // so callers always get a non-null node.
            return region;
        }

        @JvmStatic
        fun findStateByChild(list: List<CountryState>, region: RegionNode): RegionNode {
            // Scans states in list order and returns the first one that directly holds a child
            // with region's id, or one of whose districts holds it while that district is also
            // among the state's own children.
            val iterator = list.iterator();
            while (iterator.hasNext()) {
                val state: CountryState = iterator.next();
                if (state.children().any { it.id() == region.id(); }) {
                    return state
                } else {
                    val districts: Iterator<District> = state.districts.iterator();
                    while (districts.hasNext()) {
                        val district: District = districts.next();
                        // contains compares the district object against the state's children by
                        // equality, while the region itself is matched by id.
                        if (district.children().any { it.id() == region.id(); } && state.children()
                                .contains(district)
                        ) {
                            return state;
                        }
                    }
                    continue;
                }
            }
            // With no match the input region is returned, so the caller cannot tell "not found"
            // apart from a region that is its own answer.
            return region;
        }

        /**
         * The cast throws ClassCastException for any KClass not implemented through
         * ClassBasedDeclarationContainer.
         */
        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> = (kClass as ClassBasedDeclarationContainer).jClass

        @JvmStatic
        fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            val type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass;
            if (!type.isPrimitive) {
                return type
            } else {
                // Primitive classes are replaced by their wrapper types, for example int becomes
                // java.lang.Integer and void becomes java.lang.Void; names not listed keep the
                // primitive class.
                val boxed: Class<*> = when (type.name) {
                    "double" -> Double::class.javaObjectType;
                    "int" -> Int::class.javaObjectType;
                    "byte" -> Byte::class.javaObjectType;
                    "char" -> Char::class.javaObjectType;
                    "long" -> Long::class.javaObjectType;
                    "void" -> Void::class.javaObjectType;
                    "boolean" -> Boolean::class.javaObjectType;
                    "float" -> Float::class.javaObjectType;
                    "short" -> Short::class.javaObjectType;
                    else -> type;
                };
                return boxed;
            }
        }

        @JvmStatic
        fun lastIndexOfList(list: List<*>): Int = list.size - 1;

        @JvmStatic
        fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val datePattern: String;
            // Pairs a date pattern with a time pattern separated by one space; FULL date with
            // SHORT time gives "EEEE, MMMM d, yyyy h:mm a", and Locale.US fixes month names and
            // AM/PM text whatever the device locale.
            when (dateStyle) {
                DateFormat.FULL -> datePattern = "EEEE, MMMM d, yyyy";
                DateFormat.LONG -> datePattern = "MMMM d, yyyy";
                DateFormat.MEDIUM -> datePattern = "MMM d, yyyy";
                DateFormat.SHORT -> datePattern = "M/d/yy";
                else -> throw IllegalArgumentException(
                    "Unknown DateFormat style: $dateStyle",
                );
            }
            val stringBuilder: StringBuilder = StringBuilder();
            stringBuilder.append(datePattern).append(" ");
            val timePattern: String;
            when (timeStyle) {
                // FULL and LONG time styles share one pattern, so both include the time zone.
                DateFormat.FULL, DateFormat.LONG -> timePattern = "h:mm:ss a z";
                DateFormat.MEDIUM -> timePattern = "h:mm:ss a";
                DateFormat.SHORT -> timePattern = "h:mm a";
                else -> throw IllegalArgumentException(
                    "Unknown DateFormat style: $timeStyle",
                );
            }
            return SimpleDateFormat(
                stringBuilder.append(timePattern).toString(),
                Locale.US,
            );
        }

        @JvmStatic
        fun createScopeKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
            // A null qualifier leaves the middle segment empty, which yields two adjacent colons
            // before the scope qualifier's string form.
            val value: String = qualifier?.value ?: "";
            return ClassNames.jvmName(clazz).toString() + ":" + value + ":" + scopeQualifier;
        }

        @JvmStatic
        fun isGetsocknameFailure(error: AssertionError): Boolean {
            val logger: Logger = StreamLogging.logger;
            // Requires both a non-null cause and a message containing the phrase; a matching
            // message with no cause gives false.
            return error.cause != null && error.message?.contains(
                "getsockname failed",
            ) == true;
        }

        @JvmStatic
        fun isWhitespaceOrSpace(c1: Char): Boolean {
                // Combines the two checks because they differ: a no-break space counts as a space
                // char but not as Java whitespace, while tab and newline count as whitespace but
                // not as space chars.
                return Character.isWhitespace(c1) || Character.isSpaceChar(c1);
        }
    }

    fun setDebugLogging(value: Boolean) {
    }

    fun setViewVisibilityFlags(view: View, visibility: Int) {

        // The lookup runs only once; after a NoSuchFieldException the cached field stays null and
        // later calls change nothing.
        if (viewFlagsFieldReady == false) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags");
                viewFlagsField!!.isAccessible = true;
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }

            viewFlagsFieldReady = true;
        }

        if (viewFlagsField != null) {
            try {

                // Replace the visibility bits of the view flags
                val oldFlags = viewFlagsField!!.getInt(view);
                // Bits 0xC are cleared and the new visibility ORed in; old flags 0x1C with
                // visibility 4 become 0x14. A visibility with bits outside 0xC would set those
                // bits too.
                val newFlags: Int = visibility or (oldFlags and 0xC.inv());
                viewFlagsField!!.setInt(view, newFlags);

            } catch (e: IllegalAccessException) {
            }
        }
    }

    fun logVerbose(msg: String) {
        // Log.VERBOSE is below 4, so this message appears only when the tag's level is enabled on
        // the device.
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    fun logWarning(msg: String, throwable: Exception) {
        // Level 5 passes the level >= 4 shortcut, so warnings are always logged without a device
        // check.
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, throwable);
        }
    }

    override fun get(): Any? {
        val flags = FlagRegistry.FLAGS;
        // Only the enabled value from MeasurementFlags is returned; it is read anew on each call.
        return MeasurementFlags.INSTANCE.get().enabled();
    }

    override fun serializeToBytes(data: Any?): ByteArray {
        // The data must be a MessagingClientEventExtension or the cast throws ClassCastException;
        // if encoding throws IOException, the bytes written so far are returned.
        val event = data as MessagingClientEventExtension;
        val encoder: PayloadEncoder = Encoders.DEFAULT;
        val outputStream = ByteArrayOutputStream();

        try {
            encoder.encode(event, outputStream);
        } catch (e: IOException) {
        }

        return outputStream.toByteArray();
    }

    override fun saveCookies(url: HttpUrl, cookies: List<*>) {
        // Do nothing
    }

    /**
     * Always returns null, whatever the arguments.
     */
    override fun getCookieValue(first: String?, second: String?): String? {
        return null;
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val arguments = thisRef as BundleArguments;
        val bundle: BaseBundle?;
        // On the main thread the delegate reads the arguments' own bundle, and on any other thread
        // the value of a ThreadLocal, so each worker thread sees only the bundle set for it.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            bundle = arguments.bundle;
        } else {
            bundle = (arguments.threadBundle.value as ThreadLocal<*>).get() as Bundle?;
        }
        if (bundle == null) {
            val thread = Thread.currentThread();
            throw IllegalStateException("Bundle property accessed outside with() function! Thread: $thread");
        }
        // The property name is the bundle key, so a property named userId reads
        // bundle.get("userId"), and a missing key gives null.
        return bundle.get(property.name);
    }

    override fun construct(): Any {
        // A new empty TreeMap on every call; its keys must be mutually comparable, or insertion
        // throws ClassCastException.
        return TreeMap<Any, Any>();
    }

    override fun loadCookies(url: HttpUrl) {
    }

    override fun create(container: ComponentContainer): Any? {
        // Builds a new registrar on each call and delegates to the factory of its first listed
        // component.
        return FirebaseMessagingRegistrar().components[0].factory.create(container);
    }

    fun isLoggable(level: Int): Boolean {
        // Levels of 4 and above always pass without asking the system; lower levels depend on
        // Log.isLoggable for the tag.
        return level >= 4 || Log.isLoggable("FirebaseCrashlytics", level);
    }

    fun currentTimeMillis(): Long {
        // Wall-clock time, which can jump when the device clock is changed.
        return System.currentTimeMillis();
    }

    fun logDebug(msg: String) {
        // Log.DEBUG is below 4, so as with logVerbose the device's setting for the tag decides.
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    fun setUnsupported(value: Boolean) {
        throw NullPointerException();
    }
}
