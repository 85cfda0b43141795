/*
 * Groups unrelated static helpers in the companion object of an abstract class whose own members
 * are two no-op overrides and six abstract hooks. The helpers form small families that call each
 * other: the index checks route their messages through formatCheckMessage, parseHttpDate splits
 * its input with findTokenEnd and fills date fields from regex matches, and parseJsonObject,
 * jsonObjectToMap and unwrapJsonValue recurse into each other to turn org.json trees into HashMaps
 * and ArrayLists, while toJsonString and writeJsonValue go the other way through a JSONStringer.
 * Most composable functions fold `changed` and argument comparisons into a dirty bit mask, then
 * either call K() or emit their content, and finally hand a lambda built from their own arguments
 * to the update scope returned by r(). ComposeRemoteViews feeds RemoteViewsContent, and
 * ItemContainer picks RowTitleText or DetailedItemContent. The only mutable state kept here is the
 * static `values` array.
 */
package app.util

import C.d0_2
import C.k_2
import D.F_2
import D.I_2
import I0.Y0_2
import I0.u0_2
import I1.h0_2
import O1.j
import P.C_2
import P.E_2
import P.m1_2
import V.G_2
import V.n_2
import V.o_2
import V.s_2
import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.measurement.A2_2
import app.tls.d_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import tb.c_2
import v.H_2
import animation.m_2
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

abstract class AppUtils : h0_2, j {
    override fun b() {}

    override fun c() {}
    /**
     * The abstract hooks have no body in this class; their results and side effects are defined
     * entirely by each subclass.
     */
    abstract fun shouldSwapCoords(event: p4.h_2, projection: p4.c_2, renderer: p4.c_2): Boolean

    abstract fun shouldSwapBounds(event: p4.h_2, projection: p4.g_2, renderer: p4.g_2): Boolean

    abstract fun applyScale(matrix: Z5.t_2, scaleW: Float, scaleH: Float)

    abstract fun onThreadBound(context: p4.g_2, thread: Thread)

    abstract fun onPairUpdated(old: p4.g_2, new: p4.g_2)

    abstract fun valuesEqual(event: p4.h_2, a: Any?, b: Any?): Boolean

    companion object {
        @JvmField
        var values: Array<String>? = null

        /**
         * Passes latitude, then longitude, then a coordinate list to n5.a_2.B and returns its
         * Boolean; the geometry type decides which list or lists are tried.
         */
        @JvmStatic
        fun containsLocation(
            geometry: j8.a_2,
            location: Location,
        ): Boolean {
            if (geometry is k8.g_2) {
                // Only the first entry of `a` is used, and it is cast to ArrayList, so a different
                // list type throws ClassCastException instead of returning false.
                val polygon: ArrayList<*> = geometry.a[0] as ArrayList<*>
                return n5.a_2.B(
                    location.latitude,
                    location.longitude,
                    polygon,
                )
            } else if (geometry is k8.e_2) {
                // Each element is cast to k8.g_2 and tested the same way as above; the loop
                // returns on the first hit, so later elements are not examined.
                for (element: Any? in geometry.a() as ArrayList<*>) {
                    val polygonCoordinates: ArrayList<*> = (element as k8.g_2).a[0] as ArrayList<*>
                    if (n5.a_2.B(
                            location.latitude,
                            location.longitude,
                            polygonCoordinates
                        )
                    ) {
                        return true
                    }
                }
            }
            // Reached for a k8.e_2 with no matching element and for any geometry that is neither
            // k8.g_2 nor k8.e_2.
            return false
        }

        /**
         * Throws NullPointerException carrying errorMessage verbatim when reference is null and
         * returns normally otherwise; the message is not formatted, so callers pass the final
         * text.
         */
        @JvmStatic
        fun checkNotNull(
            reference: Any?,
            errorMessage: String,
        ) {
            if (null == reference) {
                throw NullPointerException(errorMessage)
            }
        }

        /**
         * Accepts 0..size inclusive, so index == size passes: with size 3, index 3 returns and
         * index 4 throws IndexOutOfBoundsException with the 'must not be greater than size'
         * message; checkElementIndex below is the form that rejects index == size. A negative size
         * with an out-of-range index becomes IllegalArgumentException from formatCheckMessage, for
         * example index 0 with size -1.
         */
        @JvmStatic
        fun checkIndex(
            index: Int,
            size: Int,
        ) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(formatCheckMessage("index", index, size))
            }
        }

        /**
         * Valid when 0 <= fromIndex <= toIndex <= size. On failure the message names the first
         * problem found: a start index outside [0, size], then an end index outside [0, size], and
         * only when both are in range the ordering. Example: from 2, to 1, size 5 passes both
         * range tests and gets the 'end index (1) must not be less than start index (2)' template
         * handed to d_2.D.
         */
        @JvmStatic
        fun checkFromToIndex(
            fromIndex: Int,
            toIndex: Int,
            size: Int,
        ) {
            if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
                throw IndexOutOfBoundsException(
                    if (0 > fromIndex || fromIndex > size) {
                        formatCheckMessage(
                            "start index",
                            fromIndex,
                            size,
                        )
                    } else if (0 > toIndex || toIndex > size) {
                        formatCheckMessage(
                            "end index",
                            toIndex,
                            size,
                        )
                    } else {
                        d_2.D(
                            "end index (%s) must not be less than start index (%s)",
                            toIndex,
                            fromIndex
                        )
                    },
                )
            }
        }

        /**
         * The message comes first and the condition second; the message is used as is, and the
         * exception is IllegalStateException, not the IllegalArgumentException thrown by
         * checkLongArgument.
         */
        @JvmStatic
        fun checkState(
            message: String,
            expression: Boolean,
        ) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        /**
         * Both ratios are computed in Double, so a zero image side gives Infinity (or NaN when the
         * container side is also zero) rather than an exception. Example: image 200x100 into
         * 100x100 gives scaleW 0.5 and scaleH 1.0; ordinal 0 returns 1.0, at which the image
         * covers the container and overflows horizontally, and ordinal 1 returns 0.5, at which it
         * fits inside with vertical space left.
         */
        @JvmStatic
        fun computeContentScale(
            imageW: Int,
            imageH: Int,
            containerW: Int,
            containerH: Int,
            mode: E4.f_2,
        ): Double {
            val scaleW: Double = containerW / imageW.toDouble()
            val scaleH: Double = containerH / imageH.toDouble()
            // The choice follows declaration order in E4.f_2, so reordering its constants swaps
            // the two behaviours; any ordinal past 1 throws A8.a_2.
            return when (mode.ordinal) {
                0 -> maxOf(scaleW, scaleH)
                1 -> minOf(scaleW, scaleH)
                else -> throw A8.a_2(15, false)
            }
        }

        /** Returns the first index in [pos, limit) whose character is (or, when [invert], is not) a date delimiter. */
        @JvmStatic
        fun findTokenEnd(
            pos: Int,
            limit: Int,
            input: String,
            invert: Boolean
        ): Int {
            for (i: Int in pos until limit) {
                val c: Char = input[i]
                // Members of this set are digits, ASCII letters, ':', control characters other
                // than tab, and codes 0x7F and up; space, tab and punctuation such as ',', '-' and
                // '/' fall outside it. For "Sun, 06" a search from 0 with invert false returns 0,
                // and a search from 1 with invert true stops at the ',' and returns 3.
                val isDateChar: Boolean =
                    (c.code < 0x20 && c != '\t') ||
                            c.code >= 0x7F ||
                            (c in '0'..'9') ||
                            (c in 'a'..'z') ||
                            (c in 'A'..'Z') ||
                            c == ':'
                // With invert false the first member of the set ends the search, with invert true
                // the first non-member; if none occurs before limit the loop falls through and
                // limit is returned, which callers read as nothing left.
                if (isDateChar != invert) return i
            }
            return limit
        }

        @JvmStatic
        fun intsEqual(
            a: Int,
            b: Int,
        ): Boolean = a == b

        /**
         * Escapes each value in quoted-literal style: backslash, seven named control codes and
         * both quote characters get two-character escapes, other values from 0x20 to 0x7E are
         * copied, and everything else becomes a backslash plus three octal digits, so 0x01 becomes
         * \001 and 0x7F becomes \177. The builder is presized to the value count, which is the
         * exact length only when nothing needs escaping.
         */
        @JvmStatic
        fun escapeBytes(bytes: androidx.glance.appwidget.protobuf.g_2): String {
            val escaped = StringBuilder(bytes.size())
            for (i: Int in 0 until bytes.size()) {
                val byte: Int = bytes.b(i).toInt()
                // Specific codes are matched before the printable-range test, so backslash and
                // both quotes are escaped even though they lie inside 0x20..0x7E.
                when (byte) {
                    '\\'.code -> escaped.append("\\\\")
                    0x07 -> escaped.append("\\a")
                    0x08 -> escaped.append("\\b")
                    0x0C -> escaped.append("\\f")
                    '\n'.code -> escaped.append("\\n")
                    '\r'.code -> escaped.append("\\r")
                    '\t'.code -> escaped.append("\\t")
                    0x0B -> escaped.append("\\v")
                    '\''.code -> escaped.append("\\'")
                    '\"'.code -> escaped.append("\\\"")
                    else -> if (byte >= 0x20 && byte <= 0x7E) escaped.append(byte
                        .toChar()) else escaped.append('\\').append(
                        ('0'.code + ((byte shr 6) and 0x3) ).toChar()
                    ).append(
                        ('0'.code + ((byte shr 3) and 0x7) ).toChar()
                    ).append(
                        ('0'.code + (byte and 0x7) ).toChar()
                    )
                }
            }
            return escaped.toString()
        }

        /**
         * Searches only below root: findViewById on each direct child also checks that child, so
         * the first child in index order whose subtree holds viewId wins, while root itself is
         * never returned even if its own id matches. A root that is not a ViewGroup, null
         * included, gives null.
         */
        @JvmStatic
        fun findDescendantView(
            viewId: Int,
            root: View?,
        ): View? {
            if (root !is ViewGroup) return null
            for (i: Int in 0 until root.childCount) {
                root.getChildAt(i)
                    .findViewById<View>(viewId)
                    ?.let {
                        return it
                    }
            }
            return null
        }

        /**
         * Returns the serializer unchanged when its descriptor already reports nullable, so Sb.Y_2
         * is applied only to serializers whose descriptor is not nullable.
         */
        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun nullableSerializer(serializer: KSerializer<Any>): KSerializer<*> =
            if (!serializer.descriptor.isNullable) Sb.Y_2(serializer) else serializer

        /**
         * The query uses ctx.packageName, so the answer concerns the calling app's own package and
         * no other.
         */
        @JvmStatic
        fun isBatteryOptimizationIgnored(ctx: Context): Boolean {
            val powerManager: PowerManager =
                ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
            return powerManager.isIgnoringBatteryOptimizations(ctx.packageName)
        }

        /**
         * Reads a date from input[0, limit) by splitting it into tokens with findTokenEnd and
         * offering each whole token to four patterns in fixed order: time (three groups for hour,
         * minute, second), day of month, month name, year. A field is filled only by the first
         * token that matches its pattern; tokens that match no still-open pattern are skipped.
         * Missing or out-of-range fields fail a require and throw IllegalArgumentException, as
         * does a date the non-lenient calendar rejects; the result is epoch milliseconds.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun parseHttpDate(
            limit: Int,
            input: String,
        ): Long {
            // pos is the start of the first token; -1 in each field marks a value not yet seen and
            // also makes a missing field fail the range checks below.
            var pos: Int = findTokenEnd(0, limit, input, false)
            val matcher: Matcher = Wb.p_2.m.matcher(input)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            // Tokenising "Sun, 06 Nov 1994 08:49:37 GMT" this way gives Sun, 06, Nov, 1994,
            // 08:49:37 and GMT, since spaces and the comma are outside findTokenEnd's set while
            // digits, letters and ':' are inside it.
            while (pos < limit) {
                // The end search starts at pos + 1 because the character at pos is already known
                // to be in the set.
                val tokenEnd: Int = findTokenEnd(pos + 1, limit, input, true)
                // region limits matching to exactly this token, and usePattern keeps the region,
                // so every pattern below is tried against the same characters; matches() needs the
                // whole region, so no pattern can match just part of a token.
                matcher.region(
                    pos,
                    tokenEnd,
                )
                val monthPattern: Pattern = Wb.p_2.k
                // The `== -1` guards are evaluated first, so once a field is filled its pattern is
                // no longer tried and later tokens fall through to the remaining patterns.
                if (hour == -1 && matcher.usePattern(
                        Wb.p_2.m
                    )
                        .matches()
                ) {
                    hour = matcher.group(1)
                        .toInt()
                    minute = matcher.group(2)
                        .toInt()
                    second = matcher.group(3)
                        .toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(
                        Wb.p_2.l
                    )
                        .matches()
                ) {
                    dayOfMonth = matcher.group(1)
                        .toInt()
                } else if (month == -1 && matcher.usePattern(
                        monthPattern
                    )
                        .matches()
                ) {
                    val monthString: String = matcher.group(1)
                        .lowercase(Locale.US)
                    // The month number is the offset of the lower-cased match inside the pattern's
                    // own source text divided by 4, so that text must place each name at a
                    // matching offset: a name found at offset 8 gives month 2, stored below as
                    // Calendar.MONTH 1. Lower-casing with Locale.US keeps the comparison
                    // independent of the device locale.
                    month = monthPattern.pattern()
                        .indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(
                        Wb.p_2.j
                    )
                        .matches()
                ) {
                    year = matcher.group(1)
                        .toInt()
                }
                // The character at tokenEnd is outside the set, or tokenEnd equals limit, so the
                // next start search begins after it; past limit the range is empty, findTokenEnd
                // returns limit and the loop ends.
                pos = findTokenEnd(tokenEnd + 1, limit, input, false)
            }
            // Two-digit years are widened: 70 to 99 become 1970 to 1999 and 0 to 69 become 2000 to
            // 2069, so "94" gives 1994 and "05" gives 2005. Four-digit years pass unchanged, and
            // an unseen year stays -1 and fails the next check.
            if (year in 70..<100) {
                year += 1900
            }
            if (year in 0..<70) {
                year += 2000
            }
            // Each require throws IllegalArgumentException, matching the @Throws declaration; the
            // day is only bounded to 1..31 here, and the calendar below rejects combinations such
            // as 31 in a 30-day month.
            require(!(year < 1601))
            require(!(month == -1))
            require(!(1 > dayOfMonth || dayOfMonth >= 32))
            require(!(hour < 0 || hour >= 24))
            require(!(minute < 0 || minute >= 60))
            require(!(second < 0 || second >= 60))
            val calendar = GregorianCalendar(
                Xb.b_2.e
            )
            // Non-lenient mode makes timeInMillis throw IllegalArgumentException for fields that
            // do not form a real date, instead of rolling 31 April over into May.
            calendar.isLenient = false
            calendar.set(
                Calendar.YEAR,
                year
            )
            // Calendar.MONTH is zero-based while the parsed month is one-based, hence the
            // subtraction.
            calendar.set(
                Calendar.MONTH,
                month - 1
            )
            calendar.set(
                Calendar.DAY_OF_MONTH,
                dayOfMonth
            )
            calendar.set(
                Calendar.HOUR_OF_DAY,
                hour
            )
            calendar.set(
                Calendar.MINUTE,
                minute
            )
            calendar.set(
                Calendar.SECOND,
                second
            )
            // The calendar starts from the current time, so any field not overwritten would carry
            // into the result; milliseconds are set to 0 for that reason.
            calendar.set(
                Calendar.MILLISECOND,
                0
            )
            return calendar.timeInMillis
        }

        /**
         * The text must be a JSON object at the top level; nested objects become HashMaps, arrays
         * become ArrayLists and JSONObject.NULL becomes null. Any JSONException, from malformed
         * text or from the conversion, is rethrown wrapped in IOException so callers handle one
         * checked type.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseJsonObject(json: String): HashMap<String, Any?> {
            return try {
                jsonObjectToMap(
                    JSONObject(json)
                )
            } catch (e: JSONException) {
                throw IOException(
                    e
                )
            }
        }

        /**
         * Scalars are written without a JSONStringer: null as the literal null, strings through
         * JSONObject.quote, numbers through JSONObject.numberToString and booleans as true or
         * false. Every other value, maps and collections included, goes through writeJsonValue.
         * Each JSONException is wrapped in IOException, with different messages for the number
         * path and the stringer path so the two failure sites can be told apart.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun toJsonString(value: Any?): String {
            if (value == null) return "null"
            if (value is String) return JSONObject.quote(value)
            if (value is Number) {
                return try {
                    JSONObject.numberToString(
                        value
                    )
                } catch (e: JSONException) {
                    throw IOException(
                        "Could not serialize number",
                        e
                    )
                }
            }
            if (value is Boolean) return if (value) "true" else "false"

            return try {
                val stringer = JSONStringer()
                writeJsonValue(
                    value, stringer
                )
                stringer.toString()
            } catch (e: JSONException) {
                throw IOException("Failed to serialize JSON", e)
            }
        }

        /**
         * Recursive walk: a Map becomes an object with keys in the map's own iteration order, a
         * Collection becomes an array, and anything else goes to stringer.value. Keys are cast to
         * String, so a non-String key throws ClassCastException, which is not a JSONException and
         * so passes through toJsonString's wrapping. Each object or array opened here is closed
         * within the same call.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun writeJsonValue(
            value: Any?,
            stringer: JSONStringer,
        ) {
            if (value is Map<*, *>) {
                stringer.`object`()
                for ((key: Any?, v: Any?) in value) {
                    stringer.key(key as String)
                    writeJsonValue(v, stringer)
                }
                stringer.endObject()
            } else if (value is Collection<*>) {
                stringer.array()
                for (element: Any? in value) writeJsonValue(element, stringer)
                stringer.endArray()
            } else stringer.value(value)
        }

        /**
         * Converts one parsed org.json value: a JSONObject goes through jsonObjectToMap, a
         * JSONArray becomes an ArrayList of the same length with each element converted in order,
         * the JSONObject.NULL sentinel becomes null, and strings, numbers and booleans are
         * returned as they are. Recursion depth equals the nesting depth of the JSON.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun unwrapJsonValue(value: Any): Any? {
            return when (value) {
                is JSONObject -> jsonObjectToMap(value)
                is JSONArray -> {
                    ArrayList<Any?>(value.length())
                        .apply {
                            for (i: Int in 0 until value.length())
                                add(unwrapJsonValue(value[i]))
                        }
                }

                // This branch compares against the sentinel with equals; it comes after the two
                // type checks, which the sentinel does not satisfy.
                JSONObject.NULL -> null
                else -> value
            }
        }

        /**
         * Copies every key into a HashMap presized to json.length(); iteration order is then
         * HashMap order, not the order of the source text. Values go through unwrapJsonValue,
         * which calls back here for nested objects.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(json: JSONObject): HashMap<String, Any?> {
            val map: HashMap<String, Any?> = HashMap(json.length())
            val keys: Iterator<String> = json.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()
                map[key] = unwrapJsonValue(json[key])
            }
            return map
        }

        /** Remembers a launcher for an activity result contract, registered with the registry of the current owner. */
        @JvmStatic
        fun rememberLauncherForActivityResult(
            contract: f.b_2,
            onResult: c_2,
            composer: o_2,
            changed: Int,
        ): c.h_2 {
            val composerImpl = composer as s_2
            composerImpl.R(-1408504823)
            V.e_2.R(contract, composerImpl)
            val currentOnResult = V.e_2.R(onResult, composerImpl)
            val key = fc.l_2.V(arrayOf<Any>(), null, c.b_2.b, composerImpl, 3080, 6) as String
            composerImpl.R(1418020823)
            // The composition local is consulted first; only when it yields null does the loop
            // below search the context chain.
            var owner = composerImpl.k(c.f_2.a) as e.j?
            if (owner == null) {
                // Walk up the context wrappers until a registry owner is found.
                var context: Context? = composerImpl.k(LocalContext) as Context
                // Unwraps ContextWrapper layers until one is an e.j, which becomes the owner. A
                // context that is not a ContextWrapper ends the search with null even if that
                // context is itself an e.j, which leads to the IllegalStateException below.
                while (true) {
                    if (context is ContextWrapper) {
                        if (context !is e.j) {
                            context = context.baseContext
                            continue
                        }
                    } else {
                        context = null
                    }
                    owner = context as e.j?
                    break
                }
            }
            composerImpl.p(false)
            if (owner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val activityResultRegistry = owner.activityResultRegistry
            composerImpl.R(-3687241)
            // The c.a_2 holder and the c.h_2 launcher wrapping it are created only when G()
            // returns the n_2.a sentinel; otherwise the value from G() is reused, so later passes
            // hand back the launcher stored earlier.
            var holder = composerImpl.G()
            val empty = n_2.a
            if (holder == empty) {
                holder = c.a_2()
                composerImpl.a0(holder)
            }
            composerImpl.p(false)
            val launcherHolder = holder as c.a_2
            composerImpl.R(-3687241)
            var managed = composerImpl.G()
            if (managed == empty) {
                managed = c.h_2(launcherHolder)
                composerImpl.a0(managed)
            }
            composerImpl.p(false)
            val launcher = managed as c.h_2
            // A registration object is built on every pass but stored only when the registry, key
            // or contract compare as changed, or when the slot is empty. Non-short-circuit `or`
            // makes every f call run each time; with `||` later calls would be skipped once an
            // earlier one returned true.
            val registration = H3.r_2(launcherHolder, activityResultRegistry, key, contract, currentOnResult, 3)
            val keysChanged = composerImpl.f(activityResultRegistry) or composerImpl.f(key)
            val anyChanged = composerImpl.f(contract) or keysChanged
            var effect = composerImpl.G()
            if (anyChanged || effect == empty) {
                effect = G_2(registration)
                composerImpl.a0(effect)
            }
            composerImpl.p(false)
            return launcher
        }

        // The `changed` and `defaults` bit masks below follow the Compose compiler's calling convention.
        @JvmStatic
        fun ComposeRemoteViews(
            views: RemoteViews,
            modifier: g2.l_2,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as s_2
            composerImpl.S(-647353345)
            val dirty = (if (composerImpl.f(views)) 4 else 2) or changed or (if (composerImpl.f(modifier)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // The modifier bits move from 0x30 to 0x180 and the views bits stay in 0xe, while
                // 0xc30 fills the other two groups so the callee does not re-check them. Dirty 20
                // gives (160 and 0x380) = 0x80, plus 0x4, plus 0xc30, which is 0xcb4.
                RemoteViewsContent(views, modifier, composerImpl, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0xc30))
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                // The restart lambda receives the caller's original `changed`, not the computed
                // dirty mask, plus the constant 22.
                updateScope.d = C.w_2(views, modifier, changed, 22)
            }
        }

        /**
         * Each parameter group is filled from an equality check only when the caller left it zero:
         * views in 0x6, the constant -1 in 0x30, modifier in 0x180 and the content lambda i2.w_2.a
         * in 0xc00. With the 0xcb4 passed by ComposeRemoteViews every group is preset, so no check
         * runs; (0xcb4 and 0x493) is 0x490, not 1170 (0x492), because the views group carries 4,
         * so the body is emitted.
         */
        @JvmStatic
        fun RemoteViewsContent(
            views: RemoteViews,
            modifier: g2.l_2,
            composer: o_2,
            changed: Int,
        ) {
            val content = i2.w_2.a
            val composerImpl = composer as s_2
            composerImpl.S(-1388408952)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composerImpl.f(views)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.d(-1)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(content)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val factory = i2.b_2.a
                composerImpl.R(578571862)
                val contentChanged = (dirty shr 3) and 0x380
                composerImpl.R(-548224868)
                // Content is emitted only when composerImpl.a is a g2.a_2; otherwise V.e_2.I()
                // runs and a NullPointerException is thrown.
                if (composerImpl.a !is g2.a_2) {
                    V.e_2.I()
                    throw NullPointerException()
                }
                composerImpl.L(null, 125, null, 1)
                composerImpl.q = true
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.d0()
                }
                V.e_2.V(composerImpl, views, i2.c_2.b)
                val setter = i2.c_2.c
                // The -1 value is written through setter only when O is true or the stored value
                // differs, the same guard used for the composite key in the layout functions
                // below.
                if (composerImpl.O || composerImpl.G() != -1) {
                    composerImpl.a0(-1)
                    composerImpl.b(-1, setter)
                }
                V.e_2.V(composerImpl, modifier, i2.c_2.d)
                // contentChanged holds dirty's 0x1c00 group at 0x380, and shifting it by 6 moves
                // it to 0xe; for dirty 0xcb4 the lambda receives 6.
                content.invoke(composerImpl, (contentChanged shr 6) and 0xe)
                composerImpl.p(true)
                composerImpl.p(false)
                composerImpl.p(false)
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                // Unlike ComposeRemoteViews, this restart lambda is D.l_2 with no extra constant.
                updateScope.d = D.l_2(views, modifier, changed)
            }
        }

        /** Bit 1 of [defaultsMask] selects the default capacity, bit 2 the default overflow strategy. */
        @JvmStatic
        fun createChannel(
            capacity: Int,
            defaultsMask: Int,
            onBufferOverflow: Gb.a_2,
        ): Gb.e_2 {
            var channelCapacity = capacity
            var overflow = onBufferOverflow
            // Defaults override whatever was passed: with defaultsMask 3 the result is always
            // Gb.e_2(0), because the capacity becomes 0 and the strategy SUSPEND.
            if ((defaultsMask and 1) != 0) {
                channelCapacity = 0
            }
            if ((defaultsMask and 2) != 0) {
                overflow = Gb.a_2.SUSPEND
            }
            // Special capacities are matched before the general branch. At -2 a suspending channel
            // uses Gb.h_2.b as its capacity; at -2 or 0 any other strategy gets a one-slot Gb.p_2.
            // Int.MAX_VALUE ignores the strategy. Every other value, negatives besides -1 and -2
            // included, reaches Gb.e_2 or Gb.p_2 unchanged.
            return when (channelCapacity) {
                -2 -> when (overflow) {
                    Gb.a_2.SUSPEND -> Gb.e_2(Gb.h_2.b)
                    else -> Gb.p_2(
                        1,
                        overflow
                    )
                }
                -1 -> {
                    // The CONFLATED capacity accepts only SUSPEND and always maps to a one-slot
                    // Gb.p_2 with DROP_OLDEST.
                    if (overflow != Gb.a_2.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    Gb.p_2(
                        1,
                        Gb.a_2.DROP_OLDEST
                    )
                }
                0 -> when (overflow) {
                    Gb.a_2.SUSPEND -> Gb.e_2(0)
                    else -> Gb.p_2(
                        1,
                        overflow
                    )
                }
                Int.MAX_VALUE -> Gb.e_2(Int.MAX_VALUE)
                else -> when (overflow) {
                    Gb.a_2.SUSPEND -> Gb.e_2(channelCapacity)
                    else -> Gb.p_2(
                        channelCapacity,
                        overflow
                    )
                }
            }
        }

        /**
         * Starts a fresh Tb.f_2 from the settings of Tb.c_2.d, lets builderAction change it, then
         * builds a new Tb.n_2 from the builder's values and its module h. Fields b/c and f/g are
         * crossed when copied in (builder.b takes configuration.c) and crossed again in the Tb.h_2
         * call, whose order is a, c, b, d, e, g, f, so editing one side of the copy means editing
         * the other.
         */
        @JvmStatic
        fun buildJsonOptions(builderAction: c_2): Tb.n_2 {
            val from = Tb.c_2.d
            val builder = Tb.f_2()
            val configuration = from.a
            builder.a = configuration.a
            builder.b = configuration.c
            builder.c = configuration.b
            val initialIndent = configuration.d
            builder.d = initialIndent
            builder.e = configuration.e
            builder.f = configuration.g
            builder.g = configuration.f
            builder.h = from.b
            builderAction.invoke(builder)
            // Checks the indent taken from the defaults, not the one set by the builder action.
            if (initialIndent != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            val newConfiguration = Tb.h_2(builder.a, builder.c, builder.b, builder.d, builder.e, builder.g, builder.f)
            val module = builder.h
            return Tb.n_2(newConfiguration, module)
        }

        /**
         * Builds dirty from `changed` with the low group forced to 6; name adds 32 or 16 and
         * onClick 256 or 128, each only when the caller left that group zero. The body is skipped
         * when (dirty and 0x2db) == 146: bit 0 clear and, in each group, the lowest bit set and
         * the highest clear, which holds when f(name) and h(onClick) both returned false (16 and
         * 128). A true result sets 32 or 256 instead, clearing the lowest bit, and the button is
         * emitted.
         */
        @JvmStatic
        fun ClickableButton(
            modifier: i0.o_2,
            name: String,
            onClick: tb.a_2,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as s_2
            composerImpl.S(1433500613)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(name)) 32 else 16)
            }
            val finalDirty = if ((changed and 0x380) == 0) dirty or (if (composerImpl.h(onClick)) 256 else 128) else dirty
            val buttonModifier: i0.o_2
            if ((finalDirty and 0x2db) == 146 && composerImpl.x()) {
                composerImpl.K()
                buttonModifier = modifier
            } else {
                // In the emitted branch buttonModifier is built here from c_2.a with 16f and 0f,
                // and this value, rather than the incoming modifier, is what the restart lambda
                // below receives.
                buttonModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 16f, 0f, 2)
                val shape = ad.d_2.a
                val colors = C_2.a((composerImpl.k(ad.b_2.a) as ad.a_2).h(), 0L, 0L, 0L, composerImpl, 0, 14)
                composerImpl.Q(1003862329)
                // A new Sc.a_2(0, onClick) wrapper replaces the stored one only when the onClick
                // group reads 256 or the slot is empty; a caller that presets the group to 128
                // keeps the stored wrapper.
                val onClickChanged = (finalDirty and 0x380) == 256
                var remembered = composerImpl.G()
                if (onClickChanged || remembered == n_2.a) {
                    remembered = Sc.a_2(0, onClick)
                    composerImpl.a0(remembered)
                }
                val clickAction = remembered as tb.a_2
                composerImpl.p(false)
                // ((finalDirty shl 3) and 0x70) moves the low group to 0x70: with the forced 6
                // that is 0x30.
                uc.d_2.a(clickAction, buttonModifier, false, null, shape, null, colors, null,
                    d0.b_2.c(728525269, composerImpl, Sc.c_2(name, 0)), composerImpl,
                    ((finalDirty shl 3) and 0x70) or 0x30030000, 348)
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                updateScope.d = N9.e_2(buttonModifier, name, onClick, changed, 1)
            }
        }

        /**
         * Same flow as ClickableButton, except that both equality checks always run and are ORed
         * in even when the caller already set their groups, and the wrapper is Sc.a_2 with 1.
         * Example: changed 0 with f(name) and h(onClick) false gives 6 | 16 | 128 = 150, and (150
         * and 0x2db) = 146, so with x() true the body is skipped and buttonModifier keeps the
         * incoming modifier.
         */
        @JvmStatic
        fun ClickableTextButton(
            modifier: i0.o_2,
            name: String,
            onClick: tb.a_2,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as s_2
            composerImpl.S(-228472040)
            val dirty = changed or 6 or (if (composerImpl.f(name)) 32 else 16) or (if (composerImpl.h(onClick)) 256 else 128)
            var buttonModifier = modifier
            if ((dirty and 0x2db) == 146 && composerImpl.x()) {
                composerImpl.K()
            } else {
                buttonModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 16f, 0f, 2)
                val shape = ad.d_2.a
                composerImpl.Q(766794598)
                val onClickChanged = (dirty and 0x380) == 256
                var remembered = composerImpl.G()
                if (onClickChanged || remembered == n_2.a) {
                    remembered = Sc.a_2(1, onClick)
                    composerImpl.a0(remembered)
                }
                val clickAction = remembered as tb.a_2
                composerImpl.p(false)
                uc.d_2.i(clickAction, buttonModifier, false, shape, null,
                    d0.b_2.c(-1760548613, composerImpl, Sc.c_2(name, 1)), composerImpl, 805503024, 476)
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                updateScope.d = Sc.b_2(buttonModifier, name, onClick, changed)
            }
        }

        /**
         * Resolves defaults, then forwards to d_2.f with true as the fourth argument and alignment
         * and arrangement in the slots before the two nulls; LazyHorizontalList passes false and
         * uses the slots after them. Bits of `defaults`: 1 selects i0.l_2.a as modifier, 2 a state
         * from I_2.a, 0x10 the arrangement k_2.c. Dirty groups used: modifier 0xe, state 0x70,
         * arrangement 0xe000, content 0xe000000, with 0xd80 and 0xcb0000 ORed in as constants.
         */
        @JvmStatic
        fun LazyVerticalList(
            modifier: i0.o_2,
            state: F_2,
            contentPadding: d0_2,
            verticalArrangement: C.i,
            horizontalAlignment: i0.e_2,
            flingBehavior: m_2,
            userScrollEnabled: Boolean,
            content: c_2,
            composer: o_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as s_2
            composerImpl.S(-740714857)
            val modifierDefault = defaults and 1
            var listModifier = modifier
            var dirty: Int = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var listState = state
            val stateBits = if ((defaults and 2) == 0 && composerImpl.f(state)) 32 else 16
            dirty = dirty or stateBits or 0xd80
            var arrangement = verticalArrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.f(verticalArrangement)) 16384 else 8192)
            }
            dirty = dirty or 0xcb0000
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 67108864 else 33554432)
            }
            val padding: d0_2
            val behavior: m_2
            val alignment: i0.e_2
            var scrollEnabled = userScrollEnabled
            // 0x2492493 keeps bit 0 and the lowest bit of each three-bit group, and 38347922 is
            // 0x2492492, so skipping needs bit 0 clear and every group's lowest bit set. The
            // constant ORs set it for their groups; state, arrangement and content set it only
            // when their check returned false or a default was chosen (16, 8192, 33554432).
            if ((dirty and 0x2492493) == 38347922 && composerImpl.x()) {
                composerImpl.K()
                padding = contentPadding
                behavior = flingBehavior
                alignment = horizontalAlignment
            } else {
                composerImpl.M()
                val effectiveDirty: Int
                // When bit 0 of changed is set and w() is false, the passed values are kept and
                // only dirty bits are adjusted; otherwise the defaults are applied in the next
                // branch.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    padding = contentPadding
                    behavior = flingBehavior
                    // The 0x380000 group is cleared in both branches before the bits are repacked
                    // for d_2.f.
                    effectiveDirty = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0x380000.inv()
                    alignment = horizontalAlignment
                } else {
                    // In this branch padding becomes four zeros, alignment i0.b_2.L, the fling
                    // behaviour an m_2 rebuilt whenever the overscroll object compares as changed,
                    // and scrolling is enabled; these four are set without consulting `defaults`.
                    if (modifierDefault != 0) {
                        listModifier = i0.l_2.a
                    }
                    if ((defaults and 2) != 0) {
                        listState = I_2.a(composerImpl)
                        dirty = dirty and 0x70.inv()
                    }
                    val zero = 0f
                    padding = d0_2(zero, zero, zero, zero)
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                        arrangement = k_2.c
                    }
                    alignment = i0.b_2.L
                    val overscroll = H_2.a(composerImpl)
                    val overscrollChanged = composerImpl.f(overscroll)
                    var remembered = composerImpl.G()
                    if (overscrollChanged || remembered == n_2.a) {
                        remembered = m_2(overscroll)
                        composerImpl.a0(remembered)
                    }
                    behavior = remembered as m_2
                    scrollEnabled = true
                    effectiveDirty = dirty and 0x380000.inv()
                }
                composerImpl.q()
                // Repacking: modifier and state groups keep their places, the arrangement group
                // moves from 0xe000 to 0x70000000 by shl 15, and the content group moves from
                // 0xe000000 to 0x380 of the second flags word by shr 18.
                d_2.f(listModifier, listState, padding, true, behavior, scrollEnabled, alignment, arrangement, null, null,
                    content, composerImpl,
                    (effectiveDirty and 0xe) or 0x6000 or (effectiveDirty and 0x70) or 0x6180d80 or ((effectiveDirty shl 15) and 0x70000000),
                    (effectiveDirty shr 18) and 0x380, 3200)
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                // The restart lambda gets the resolved values rather than the raw arguments, with
                // the original changed and defaults and a final 0, where LazyHorizontalList passes
                // 1.
                updateScope.d = D.b_2(listModifier, listState, padding, arrangement, alignment, behavior, scrollEnabled,
                    content, changed, defaults, 0)
            }
        }

        /**
         * Same structure as LazyVerticalList with two more default bits: 0x20 picks alignment
         * i0.b_2.j and 0x80 turns scrolling on, and the arrangement default is k_2.a. Here
         * alignment gets its own group 0x70000 checked with f, userScrollEnabled the group
         * 0x1c00000 checked with g, and 0x80000 is always set in the 0x380000 group.
         */
        @JvmStatic
        fun LazyHorizontalList(
            modifier: i0.o_2,
            state: F_2,
            contentPadding: d0_2,
            horizontalArrangement: C.f_2,
            verticalAlignment: i0.f_2,
            flingBehavior: m_2,
            userScrollEnabled: Boolean,
            content: c_2,
            composer: o_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as s_2
            composerImpl.S(-1724297413)
            val modifierDefault = defaults and 1
            var listModifier = modifier
            var dirty: Int = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var listState = state
            val stateBits = if ((defaults and 2) == 0 && composerImpl.f(state)) 32 else 16
            dirty = dirty or stateBits or 0xd80
            var arrangement = horizontalArrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.f(horizontalArrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var alignment = verticalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.f(verticalAlignment)) 131072 else 65536)
            }
            var scrollDirty = 0x80000 or dirty
            val scrollDefault = defaults and 0x80
            if (scrollDefault != 0) {
                scrollDirty = 0xc80000 or dirty
            } else if ((changed and 0xc00000) == 0) {
                scrollDirty = scrollDirty or (if (composerImpl.g(userScrollEnabled)) 8388608 else 4194304)
            }
            // Unlike the vertical version, the content check runs even when the caller already set
            // that group.
            var contentDirty = scrollDirty or (if (composerImpl.h(content)) 67108864 else 33554432)
            val behavior: m_2
            val padding: d0_2
            var scrollEnabled = userScrollEnabled
            if ((contentDirty and 0x2492493) == 38347922 && composerImpl.x()) {
                composerImpl.K()
                behavior = flingBehavior
                padding = contentPadding
            } else {
                composerImpl.M()
                val effectiveDirty: Int
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    if ((defaults and 2) != 0) {
                        contentDirty = contentDirty and 0x70.inv()
                    }
                    effectiveDirty = (if ((defaults and 0x10) != 0) contentDirty and 0xe000.inv() else contentDirty) and 0x380000.inv()
                    padding = contentPadding
                    behavior = flingBehavior
                } else {
                    if (modifierDefault != 0) {
                        listModifier = i0.l_2.a
                    }
                    if ((defaults and 2) != 0) {
                        listState = I_2.a(composerImpl)
                        contentDirty = contentDirty and 0x70.inv()
                    }
                    val zero = 0f
                    padding = d0_2(zero, zero, zero, zero)
                    if ((defaults and 0x10) != 0) {
                        contentDirty = contentDirty and 0xe000.inv()
                        arrangement = k_2.a
                    }
                    if (alignmentDefault != 0) {
                        alignment = i0.b_2.j
                    }
                    val overscroll = H_2.a(composerImpl)
                    val overscrollChanged = composerImpl.f(overscroll)
                    var remembered = composerImpl.G()
                    if (overscrollChanged || remembered == n_2.a) {
                        remembered = m_2(overscroll)
                        composerImpl.a0(remembered)
                    }
                    behavior = remembered as m_2
                    effectiveDirty = contentDirty and 0x380000.inv()
                    if (scrollDefault != 0) {
                        // Scrolling is forced on only when its default bit is set, while padding
                        // and fling behaviour are replaced in this branch whatever `defaults`
                        // holds.
                        scrollEnabled = true
                    }
                }
                composerImpl.q()
                // Repacking for the horizontal slots: the userScrollEnabled group moves from
                // 0x1c00000 to 0x380000 (shr 3); in the second word alignment moves from 0x70000
                // to 0xe (shr 15), arrangement from 0xe000 to 0x70 (shr 9) and content from
                // 0xe000000 to 0x380 (shr 18).
                d_2.f(listModifier, listState, padding, false, behavior, scrollEnabled, null, null, alignment, arrangement,
                    content, composerImpl,
                    (effectiveDirty and 0xe) or 0x6000 or (effectiveDirty and 0x70) or 0xd80 or ((effectiveDirty shr 3) and 0x380000),
                    ((effectiveDirty shr 15) and 0xe) or ((effectiveDirty shr 9) and 0x70) or ((effectiveDirty shr 18) and 0x380),
                    896)
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                updateScope.d = D.b_2(listModifier, listState, padding, arrangement, alignment, behavior, scrollEnabled,
                    content, changed, defaults, 1)
            }
        }

        /**
         * Turns plain values into an l7.s_2 tree. A map may carry '.priority', which replaces the
         * given priority through d_2.G, and '.value', which replaces the map itself; a map with
         * '.sv' becomes l7.i directly. Scalars map to l7.v_2, l7.p_2 (Int widened to Long), l7.j
         * and l7.a_2, and null gives l7.k_2.e. Any other type, Float for example, throws Y6.c_2
         * naming its class.
         */
        @JvmStatic
        fun createMappingNode(
            value: Any?,
            priority: l7.s_2,
        ): l7.s_2 {
            var v: Any? = value
            var p: l7.s_2 = priority
            try {
                if (v is Map<*, *>) {
                    if (v.containsKey(
                            ".priority"
                        )
                    ) p =
                        d_2.G(
                            null,
                            v[".priority"]
                        )
                    if (v.containsKey(
                            ".value"
                        )
                    ) v = v[".value"]
                }

                if (v == null) return l7.k_2.e
                else if (v is String) {
                    return l7.v_2(
                        v,
                        p
                    )
                } else if (v is Long) {
                    return l7.p_2(
                        v,
                        p
                    )
                } else if (v is Int) {
                    return l7.p_2(
                        v.toLong(),
                        p
                    )
                } else if (v is Double) {
                    return l7.j(
                        v,
                        p
                    )
                } else if (v is Boolean) {
                    return l7.a_2(
                        v,
                        p
                    )
                } else if (v is Map<*, *> || v is List<*>) {
                    val childrenMap: HashMap<l7.c_2, l7.s_2>
                    if (v is Map<*, *>) {
                        if (v.containsKey(
                                ".sv"
                            )
                        ) {
                            return l7.i(
                                v,
                                p
                            )
                        }

                        // Keys starting with '.' are never turned into children; every other key
                        // is cast to String, so a non-String key raises ClassCastException,
                        // reported below as 'Failed to parse node'.
                        childrenMap = HashMap(v.size)
                        for (key: Any? in v.keys) {
                            val k = key as String
                            if (!k.startsWith(".")) {
                                // Children are built with l7.k_2.e as priority, so a child has a
                                // priority only from a '.priority' entry in its own map.
                                val childNode: l7.s_2 = createMappingNode(
                                    v[k],
                                    l7.k_2.e
                                )
                                // Children whose node reports isEmpty() are dropped, so keys can
                                // have gaps: a list whose element 1 yields an empty node has
                                // children keyed "0" and "2".
                                if (!childNode.isEmpty()) {
                                    val childKey: l7.c_2 = l7.c_2.b(
                                        k
                                    )
                                    childrenMap[childKey] = childNode
                                }
                            }
                        }
                    } else {
                        val list: List<*> = v as List<*>
                        childrenMap = HashMap(list.size)
                        var i = 0
                        val max: Int = list.size
                        while (i < max) {
                            // List positions become decimal string keys "0", "1" and so on,
                            // through the same l7.c_2.b factory used for map keys.
                            val k = "" + i
                            val childNode: l7.s_2 = createMappingNode(
                                list[i],
                                l7.k_2.e
                            )
                            if (!childNode.isEmpty()) {
                                val childKey: l7.c_2 = l7.c_2.b(
                                    k
                                )
                                childrenMap[childKey] = childNode
                            }
                            i++
                        }
                    }
                    // With no children left the result is l7.k_2.e and the priority p is
                    // discarded.
                    if (childrenMap.isEmpty()) {
                        return l7.k_2.e
                    } else {
                        // Both constructions below take a fresh ArrayList copy of the keys plus
                        // this comparator; exactly 25 children already takes the l4.g_2.D path.
                        val comparator = l7.f_2.d
                        // Small child sets use an array-backed map, larger ones a tree-backed map.
                        val children: a7.c_2 = if (childrenMap.size < 25) {
                            a7.b_2.u(ArrayList(childrenMap.keys), childrenMap, comparator)
                        } else {
                            l4.g_2.D(ArrayList(childrenMap.keys), childrenMap, comparator)
                        }
                        return l7.f_2(
                            children,
                            p
                        )
                    }
                } else {
                    throw Y6.c_2(
                        "Failed to parse node with class " + v.javaClass.toString()
                    )
                }
            } catch (e: ClassCastException) {
                // A ClassCastException inside a child call is already wrapped as Y6.c_2 there,
                // which is not a ClassCastException, so it passes this handler unchanged up to the
                // first caller.
                throw Y6.c_2(
                    "Failed to parse node",
                    e
                )
            }
        }

        /**
         * Emits value.c and, when value.d is non-null, value.d after it in one layout; the
         * arrangement is k_2.a without value.d and k_2.g, falling back to k_2.a when k_2.g is
         * null, with it. Skipping needs the f(value) result folded into changed to give (x and
         * 0xb) == 2: bit 0 clear, bit 1 set, bit 3 clear. Both texts use typography field f; the
         * first takes colour i(), the second j() plus a modifier built from baseModifier with 8f.
         */
        @JvmStatic
        fun RowTitleText(
            value: Xc.i,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as s_2
            composerImpl.S(1554815213)
            if ((((if (composerImpl.f(value)) 4 else 2) or changed) and 0xb) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val baseModifier = i0.l_2.a
                val fillModifier = androidx.compose.foundation.layout.c_2.a
                val subtitle = value.d
                val arrangement: C.f_2 = if (subtitle == null) k_2.a else (k_2.g ?: k_2.a)
                val measurePolicy = C.h0_2.a(arrangement, i0.b_2.j, composerImpl, 0)
                val compositeKey = composerImpl.P_3
                val localMap = composerImpl.m()
                val layoutModifier = i0.a_2.d(composerImpl, fillModifier)
                val factory = H0.i.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.d0()
                }
                V.e_2.V(composerImpl, measurePolicy, H0.i.e)
                V.e_2.V(composerImpl, localMap, H0.i.d)
                val setCompositeKey = H0.i.f
                // The composite key is written only when O is true or the stored value differs;
                // this guard recurs in each layout below.
                if (composerImpl.O || composerImpl.G() != compositeKey) {
                    n1.c_2.m(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                V.e_2.V(composerImpl, layoutModifier, H0.i.c)
                val typography = ad.g_2.a
                val titleStyle = (composerImpl.k(typography) as ad.f_2).f
                val colors = ad.b_2.a
                val titleColor = (composerImpl.k(colors) as ad.a_2).i()
                m1_2.b(value.c, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composerImpl, 0, 48, 55290)
                composerImpl.Q(1862523626)
                if (subtitle != null) {
                    val subtitleModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 8f, 0f, 0f, 0f, 14)
                    val subtitleColor = (composerImpl.k(colors) as ad.a_2).j()
                    val subtitleStyle = (composerImpl.k(typography) as ad.f_2).f
                    m1_2.b(value.d, subtitleModifier, subtitleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle,
                        composerImpl, 48, 3120, 55288)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                // P8.g_2 gets 4 as its last argument here, 6 in SearchTextField and 3 in
                // DetailedItemContent.
                updateScope.d = P8.g_2(value, changed, 4)
            }
        }

        /**
         * Emits K.m_2.b with the String taken from textFieldValue, a remembered focus requester
         * and a keyboard action built from the focus manager and keyboard controller. The skip
         * test looks only at changed, (changed and 0xb) == 2, with no equality check on
         * textFieldValue. textFieldValue.value is cast to String, so the state has to hold a
         * String or the cast throws.
         */
        @JvmStatic
        fun SearchTextField(
            textFieldValue: V.Z_2,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as s_2
            composerImpl.S(1306048436)
            if ((changed and 0xb) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.Q(1637299504)
                // The n0.o_2 focus requester is created only while the slot holds the n_2.a
                // sentinel, and that same object feeds both the field modifier and the effect
                // below.
                var remembered = composerImpl.G()
                val empty = n_2.a
                if (remembered == empty) {
                    remembered = n0.o_2()
                    composerImpl.a0(remembered)
                }
                val focusRequester = remembered as n0.o_2
                composerImpl.p(false)
                val keyboardController = composerImpl.k(u0_2.n) as Y0_2
                val focusManager = composerImpl.k(u0_2.g) as n0.f_2
                val fillModifier = androidx.compose.foundation.layout.c_2.a
                val measurePolicy = C.r_2.e(i0.b_2.a, false)
                val compositeKey = composerImpl.P_3
                val localMap = composerImpl.m()
                val layoutModifier = i0.a_2.d(composerImpl, fillModifier)
                val factory = H0.i.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.d0()
                }
                V.e_2.V(composerImpl, measurePolicy, H0.i.e)
                V.e_2.V(composerImpl, localMap, H0.i.d)
                val setCompositeKey = H0.i.f
                if (composerImpl.O || composerImpl.G() != compositeKey) {
                    n1.c_2.m(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                V.e_2.V(composerImpl, layoutModifier, H0.i.c)
                val focusedModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.c_2.a(fillModifier, Float.NaN, 80f),
                    focusRequester
                )
                val colors = ad.b_2.a
                val fieldModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.b(focusedModifier, (composerImpl.k(colors) as ad.a_2).e(), J.e_2.a(6f)),
                    12f
                )
                val value = textFieldValue.value as String
                val textStyle = Q0.I_2.a((composerImpl.k(ad.i.a) as ad.h_2).e.a as Q0.I_2,
                    (composerImpl.k(colors) as ad.a_2).i(), 0L, null, null, 0L, 0L, null, null, 16777214)
                val cursorBrush = core.P_2((composerImpl.k(colors) as ad.a_2).h())
                val keyboardOptions = K.b0_2(1, 7, 115)
                val keyboardActions = K.a0_2(Oc.a_2(focusManager, 3, keyboardController), null, 62)
                composerImpl.Q(-293679669)
                // The change handler N9.a_2(textFieldValue, 3) is built only while its slot is
                // empty; unlike the effect below, it has no changed-check guard.
                var rememberedOnChange = composerImpl.G()
                if (rememberedOnChange == empty) {
                    rememberedOnChange = N9.a_2(textFieldValue, 3)
                    composerImpl.a0(rememberedOnChange)
                }
                val onValueChange = rememberedOnChange as c_2
                composerImpl.p(false)
                K.m_2.b(value, onValueChange, fieldModifier, false, textStyle, keyboardOptions, keyboardActions, false, 3, 0,
                    null, null, cursorBrush, a9.b_2.a, composerImpl, 806879232, 15640)
                composerImpl.p(true)
                val effectKey = gb.B_2.a
                composerImpl.Q(1637343780)
                // The effect object a9.o_2 is rebuilt when keyboardController compares as changed
                // and is then passed to V.e_2.f with the key gb.B_2.a.
                val keyboardChanged = composerImpl.f(keyboardController)
                var rememberedEffect = composerImpl.G()
                if (keyboardChanged || rememberedEffect == empty) {
                    rememberedEffect = a9.o_2(focusRequester, keyboardController, null)
                    composerImpl.a0(rememberedEffect)
                }
                val focusEffect = rememberedEffect as tb.e_2
                composerImpl.p(false)
                V.e_2.f(composerImpl, effectKey, focusEffect)
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                updateScope.d = P8.g_2(textFieldValue, changed, 6)
            }
        }

        /**
         * Wraps RowTitleText (value is Xc.i) or DetailedItemContent (value is Xc.j) in a layout
         * whose modifier comes from i1.o_2.a with ref and an Xc.h_2 built from constraints,
         * layoutData, firstRef and secondRef; any other value type throws whatever E_2.h returns.
         * Seven groups are filled from f checks when the caller left them zero, and the body is
         * skipped only when (dirty and 0x2db6db) == 599186 (0x92492): bit 0 clear and, in each
         * group, the lowest bit set and the highest clear.
         */
        @JvmStatic
        fun ItemContainer(
            scope: i1.o_2,
            constraints: Q6.u0_2,
            layoutData: Xc.c_2,
            firstRef: i1.h_2,
            ref: i1.h_2,
            secondRef: i1.h_2,
            value: d_2,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as s_2
            composerImpl.S(-732994799)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.f(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(constraints)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(layoutData)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(firstRef)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.f(ref)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.f(secondRef)) 131072 else 65536)
            }
            val finalDirty = if ((changed and 0x380000) == 0) dirty or (if (composerImpl.f(value)) 1048576 else 524288) else dirty
            if ((finalDirty and 0x2db6db) == 599186 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val constrainedModifier = i1.o_2.a(i0.l_2.a, ref, Xc.h_2(constraints, layoutData, firstRef, secondRef, 0))
                val measurePolicy = C.r_2.e(i0.b_2.a, false)
                val compositeKey = composerImpl.P_3
                val localMap = composerImpl.m()
                val layoutModifier = i0.a_2.d(composerImpl, constrainedModifier)
                val factory = H0.i.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.d0()
                }
                V.e_2.V(composerImpl, measurePolicy, H0.i.e)
                V.e_2.V(composerImpl, localMap, H0.i.d)
                val setCompositeKey = H0.i.f
                if (composerImpl.O || composerImpl.G() != compositeKey) {
                    n1.c_2.m(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                V.e_2.V(composerImpl, layoutModifier, H0.i.c)
                if (value is Xc.i) {
                    composerImpl.Q(1314938324)
                    // The child receives changed 0, so it runs its own equality check on value.
                    RowTitleText(value, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    if (value !is Xc.j) {
                        throw E_2.h(composerImpl, 1314936319, false)
                    }
                    composerImpl.Q(1314940662)
                    DetailedItemContent(value, composerImpl, 0)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                updateScope.d = Wa.b_2(scope, constraints, layoutData, firstRef, ref, secondRef, value, changed, 1)
            }
        }

        /**
         * Emits a row whose only child is a column holding two texts: value.c with typography
         * field f and colour i(), then value.d with field h and colour j(). Row and column repeat
         * the same emission steps and share factory, setters and fillModifier, but each reads its
         * own composite key and locals just before it. The skip test is the same 0xb check as in
         * RowTitleText.
         */
        @JvmStatic
        fun DetailedItemContent(
            value: Xc.j,
            composer: o_2,
            changed: Int,
        ) {
            val composerImpl = composer as s_2
            composerImpl.S(1178922781)
            if ((((if (composerImpl.f(value)) 4 else 2) or changed) and 0xb) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val fillModifier = androidx.compose.foundation.layout.c_2.a
                val rowPolicy = C.h0_2.a(k_2.a, i0.b_2.j, composerImpl, 0)
                val rowKey = composerImpl.P_3
                val rowLocals = composerImpl.m()
                val rowModifier = i0.a_2.d(composerImpl, fillModifier)
                val factory = H0.i.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = H0.i.e
                V.e_2.V(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocalMap = H0.i.d
                V.e_2.V(composerImpl, rowLocals, setLocalMap)
                val setCompositeKey = H0.i.f
                if (composerImpl.O || composerImpl.G() != rowKey) {
                    n1.c_2.m(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                val setModifier = H0.i.c
                V.e_2.V(composerImpl, rowModifier, setModifier)
                val columnPolicy = C.A_2.a(k_2.c, i0.b_2.L, composerImpl, 0)
                val columnKey = composerImpl.P_3
                val columnLocals = composerImpl.m()
                val columnModifier = i0.a_2.d(composerImpl, fillModifier)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.d0()
                }
                V.e_2.V(composerImpl, columnPolicy, setMeasurePolicy)
                V.e_2.V(composerImpl, columnLocals, setLocalMap)
                if (composerImpl.O || composerImpl.G() != columnKey) {
                    n1.c_2.m(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                V.e_2.V(composerImpl, columnModifier, setModifier)
                val typography = ad.g_2.a
                val titleStyle = (composerImpl.k(typography) as ad.f_2).f
                val colors = ad.b_2.a
                val titleColor = (composerImpl.k(colors) as ad.a_2).i()
                m1_2.b(value.c, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composerImpl, 0, 48, 55290)
                val captionStyle = (composerImpl.k(typography) as ad.f_2).h
                val captionColor = (composerImpl.k(colors) as ad.a_2).j()
                val caption = value.d
                // This call differs from the one for value.c in the eleventh argument (0 instead
                // of 1) and the last mask (63482 instead of 55290).
                m1_2.b(caption, null, captionColor, 0L, null, 0L, null, 0L, 2, false, 0, 0, captionStyle, composerImpl, 0, 48, 63482)
                composerImpl.p(true)
                composerImpl.Q(-267664286)
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val updateScope = composerImpl.r()
            if (updateScope != null) {
                updateScope.d = P8.g_2(value, changed, 3)
            }
        }

        /**
         * Adapts an Eb.J_2 into an h1.k_2 by linking a completer and the future to each other and
         * then registering B0.D_2 with the deferred through j. completer.b is set before j is
         * called, so the completer handed to B0.D_2 already refers to the future. The completer's
         * `a` holds L3.a_2's class during registration and the string
         * "Deferred.asListenableFuture" after it succeeds; if registration throws, the exception
         * goes to future.b.k and the future is still returned.
         */
        @JvmStatic
        fun toListenableFuture(deferred: Eb.J_2): h1.k_2 {
            val completer = h1.i()
            completer.c = h1.m_2()
            val future = h1.k_2(completer)
            completer.b = future
            completer.a = L3.a_2::class.java
            try {
                deferred.j(B0.D_2(completer, 21, deferred))
                completer.a = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.b.k(e)
            }
            return future
        }

        /**
         * Builds the message only, and callers throw it. Checks run in order: a negative index
         * gives the 'must not be negative' template, then a negative size throws
         * IllegalArgumentException from A2_2.h instead of returning, otherwise the 'greater than
         * size' template is used. So index -1 with size -1 yields a message, while index 4 with
         * size -1 throws.
         */
        @JvmStatic
        fun formatCheckMessage(
            paramName: String,
            index: Int,
            size: Int,
        ): String =
            if (index < 0) {
                d_2.D(
                    "%s (%s) must not be negative",
                    paramName,
                    index
                )
            } else if (size < 0) {
                throw IllegalArgumentException(
                    A2_2.h(
                        size,
                        "negative size: "
                    )
                )
            } else {
                d_2.D(
                    "%s (%s) must not be greater than size (%s)",
                    paramName,
                    index,
                    size
                )
            }

        /**
         * Rejects names that are empty or whitespace only, runs builderAction on a fresh Qb.a_2
         * and only then reads sdBuilder.b.size, so the element count includes everything the
         * action added. The kind is fixed to Qb.j.c and the vararg type parameters are copied into
         * a list.
         */
        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            vararg typeParameters: SerialDescriptor,
            builderAction: c_2,
        ): Qb.g_2 {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val sdBuilder = Qb.a_2(serialName)
            builderAction.invoke(sdBuilder)
            return Qb.g_2(
                serialName,
                Qb.j.c, sdBuilder.b.size, typeParameters.toList(), sdBuilder
            )
        }

        /**
         * Same steps as buildClassSerialDescriptor for any kind except Qb.j.c, which is refused;
         * the name check runs first, so a blank name with that kind reports the blank name.
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: d_2,
            vararg typeParameters: SerialDescriptor,
            builderAction: c_2,
        ): Qb.g_2 {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == Qb.j.c) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val sdBuilder = Qb.a_2(serialName)
            builderAction.invoke(sdBuilder)
            return Qb.g_2(
                serialName, kind,
                sdBuilder.b.size, typeParameters.toList(), sdBuilder
            )
        }

        /**
         * Returns the indices to keep: first each pinned item whose index lies outside the
         * interval range and inside [0, itemProvider.b()), then every index of the range in
         * ascending order. The range spans the smallest `a` and largest `b` over all intervals,
         * with the end clamped to itemProvider.b() - 1. Example: intervals (3, 5) and (2, 4),
         * itemProvider.b() of 10 and a pinned item at 8 give [8, 2, 3, 4, 5]; a pinned item at 3
         * is left out as already covered.
         */
        @JvmStatic
        fun computeVisibleIndices(
            itemProvider: F.v_2,
            pinnedItems: F.E_2,
            beyondBoundsInfo: B0.k_2,
        ): List<Int> {
            // With intervals.n() false and no pinned items there is nothing to add, so an empty
            // list is returned without allocating.
            if (!beyondBoundsInfo.a.n() && pinnedItems.a.isEmpty()) return emptyList()
            val result = ArrayList<Int>()
            val intervals = beyondBoundsInfo.a
            val range: zb.d_2
            if (intervals.n()) {
                if (intervals.m()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val starts = intervals.a
                var minIndex: Int = (starts[0] as F.h_2).a
                val startCount = intervals.c
                for (i: Int in 0 until startCount) {
                    val start = (starts[i] as F.h_2).a
                    if (start < minIndex) {
                        minIndex = start
                    }
                }
                // A negative smallest start is rejected with IllegalArgumentException before the
                // range is built.
                if (minIndex < 0) {
                    throw IllegalArgumentException("negative minIndex")
                }
                if (intervals.m()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val ends = intervals.a
                var maxIndex: Int = (ends[0] as F.h_2).b
                val endCount = intervals.c
                for (i: Int in 0 until endCount) {
                    val end = (ends[i] as F.h_2).b
                    if (end > maxIndex) {
                        maxIndex = end
                    }
                }
                // Clamping example: a largest end of 12 with itemProvider.b() of 10 gives a range
                // ending at 9.
                range = zb.f_2(minIndex, Math.min(maxIndex, itemProvider.b() - 1), 1)
            } else {
                // Without intervals the range is zb.f_2.d, and the pinned loop below still
                // measures against it.
                range = zb.f_2.d
            }
            val size: Int = pinnedItems.a.size
            for (pos: Int in 0 until size) {
                val item = pinnedItems.get(pos) as F.D_2
                val key = item.a
                val i: Int = n5.a_2.G(
                    item.c.g(),
                    itemProvider,
                    key
                )
                val first = range.a
                // Check index to avoid adding duplicate placeables or invalid indices.
                if ((i > range.b || first > i) && i >= 0 && i < itemProvider.b()) {
                    result.add(i)
                }
            }
            var index = range.a
            val last = range.b
            // The loop ends on equality with last instead of testing index <= last each time, so
            // index is never incremented past last; a range whose start exceeds its end adds
            // nothing.
            if (index <= last) {
                while (true) {
                    result.add(index)
                    if (index == last) {
                        return result
                    }
                    index++
                }
            }
            return result
        }

        /**
         * The message is formatted through d_2.D only on failure, with arg as the single template
         * argument; the parameter order is arg, template, condition.
         */
        @JvmStatic
        fun checkLongArgument(
            arg: Long,
            errorMessageTemplate: String,
            expression: Boolean,
        ) {
            if (!expression) {
                throw IllegalArgumentException(
                    d_2.D(
                        errorMessageTemplate,
                        arg
                    )
                )
            }
        }

        /**
         * Valid range is 0 until size, so index == size fails: with size 3, index 3 gets 'index
         * (3) must be less than size (3)'. A negative index reports that without looking at size,
         * and a non-negative index with a negative size throws IllegalArgumentException instead of
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkElementIndex(
            index: Int,
            size: Int,
        ) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(
                        A2_2.h(
                            size,
                            "negative size: "
                        )
                    )
                }
                message = d_2.D(
                    "%s (%s) must be less than size (%s)",
                    "index", index, size
                )
            } else {
                message = d_2.D(
                    "%s (%s) must not be negative",
                    "index", index
                )
            }
            throw IndexOutOfBoundsException(message)
        }
    }
}
