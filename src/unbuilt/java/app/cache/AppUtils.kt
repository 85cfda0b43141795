/*
 * Collects unrelated static helpers in a companion object, alongside an abstract set of callbacks
 * that subclasses implement. The helpers cover geometry tests, hex formatting, bounds checks,
 * text-selection anchors, scrollbar metrics, serializer lookup, media-type parsing, handler
 * creation and a cached instant-app query. The composable functions all follow the same
 * restart-group shape. Each opens a group, builds a dirty mask from per-argument change checks,
 * and skips its body when nothing changed. It then stores a restart block holding its original
 * arguments. The only shared mutable state is the instant-app cache pair, read and written under
 * the lock in isInstantApp2.
 */
package app.cache

import actions.DismissAction
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.recyclerview.widget.J_2
import androidx.recyclerview.widget.W_2
import bringview.DefaultScrollParent
import bringview.ScrollKeys
import bringview.ScrollParent
import collecting.AbortCollection
import collecting.CollectBlock
import collecting.ScopedCollect
import com.google.android.gms.maps.model.LatLng
import common.Buttons
import common.Cards
import common.Contexts
import common.Strings
import composeext.KeyHashes
import composelambda.LambdaFactory
import config.ConfigEntry
import config.ConfigMap
import coroutines.Scopes
import datastore.PreferenceStore
import effects.StartEffect
import errors.SerializerMissing
import flows.FlowSource
import geometry.Bounds
import geometry.OffsetMath
import geometry.SizeMath
import graphics.Colors
import graphics.PathHolder
import handlers.AsyncHandlers
import helpers.ComposeHelpers
import hex.HexDigits
import hostanim.HostEffect
import hostanim.HostRestart
import images.ImageDrawing
import kotlinx.serialization.KSerializer
import layoutcore.Arrangements
import layoutcore.BoxScopeRef
import layoutcore.ColumnPolicies
import layoutcore.HandleContent
import layoutcore.RowPolicies
import layoutcore.RowScopeImpl
import layoutcore.Spacers
import lazyinit.LineForOffset
import lazylayout.KeyedItems
import lookup.SerializerSearch
import material.HostState
import material.IconDrawing
import material.MaterialLocals
import material.TextDrawing
import mediatype.MediaTypeValue
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Materializer
import modifier.UiModifier
import modifier.UiNode
import modules.SerialModule
import navigation.BackStackEntry
import nodes.NodeHandle
import nodes.NodeLookup
import nodes.UiNodeOps
import pinning.PinCallback
import prefsedit.EditLambda
import rating.RatingCallbacks
import rating.RatingRestart
import rating.SubmitAction
import ratingbar.StarBar
import ratingbar.StarLabel
import receivers.ReceiverWork
import resources.ResourceKit
import restart.PinRestart
import runtime.ComposerCore
import runtime.ComposerHandle
import runtime.Effects
import runtime.IntState
import runtime.Slots
import saveable.HolderInit
import saveable.RegistryLocals
import saveable.StateHolder
import saveable.StateRegistry
import scrollbars.EdgeHelper
import scrollrect.RectProvider
import selection.Anchor
import selection.AnchorByWord
import selection.BoundaryRule
import selection.SelectionRange
import selectioninfo.SelectableInfo
import selectionlayout.LayoutSnapshot
import serialization.BuiltinSerializers
import serialization.CollectionKindSerializer
import serialization.EntrySerializer
import serialization.KeyedMapSerializer
import serialization.ObjectArraySerializer
import serialization.SerializerLookup
import serialization.TripleValuesSerializer
import shapes.Shapes
import text.FontTweak
import text.LaidOutText
import text.TextRanges
import text.TextStyling
import theme.AppColors
import theme.AppTypography
import theme.ColorsLocal
import theme.TypographyLocal
import widgets.TextRestart
import widgets.TextToggleContent
import widgets.TextToggleRestart
import widgets.ToggleContent
import widgets.ToggleRestart
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Every helper sits in the companion and needs no instance. Instances only supply the abstract
 * callbacks below, which take views, ids, positions, velocities and flags.
 */
abstract class AppUtils {

    companion object {

        /**
         * Holds the application context that isInstantAppCache was computed for. The cached flag
         * is reused only while this is the very same object as the caller's application context.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Null means no answer is cached. It is cleared before each fresh query in isInstantApp2,
         * so a query that throws leaves it null rather than stale.
         */
        @JvmField
        var isInstantAppCache: Boolean? = null

        @JvmStatic
        fun rectContains(rect: Bounds, x: Float, y: Float): Boolean =
            rect.left <= x && x <= rect.right && rect.top <= y && y <= rect.bottom

        // Counts crossings of the polygon edges along the Mercator-projected meridian through the point.
        @JvmStatic
        fun isPointInPolygon(lat: Double, lng: Double, polygon: List<LatLng>): Boolean {
            // An empty polygon contains nothing. With one or more vertices, the loop treats the
            // list as closed, because the previous vertex starts at the last entry.
            val n = polygon.size
            if (n == 0) return false
            val lineLat = Math.toRadians(lat)
            val lineLng = Math.toRadians(lng)
            // Starting from the last vertex makes the first iteration test the closing edge from
            // the last point back to the first point.
            val last = polygon[n - 1]
            var prevLat = Math.toRadians(last.latitude)
            var prevLng = Math.toRadians(last.longitude)
            var crossings = 0
            for (point in polygon) {
                var relLng = lineLng - prevLng
                // Wraps the longitude difference into [-π, π). For example, a raw difference of
                // 3.5 rad becomes ((3.5+π) mod 2π) − π ≈ −2.783 rad, so an edge is always measured
                // the short way round.
                if (!(relLng >= -Math.PI) || !(relLng < Math.PI)) {
                    relLng = ((relLng + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI
                }
                // A query point that coincides with a vertex counts as inside at once.
                if (lineLat == prevLat && relLng == 0.0) return true
                val pointLat = Math.toRadians(point.latitude)
                val pointLng = Math.toRadians(point.longitude)
                var pointRelLng = pointLng - prevLng
                if (!(pointRelLng >= -Math.PI) || !(pointRelLng < Math.PI)) {
                    pointRelLng = ((pointRelLng + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI
                }
                // An edge is used only when the query meridian falls inside its longitude span,
                // measured from the previous vertex: either 0 ≤ relLng < pointRelLng, or
                // pointRelLng ≤ relLng < 0. Edges touching a pole, and queries at a pole, are
                // excluded.
                val hasLineSegment = (!(relLng >= 0.0) || !(relLng >= pointRelLng)) &&
                    (!(relLng < 0.0) || !(relLng < pointRelLng)) &&
                    !(lineLat <= -Math.PI / 2) &&
                    !(prevLat <= -Math.PI / 2) &&
                    !(pointLat <= -Math.PI / 2) &&
                    !(prevLat >= Math.PI / 2) &&
                    !(pointLat >= Math.PI / 2) &&
                    !(pointRelLng <= -Math.PI)
                if (hasLineSegment) {
                    val restLng = pointRelLng - relLng
                    // Linearly interpolates the edge latitude at the query longitude. This serves
                    // as a quick classifier before the Mercator comparison below.
                    val linePointLat = (pointLat * relLng + prevLat * restLng) / pointRelLng
                    // When both ends are in the northern half and the query lies below the linear
                    // latitude, no crossing is counted. When both ends are in the southern half
                    // and the query lies on or above it, a crossing counts directly.
                    if (!(prevLat >= 0.0) || !(pointLat >= 0.0) || !(lineLat < linePointLat)) {
                        if ((!(prevLat <= 0.0) || !(pointLat <= 0.0) || !(lineLat >= linePointLat)) &&
                            !(lineLat >= Math.PI / 2)
                        ) {
                            // For the remaining cases it compares Mercator y values, ln(tan(lat/2
                            // + π/4)). A crossing counts when the query's y is at least the
                            // longitude-weighted mix of the two endpoint y values.
                            val latTan = Math.log(Math.tan(lineLat * 0.5 + Math.PI / 4))
                            val latTanLine = Math.log(Math.tan(prevLat * 0.5 + Math.PI / 4)) * restLng
                            if (latTan >= (Math.log(Math.tan(0.5 * pointLat + Math.PI / 4)) * relLng + latTanLine) /
                                pointRelLng
                            ) {
                                crossings++
                            }
                        } else {
                            crossings++
                        }
                    }
                }
                prevLng = pointLng
                prevLat = pointLat
            }
            // An odd number of counted edges means inside. The lowest bit of crossings gives the
            // parity.
            return (crossings and 1) != 0
        }

        @JvmStatic
        fun rectContainsPoint(rect: Bounds, x: Float, y: Float): Boolean =
            rect.left <= x && x <= rect.right && rect.top <= y && y <= rect.bottom

        /**
         * Packs the raw IEEE bits of val1 into the high 32 bits and val2 into the low 32 bits. For
         * example, 1f and 2f give 0x3F800000_40000000. Masking i2 stops a negative second float
         * from sign-extending over the first.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val i1 = java.lang.Float.floatToRawIntBits(val1).toLong()
            val i2 = java.lang.Float.floatToRawIntBits(val2).toLong()
            OffsetMath.marker
            return i1 shl 32 or (i2 and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun byteToHex(byte: Byte): String {
            val result = CharArray(2)
            val i = byte.toInt()
            // Writes the high nibble first. The 0xF masks keep sign-extended negative bytes in
            // range, so byte −1 reads index 15 twice.
            result[0] = HexDigits.digits[(i shr 4) and 0xF]
            result[1] = HexDigits.digits[i and 0xF]
            return String(result)
        }

        @JvmStatic
        fun drawIcon(iconRes: Int, composer: ComposerHandle, changed: Int) {
            val impl = composer as ComposerCore
            impl.startRestartGroup(1903812518)
            // The icon slot adds 4 when changedInt reports a change and 2 otherwise, merged with
            // the caller's changed bits.
            val dirty = (if (impl.changedInt(iconRes)) 4 else 2) or changed
            // Skips only when bit 1 is set and bits 0 and 3 are clear in the mask 0xb, which means
            // the icon is unchanged and the caller forced nothing. The composer must also allow
            // skipping.
            if ((dirty and 0xb) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val iconModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.i(EmptyModifier.instance, 34),
                    2
                )
                IconDrawing.draw(
                    ResourceKit.painter(iconRes, impl, dirty and 0xe),
                    iconModifier,
                    Colors.unspecified,
                    impl,
                    3512,
                    0
                )
            }
            // A null scope means nothing can restart this group. Otherwise the stored TextRestart
            // re-invokes the function with the same iconRes and changed. HeaderText and BodyText
            // pass 0 and 1 as the last argument where this passes 2.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = TextRestart(iconRes, changed, 2)
            }
        }

        @JvmStatic
        fun intToHexString(value: Int): String {
            // Zero returns early, because stripping leading zeros from "00000000" would otherwise
            // leave an empty string.
            if (value == 0) {
                return "0"
            }
            val buf = CharArray(8)
            buf[0] = HexDigits.digits[(value shr 28) and 0xF]
            buf[1] = HexDigits.digits[(value shr 24) and 0xF]
            buf[2] = HexDigits.digits[(value shr 20) and 0xF]
            buf[3] = HexDigits.digits[(value shr 16) and 0xF]
            buf[4] = HexDigits.digits[(value shr 12) and 0xF]
            buf[5] = HexDigits.digits[(value shr 8) and 0xF]
            buf[6] = HexDigits.digits[(value shr 4) and 0xF]
            buf[7] = HexDigits.digits[value and 0xF]
            var start = 0
            // Skips leading '0' digits. For 0x1A the buffer ends in "1A", start stops at 6, and
            // two characters are returned. Negative values keep all eight digits, since the top
            // nibble is nonzero.
            while (start < 8 && buf[start] == '0') start++
            if (start < 0) {
                throw IndexOutOfBoundsException("startIndex: $start, endIndex: 8, size: 8")
            }
            if (start > 8) {
                throw IllegalArgumentException("startIndex: $start > endIndex: 8")
            }
            return String(buf, start, 8 - start)
        }

        @JvmStatic
        fun ToggleSetting(
            icon: Int,
            section: Int,
            iconResId: Int?,
            onClick: () -> Unit,
            checked: Boolean,
            containerColor: Long,
            enabledText: String,
            disabledText: String,
            composer: ComposerHandle,
            changed: Int
        ) {
            val impl = composer as ComposerCore
            impl.startRestartGroup(1362893964)
            // Each parameter gets its own three-bit slot: 4/2 for icon, 32/16 for section, 256/128
            // for iconResId, 2048/1024 for onClick. A slot holds the higher value when the
            // composer reports a change.
            val flags = changed or (if (impl.changedInt(icon)) 4 else 2) or
                (if (impl.changedInt(section)) 32 else 16) or
                (if (impl.changed(iconResId)) 256 else 128) or
                (if (impl.changedInstance(onClick)) 2048 else 1024)
            // checked is compared only when the caller left its slot (0xe000) empty.
            // containerColor, enabledText and disabledText fill the next three slots.
            val dirty = (if ((changed and 0xe000) == 0) flags or (if (impl.changedBoolean(checked)) 16384 else 8192) else flags) or
                (if (impl.changedLong(containerColor)) 131072 else 65536) or
                (if (impl.changed(enabledText)) 1048576 else 524288) or
                (if (impl.changed(disabledText)) 8388608 else 4194304)
            // 4793490 is 0x492492, the "unchanged" value in all eight slots with no "changed"
            // bits. The body is skipped only when every argument compared equal.
            if ((dirty and 0x16db6db) == 4793490 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The flags passed to Cards.card shift the containerColor slot (bits 16 to 18)
                // down by nine into bits 7 to 9. This forwards its change state to the card's
                // containerColor argument.
                Cards.card(
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.a,
                        16,
                        0.0f,
                        2
                    ),
                    Shapes.rounded(14),
                    containerColor,
                    0,
                    LambdaFactory.create(
                        848655791,
                        impl,
                        ToggleContent(icon, section, iconResId, onClick, checked, enabledText, disabledText)
                    ),
                    impl,
                    ((dirty shr 9) and 0x380) or 0x1b0006,
                    24
                )
            }
            // The restart block captures all eight arguments plus changed, so a recomposition
            // replays the exact call.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = ToggleRestart(
                    icon, section, iconResId, onClick, checked, containerColor, enabledText, disabledText, changed
                )
            }
        }

        @JvmStatic
        fun RatingSection(
            modifier: UiModifier,
            ratingState: IntState,
            callbacks: RatingCallbacks,
            composer: ComposerHandle,
            changed: Int
        ) {
            val impl = composer as ComposerCore
            impl.startRestartGroup(-1872638123)
            // Two of the slots are filled from comparisons on fixed values, a drawable id and a
            // string. callbacks is compared only when the caller's 0xe000 slot is empty.
            val flags = changed or (if (impl.changedInt(2131165581)) 32 else 16) or
                (if (impl.changed("Lumora")) 256 else 128)
            val dirty = if ((changed and 0xe000) == 0) {
                flags or (if (impl.changedInstance(callbacks)) 16384 else 8192)
            } else {
                flags
            }
            // 9362 is 0x2492, the "unchanged" pattern for five slots. Skipping needs all of them
            // equal and isSkipping true.
            if ((dirty and 0xb6db) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The effect is keyed on Unit, so its key never changes across recompositions.
                Effects.launchedEffect(impl, Unit, StartEffect(2, null))
                val fillMaxSize = androidx.compose.foundation.layout.c_2.a
                val columnModifier = modifier.then(fillMaxSize)
                val horizontalAlignment = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontalAlignment, impl, 48)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentLocalMap()
                val materializedColumn = Materializer.materialize(impl, columnModifier)
                val createNode = UiNodeOps.create
                // Opens the column node. It creates the node only while inserting and otherwise
                // reuses the existing one. The matching endGroup(true) calls close the row and
                // then this column.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                Effects.applySetter(impl, columnPolicy, setMeasurePolicy)
                val setLocalMap = UiNodeOps.setLocalMap
                Effects.applySetter(impl, columnLocals, setLocalMap)
                val setKeyHash = UiNodeOps.setKeyHash
                // The key hash is pushed into the node only on insertion or when the remembered
                // hash differs. This avoids a setter call when it is unchanged.
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    KeyHashes.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = UiNodeOps.setModifier
                Effects.applySetter(impl, materializedColumn, setModifier)
                val empty = EmptyModifier.instance
                val iconModifier = androidx.compose.foundation.layout.c_2.i(empty, 60)
                ImageDrawing.image(
                    ResourceKit.painter(2131165581, impl, (dirty shr 3) and 0xe),
                    iconModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    impl,
                    440,
                    120
                )
                // The column stacks the icon, a 16 gap, the title, a 24 gap, the star bar, a 24
                // gap and then a row of two buttons.
                val smallGap = 16f
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.c(empty, smallGap))
                // The title string resource is formatted with a single fixed string argument.
                ComposeHelpers.titleText(Strings.formatRes(2131886318, arrayOf<Any>("Lumora"), impl), impl, 6)
                val largeGap = 24f
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.c(empty, largeGap))
                // The state value is truncated to an Int before becoming a Float, so the bar
                // always receives a whole number of stars.
                val rating = (ratingState.getValue() as Number).toInt().toFloat()
                val starSpacing = 10f
                val filledStar = ResourceKit.painter(2131165627, impl, 0)
                val emptyStar = ResourceKit.painter(2131165626, impl, 0)
                impl.startReplaceGroup(980032253)
                var remembered = impl.rememberedValue()
                val emptySlot = Slots.EMPTY
                // The rating-change callback is created only on the first composition, when the
                // slot is empty, and is reused afterwards even if ratingState changes.
                if (remembered === emptySlot) {
                    remembered = RatingCallbacks(3, ratingState)
                    impl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onRatingChange = remembered as (Float) -> Unit
                impl.endGroup(false)
                // The largeGap value of 24 is also passed to the star bar as its second argument.
                StarBar.show(
                    rating,
                    largeGap,
                    starSpacing,
                    filledStar,
                    emptyStar,
                    onRatingChange,
                    StarLabel(9),
                    impl,
                    1207987200
                )
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.c(empty, largeGap))
                // The button row uses start arrangement and top alignment, and receives the same
                // fill modifier as the column.
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.verticalTop, impl, 0)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentLocalMap()
                val materializedRow = Materializer.materialize(impl, fillMaxSize)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                Effects.applySetter(impl, rowPolicy, setMeasurePolicy)
                Effects.applySetter(impl, rowLocals, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    KeyHashes.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                Effects.applySetter(impl, materializedRow, setModifier)
                val rowScope = RowScopeImpl.instance
                // Both buttons take a weighted share of the row, so they split the width around
                // the 16 horizontal spacer.
                val laterModifier = androidx.compose.foundation.layout.c_2.n(rowScope.weighted(empty))
                val laterText = Strings.stringRes(impl, 2131886247)
                val laterStyle = Cards.primaryButtonStyle(impl)
                impl.startReplaceGroup(1923434552)
                val callbacksFlag = dirty and 0xe000
                val laterChanged = callbacksFlag == 16384
                var laterAction = impl.rememberedValue()
                // The dismiss action is rebuilt when the callbacks slot holds 16384, meaning the
                // composer saw a new instance, or when nothing is remembered yet.
                if (laterChanged || laterAction === emptySlot) {
                    laterAction = DismissAction(8, callbacks)
                    impl.updateRememberedValue(laterAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onLater = laterAction as () -> Unit
                impl.endGroup(false)
                Buttons.button(laterModifier, laterText, null, false, laterStyle, null, null, onLater, impl, 0, 236)
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.l(empty, smallGap))
                val submitModifier = androidx.compose.foundation.layout.c_2.n(rowScope.weighted(empty))
                val submitText = Strings.stringRes(impl, 2131886681)
                val submitStyle = Cards.secondaryButtonStyle(impl)
                // Submit is enabled only once a nonzero rating is chosen. The state is read here,
                // so a rating change recomposes this part.
                val hasRating = (ratingState.getValue() as Number).toInt() != 0
                impl.startReplaceGroup(1923449104)
                val submitChanged = callbacksFlag == 16384
                var submitAction = impl.rememberedValue()
                // Same rebuild rule as the dismiss action. SubmitAction captures both callbacks
                // and ratingState.
                if (submitChanged || submitAction === emptySlot) {
                    submitAction = SubmitAction(callbacks, 1, ratingState)
                    impl.updateRememberedValue(submitAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onSubmit = submitAction as () -> Unit
                impl.endGroup(false)
                Buttons.button(submitModifier, submitText, null, hasRating, submitStyle, null, null, onSubmit, impl, 0, 228)
                // Closes the row node, then the column node, in the reverse of their opening
                // order.
                impl.endGroup(true)
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = RatingRestart(modifier, ratingState, callbacks, changed, 3)
            }
        }

        @JvmStatic
        fun HostContent(
            boxScope: BoxScopeRef,
            entry: BackStackEntry?,
            state: HostState,
            holder: StateHolder,
            onEnter: (Any?) -> Any?,
            onExit: (Any?) -> Any?,
            composer: ComposerHandle,
            changed: Int
        ) {
            val impl = composer as ComposerCore
            impl.startRestartGroup(-771698376)
            var dirty: Int
            // Each slot is compared only when the caller's bits for it are zero. Otherwise the
            // caller's known state is taken as is.
            if ((changed and 6) == 0) {
                dirty = (if (impl.changed(boxScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(entry)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 in changed selects instance comparison for state instead of equality
                // comparison.
                val stateChanged = if ((changed and 0x200) == 0) impl.changed(state) else impl.changedInstance(state)
                dirty = dirty or (if (stateChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(holder)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onEnter)) 16384 else 8192)
            }
            // 0x12493 checks six slots plus the force bit, and 74898 is 0x12492, which means all
            // six are unchanged.
            val flags = if ((0x30000 and changed) == 0) dirty or (if (impl.changedInstance(onExit)) 131072 else 65536) else dirty
            if ((0x12493 and flags) == 74898 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else if (entry != null) {
                // With no entry, an empty replace group is still opened so the group structure
                // stays aligned between the two branches.
                impl.startReplaceGroup(-1197849361)
                // Wrapping onEnter and onExit in updated state lets the remembered effect read the
                // latest lambdas without being recreated for them.
                val enterState = Effects.rememberUpdated(onEnter, impl)
                val exitState = Effects.rememberUpdated(onExit, impl)
                // The effect is rebuilt when state is dirty (slot value 256, or an instance change
                // under the 0x200 rule), or when either wrapper, or the entry, changes.
                val invalid = ((flags and 0x380) == 256 || (flags and 0x200) != 0 && impl.changedInstance(state)) or
                    impl.changed(enterState) or impl.changedInstance(entry) or impl.changed(exitState)
                var effect = impl.rememberedValue()
                if (invalid || effect === Slots.EMPTY) {
                    val created = HostEffect(state, entry, enterState, exitState, null)
                    impl.updateRememberedValue(created)
                    effect = created
                }
                @Suppress("UNCHECKED_CAST")
                Effects.launchedEffectWithKeys(state, entry, effect as (Any?, Any?) -> Any?, impl)
                // The flags forward entry's slot (bits 4 to 6, shifted to 1 to 3) and holder's
                // slot (bits 10 to 12, shifted to 4 to 6) as provideOwners' first two argument
                // slots, with a constant 0x180 for the third.
                ResourceKit.provideOwners(
                    entry,
                    holder,
                    LambdaFactory.create(-2050060477, impl, HandleContent(entry, 15, boxScope)),
                    impl,
                    ((flags shr 6) and 0x70) or (((flags shr 3) and 0xe) or 0x180)
                )
                impl.endGroup(false)
            } else {
                impl.startReplaceGroup(-1196898932)
                impl.endGroup(false)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = HostRestart(boxScope, entry, state, holder, onEnter, onExit, changed)
            }
        }

        @JvmStatic
        fun HeaderText(textRes: Int, composer: ComposerHandle, changed: Int) {
            val impl = composer as ComposerCore
            impl.startRestartGroup(-852438459)
            // Same single-slot skip rule as drawIcon. The text fills its container using the
            // theme's title style and primary text color.
            if ((((if (impl.changedInt(textRes)) 4 else 2) or changed) and 0xb) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val fillMaxSize = androidx.compose.foundation.layout.c_2.a
                val text = Strings.stringRes(impl, textRes)
                val style = (impl.consume(TypographyLocal.local) as AppTypography).titleStyle
                TextDrawing.text(
                    text,
                    fillMaxSize,
                    (impl.consume(ColorsLocal.local) as AppColors).textPrimary(),
                    0L, null, 0L, null, 0L, 0, false, 0, 0,
                    style,
                    impl,
                    48,
                    0,
                    65528
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = TextRestart(textRes, changed, 0)
            }
        }

        @JvmStatic
        fun PinWidgetListener(onPinned: PinCallback, composer: ComposerHandle, changed: Int) {
            val impl = composer as ComposerCore
            impl.startRestartGroup(1351172793)
            // The callback uses the 32/16 slot. Skipping needs that slot unchanged and no other
            // bits set within 0x5b.
            if ((((if (impl.changedInstance(onPinned)) 32 else 16) or changed) and 0x5b) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                // Holding onPinned in updated state lets the receiver registered below call the
                // newest callback without being re-registered when only the lambda changes.
                val callbackState = Effects.rememberUpdated(onPinned, impl)
                Effects.receiverEffect(
                    context,
                    "ACTION_SUCCESS_PIN_WIDGET",
                    PinCallback(context, 4, callbackState),
                    impl
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = PinRestart(onPinned, changed, 7)
            }
        }

        @JvmStatic
        fun BodyText(textRes: Int, composer: ComposerHandle, changed: Int) {
            val impl = composer as ComposerCore
            impl.startRestartGroup(236387817)
            if ((((if (impl.changedInt(textRes)) 4 else 2) or changed) and 0xb) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val fillMaxSize = androidx.compose.foundation.layout.c_2.a
                val text = Strings.stringRes(impl, textRes)
                // Copies the theme body style with a FontTweak and a fixed field mask, and draws
                // it in the secondary text color. Otherwise it matches HeaderText.
                val style = TextStyling.copyWith(
                    (impl.consume(TypographyLocal.local) as AppTypography).bodyStyle,
                    0L, 0L, null, null, 0L, 0L,
                    FontTweak(),
                    null,
                    16252927
                )
                TextDrawing.text(
                    text,
                    fillMaxSize,
                    (impl.consume(ColorsLocal.local) as AppColors).textSecondary(),
                    0L, null, 0L, null, 0L, 0, false, 0, 0,
                    style,
                    impl,
                    48,
                    0,
                    65528
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = TextRestart(textRes, changed, 1)
            }
        }

        @JvmStatic
        fun rememberStateHolder(composer: ComposerHandle): StateHolder {
            val impl = composer as ComposerCore
            impl.startReplaceGroup(-796080049)
            // Takes no inputs, so the holder is created once and then restored through
            // StateHolder.saver.
            val holder = ComposeHelpers.rememberSaveable(
                arrayOf<Any>(),
                StateHolder.saver,
                HolderInit.factory,
                impl,
                3072,
                4
            ) as StateHolder
            // The parent registry is reassigned on every composition, so the holder always points
            // at the registry currently provided.
            holder.parentRegistry = impl.consume(RegistryLocals.local) as StateRegistry
            impl.endGroup(false)
            return holder
        }

        @JvmStatic
        suspend fun bringIntoView(handle: NodeHandle, rect: Bounds) {
            // Detached handles return at once without looking for a scroll parent.
            val attached = (handle as UiNode).node.isAttached
            if (attached) {
                val coordinates = NodeLookup.requireCoordinates(handle)
                val parent: ScrollParent?
                if (!(handle as UiNode).node.isAttached) {
                    parent = null
                } else {
                    // Walks up to the nearest ancestor registered under ScrollKeys.parentKey. When
                    // none exists, it falls back to a DefaultScrollParent wrapping the handle
                    // itself.
                    val found = NodeLookup.findAncestor(handle, ScrollKeys.parentKey) as ScrollParent?
                    parent = found ?: DefaultScrollParent(handle)
                }
                if (parent != null) {
                    // RectProvider wraps rect with the child's coordinates and is handed over as
                    // an object rather than a fixed rectangle.
                    parent.bringChildIntoView(coordinates, RectProvider(rect, 2, coordinates))
                }
            }
        }

        @JvmStatic
        fun withCursorOffset(
            textLayoutResult: Anchor,
            value: SelectableInfo,
            uri: Int
        ): Anchor {
            // The new Anchor takes the text direction at offset uri and keeps the selectableId of
            // the existing anchor.
            val direction = (value.layout as LaidOutText).directionAt(uri)
            val selectableId = textLayoutResult.selectableId
            return Anchor(direction, uri, selectableId)
        }

        @JvmStatic
        fun checkPosition(index: Int, length: Int) {
            // Accepts index == length, as an insertion position. checkIndex below rejects it.
            if (index < 0 || index > length) {
                throw IndexOutOfBoundsException("index: $index, size: $length")
            }
        }

        @JvmStatic
        fun regionMatches(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            // No bounds checks are done here. The caller must ensure both offset ranges fit, or
            // array indexing throws. A byteCount of 0 returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. checkRange(-1, 2, 5) throws IndexOutOfBounds, while
            // checkRange(3, 2, 5) throws IllegalArgument.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            } else if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun selectionFor(layout: LayoutSnapshot, rule: BoundaryRule): SelectionRange {
            // A crossStatus of 1 marks the selection as crossed. That flag decides which half of
            // each packed range becomes the start and which the end.
            val crossed = layout.crossStatus() == 1
            val info = layout.info as SelectableInfo
            return SelectionRange(
                getOffsetForSelection(info, crossed, true, rule),
                getOffsetForSelection(info, crossed, false, rule),
                crossed
            )
        }

        @JvmStatic
        fun updateAnchorByWord(layout: LayoutSnapshot, info: SelectableInfo, anchor: Anchor): Anchor {
            val isStartHandle = layout.isStartHandle
            val end = info.endOffset
            val start = info.startOffset
            val offset = if (isStartHandle) start else end
            // Both lazies use NONE mode and run at most once, and only on the branches that need
            // the line number or word anchor.
            val line = lazy(LazyThreadSafetyMode.NONE, LineForOffset(info, offset))
            val otherOffset = if (isStartHandle) end else start
            val wordAnchor = lazy(LazyThreadSafetyMode.NONE, AnchorByWord(info, offset, otherOffset, layout, line))
            var result = anchor
            // Anchors whose selectableId is not 1 go straight to the word-snapped anchor.
            if (1L != anchor.selectableId) {
                result = wordAnchor.value as Anchor
            } else {
                val previous = info.previousOffset
                // If the handle did not move, the existing anchor is returned unchanged.
                if (offset != previous) {
                    val textLayout = info.layout as LaidOutText
                    val previousLine = textLayout.lineForOffset(previous)
                    // Moving to another line always snaps to the word.
                    if ((line.value as Number).toInt() != previousLine) {
                        result = wordAnchor.value as Anchor
                    } else {
                        val anchorOffset = anchor.offset
                        val word = textLayout.wordBoundary(anchorOffset)
                        // Snap to the word only when the handle moved outward and the old anchor sat on a word edge.
                        if (previous == -1 || offset != previous &&
                            (if (isStartHandle xor (start >= end && start > end)) offset < previous else offset > previous)
                        ) {
                            TextRanges.marker
                            // wordBoundary packs the word start in the high 32 bits and the end in
                            // the low 32 bits. If the old anchor sits on neither edge, the handle
                            // stays at the raw character offset.
                            if (anchorOffset != (word shr 32).toInt() && anchorOffset != (0xffffffffL and word).toInt()) {
                                result = info.anchorAt(offset)
                            } else {
                                result = wordAnchor.value as Anchor
                            }
                        } else {
                            // Moving inward on the same line keeps a character-precise anchor.
                            result = info.anchorAt(offset)
                        }
                    }
                }
            }
            return result
        }

        // Draws a five-pointed star centred in the given size, alternating inner and outer points.
        @JvmStatic
        fun addStarPath(target: PathHolder, size: Long) {
            // Outer points reach half the smaller side and inner points a fifth of it. For a
            // 100×100 size that gives radii 50 and 20 around (50, 50).
            val outerRadius = SizeMath.minDimension(size) * 0.5f
            val innerRadius = SizeMath.minDimension(size) * 0.2f
            val width = SizeMath.width(size)
            val two = 2f
            val centerX = width / two
            val centerY = SizeMath.height(size) / two
            val step = 2 * Math.PI / 5
            val path = target.path
            // The path starts at the top middle of the size, which is where the outer point at π/2
            // lands for square sizes.
            path.moveTo(centerX, 0.0f)
            var point = 1
            // Angles are measured counter-clockwise, and y is subtracted because screen y grows
            // downward. The first inner point at 126° for 100×100 falls near (38.2, 33.8).
            var angle = Math.PI / 2
            while (true) {
                val half = step / 2
                val innerAngle = angle + half
                val x = centerX.toDouble()
                val innerCos = Math.cos(innerAngle)
                val inner = innerRadius.toDouble()
                val y = centerY.toDouble()
                // Each pass adds an inner point 36° on, then an outer point another 36° on. Five
                // passes give ten line segments ending back at π/2 + 2π.
                path.lineTo((innerCos * inner + x).toFloat(), (y - Math.sin(innerAngle) * inner).toFloat())
                angle = innerAngle + half
                val outerCos = Math.cos(angle)
                val outer = outerRadius.toDouble()
                path.lineTo((outerCos * outer + x).toFloat(), (y - Math.sin(angle) * outer).toFloat())
                // Five passes place all five outer points. close() then joins the final point to
                // the starting moveTo.
                if (point == 5) {
                    break
                }
                point++
            }
            path.close()
        }

        @JvmStatic
        fun getOffsetForSelection(
            textFieldValue: SelectableInfo,
            crossed: Boolean,
            first: Boolean,
            isRtl: BoundaryRule
        ): Anchor {
            // The rule returns a range packed as two 32-bit halves around the start offset (first)
            // or the end offset.
            val range = isRtl.rangeAt(textFieldValue, if (first) textFieldValue.startOffset else textFieldValue.endOffset)
            val n: Long
            // An uncrossed start takes the high half and an uncrossed end takes the low half.
            // Crossing swaps both choices.
            if (crossed xor first) {
                TextRanges.marker
                n = range shr 32
            } else {
                TextRanges.marker
                n = 0xFFFFFFFFL and range
            }
            return textFieldValue.anchorAt(n.toInt())
        }

        @JvmStatic
        fun checkOffsetAndCount(pos: Long, mask: Long, delta: Long) {
            // Three conditions throw: the OR of count and offset is negative when either is
            // negative, the offset is past the size, or fewer than count bytes remain. Size 10,
            // offset 8, count 3 throws, because 2 < 3.
            if (delta or mask < 0 || mask > pos || pos - mask < delta) {
                throw ArrayIndexOutOfBoundsException("size=$pos offset=$mask byteCount=$delta")
            }
        }

        @JvmStatic
        fun computeScrollRange(
            state: W_2,
            layout: EdgeHelper,
            firstVisibleView: View?,
            lastVisibleView: View?,
            comparisonStrategyTag: J_2,
            createNewPaths: Boolean
        ): Int {
            // Returns 0 when v() is 0, when b() is 0, or when either boundary view is null.
            if (comparisonStrategyTag.v() == 0 || state.b() == 0 || firstVisibleView == null || lastVisibleView == null) {
                return 0
            }
            // Without createNewPaths the range is b() itself.
            if (!createNewPaths) {
                return state.b()
            }
            // Otherwise it scales the pixel span of the visible views by b() divided by how many
            // J_2.H values they cover. For example, 300 px over H values 4 to 6 with b() = 30
            // gives 300 / 3 × 30 = 3000.
            val min = Math.min(J_2.H(firstVisibleView), J_2.H(lastVisibleView))
            val max = Math.max(J_2.H(firstVisibleView), J_2.H(lastVisibleView))
            return ((layout.decoratedEnd(lastVisibleView) - layout.decoratedStart(firstVisibleView)).toFloat() /
                (max - min + 1).toFloat() * state.b().toFloat()).toInt()
        }

        @JvmStatic
        fun checkIndex(index: Int, length: Int) {
            // Unlike checkPosition, index == length is rejected here.
            if (index < 0 || index >= length) {
                throw IndexOutOfBoundsException("index: $index, size: $length")
            }
        }

        @JvmStatic
        fun TextToggleRow(
            checked: Boolean,
            reset: () -> Unit,
            text1: String,
            text2: String,
            composer: ComposerHandle,
            changed: Int
        ) {
            val impl = composer as ComposerCore
            impl.startRestartGroup(1009806980)
            val dirty = (if (impl.changedBoolean(checked)) 4 else 2) or changed or
                (if (impl.changedInstance(reset)) 32 else 16) or
                (if (impl.changed(text1)) 256 else 128) or
                (if (impl.changed(text2)) 2048 else 1024)
            // 1170 is 0x492, the "unchanged" pattern for the four argument slots.
            if ((dirty and 0x16db) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The content lambda runs with MaterialLocals.touchTargetEnforcement provided as
                // false.
                Effects.provideLocal(
                    MaterialLocals.touchTargetEnforcement.provides(false),
                    LambdaFactory.create(-638471740, impl, TextToggleContent(checked, reset, text1, text2)),
                    impl,
                    56
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = TextToggleRestart(checked, reset, text1, text2, changed)
            }
        }

        @JvmStatic
        fun computeScrollExtent(
            state: W_2,
            layout: EdgeHelper,
            firstVisibleView: View?,
            lastVisibleView: View?,
            comparisonStrategyTag: J_2,
            createNewPaths: Boolean
        ): Int {
            if (comparisonStrategyTag.v() == 0 || state.b() == 0 || firstVisibleView == null || lastVisibleView == null) {
                return 0
            }
            // Without createNewPaths the extent is the count of J_2.H values spanned, inclusive. H
            // values 4 and 6 give 3.
            if (!createNewPaths) {
                return Math.abs(J_2.H(firstVisibleView) - J_2.H(lastVisibleView)) + 1
            }
            // With createNewPaths the pixel span is capped at totalSpace(), so it never exceeds
            // the layout's space.
            val extent = layout.decoratedEnd(lastVisibleView) - layout.decoratedStart(firstVisibleView)
            return Math.min(layout.totalSpace(), extent)
        }

        @JvmStatic
        fun parseMediaTypeOrNull(contentType: String): MediaTypeValue? {
            // Only IllegalArgumentException, which parseMediaType throws for bad input, becomes
            // null. Other exceptions still propagate.
            return try {
                parseMediaType(contentType)
            } catch (e: IllegalArgumentException) {
                return null
            }
        }

        @JvmStatic
        fun computeScrollOffset(
            state: W_2,
            layout: EdgeHelper,
            firstVisibleView: View?,
            lastVisibleView: View?,
            comparisonStrategyTag: J_2,
            createNewPaths: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (comparisonStrategyTag.v() == 0 || state.b() == 0 || firstVisibleView == null || lastVisibleView == null) {
                return 0
            }
            val min = Math.min(J_2.H(firstVisibleView), J_2.H(lastVisibleView))
            val max = Math.max(J_2.H(firstVisibleView), J_2.H(lastVisibleView))
            // The item offset is the smaller J_2.H value, or b() − max − 1 when reverseLayout is
            // set, floored at 0 in both cases.
            val i1 = if (reverseLayout) {
                Math.max(0, state.b() - max - 1)
            } else {
                Math.max(0, min)
            }
            return if (!createNewPaths) {
                i1
            } else {
                // Multiplies by the average pixels per covered H value and adds how far the first
                // view starts before the padding edge. For i1 = 10, span 300 over 3 values and
                // decoratedStart −20 with padding 0, the result is 1000 + 20 = 1020.
                Math.round(
                    i1.toFloat() * (Math.abs(layout.decoratedEnd(lastVisibleView) - layout.decoratedStart(firstVisibleView)).toFloat() /
                        (max - min + 1).toFloat()) + (layout.startAfterPadding() - layout.decoratedStart(firstVisibleView)).toFloat()
                )
            }
        }

        @JvmStatic
        fun createConfig(vararg args: ConfigEntry): ConfigMap {
            val pairs = ArrayList<Pair<Any?, Any?>>(args.size)
            if (args.size > 0) {
                val first = args[0]
                throw NullPointerException()
            }
            // With no entries, it returns a ConfigMap over an empty LinkedHashMap.
            val array = pairs.toTypedArray()
            val map = linkedMapOf(*array.copyOf())
            return ConfigMap(map)
        }

        @JvmStatic
        fun serializerForClass(
            type: KClass<*>,
            typeArguments: List<KSerializer<*>>,
            factory: () -> Any?
        ): KSerializer<*>? {
            var serializerOrNull: KSerializer<*>? = null
            // The typeArguments list must hold as many serializers as the matched type needs: one
            // for collections and sets, two for maps, entries and pairs, three for Triple.
            when (type) {
                Collection::class, List::class, MutableList::class, ArrayList::class ->
                    serializerOrNull = CollectionKindSerializer(typeArguments[0], 0)
                HashSet::class -> serializerOrNull = CollectionKindSerializer(typeArguments[0], 1)
                Set::class, MutableSet::class, LinkedHashSet::class ->
                    serializerOrNull = CollectionKindSerializer(typeArguments[0], 2)
                HashMap::class -> serializerOrNull = KeyedMapSerializer(typeArguments[0], typeArguments[1], 0)
                Map::class, MutableMap::class, LinkedHashMap::class ->
                    serializerOrNull = KeyedMapSerializer(typeArguments[0], typeArguments[1], 1)
                Map.Entry::class -> serializerOrNull = EntrySerializer(typeArguments[0], typeArguments[1], 0)
                Pair::class -> serializerOrNull = EntrySerializer(typeArguments[0], typeArguments[1], 1)
                Triple::class ->
                    serializerOrNull = TripleValuesSerializer(typeArguments[0], typeArguments[1], typeArguments[2])
                else -> if (type.java.isArray) {
                    // For arrays, the element class comes from factory, and typeArguments[0]
                    // serializes each element.
                    @Suppress("UNCHECKED_CAST")
                    val element = factory.invoke() as KClass<Any>
                    serializerOrNull = ObjectArraySerializer(element, typeArguments[0])
                }
            }
            // Any class not matched above, including a non-array class in the else branch, falls
            // back to the compiled serializer lookup, which may still give null.
            if (serializerOrNull == null) {
                serializerOrNull = SerializerLookup.compiledSerializer(type, *typeArguments.toTypedArray())
            }
            return serializerOrNull
        }

        @JvmStatic
        fun launchInReceiver(
            receiver: BroadcastReceiver,
            block: CoroutineContext,
            context: (Any?, Any?) -> Any?
        ) {
            // The scope combines Scopes.supervisor() with the given context.
            val scope = Scopes.scope(Contexts.plus(Scopes.supervisor(), block))
            // goAsync must be called while onReceive is still running. Its pending result is
            // handed to ReceiverWork together with the scope.
            val result = receiver.goAsync()
            Scopes.launchDefault(scope, null, ReceiverWork(context, scope, result, null), 3)
        }

        @JvmStatic
        suspend fun runFlowWithProvider(
            flow: PreferenceStore,
            context: (Any?, Any?) -> Any?
        ): Any? {
            // Wraps the lambda in EditLambda and returns whatever update returns for it.
            return flow.update(EditLambda(context, null))
        }

        @JvmStatic
        fun serializerOrNull(type: KClass<*>): KSerializer<*>? {
            // A compiled serializer wins. The BuiltinSerializers map is consulted only when that
            // lookup gives null.
            return SerializerLookup.compiledSerializer(type)
                ?: (BuiltinSerializers.map as Map<*, *>)[type] as KSerializer<*>?
        }

        @JvmStatic
        suspend fun awaitAnimation(source: FlowSource, block: CollectBlock): Any? {
            try {
                // An AbortCollection raised with block's hash code counts as a normal stop and
                // yields null. An abort carrying a different owner hash is rethrown.
                return Scopes.scoped(ScopedCollect(block, source, null))
            } catch (abort: AbortCollection) {
                if (abort.ownerHash != block.hashCode()) {
                    throw abort
                }
                return null
            }
        }

        @JvmStatic
        fun typeArgumentSerializers(
            module: SerialModule,
            typeArguments: List<KType>,
            check: Boolean
        ): ArrayList<KSerializer<*>>? {
            // In lenient mode, the first argument without a serializer makes the whole result
            // null. An empty typeArguments list gives an empty list.
            if (!check) {
                val result = ArrayList<KSerializer<*>>(typeArguments.size)
                for (argument in typeArguments) {
                    val serializer = SerializerSearch.find(module, argument, false) ?: return null
                    result.add(serializer)
                }
                return result
            } else {
                // In strict mode, each argument goes through serializerOrThrow, so a missing
                // serializer raises SerializerMissing instead of returning null.
                return ArrayList<KSerializer<*>>(typeArguments.size).also {
                    for (argument in typeArguments) {
                        it.add(serializerOrThrow(module, argument))
                    }
                }
            }
        }

        @JvmStatic
        fun serializerOrThrow(module: SerialModule, type: KType): KSerializer<*> {
            val serializer = SerializerSearch.find(module, type, true)
            if (serializer == null) {
                // The message names the class by simpleName, with a placeholder for local classes
                // whose simpleName is null.
                val kClass = SerializerLookup.classOf(type)
                throw SerializerMissing(
                    "Serializer for class '" + (kClass.simpleName ?: "<local class name not available>") +
                        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
                )
            }
            return serializer
        }

        @JvmStatic
        fun logDebug(tag: String, message: String, arg: Any?) {
            val tag = "TRuntime.$tag"
            // Tags are prefixed with "TRuntime.". The message is only formatted after the level
            // check passes, so disabled logging skips String.format.
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, String.format(message, arg))
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String, error: Exception) {
            val tag = "TRuntime.$tag"
            // Uses the same tag prefix and level check as logDebug, passing the exception so its
            // stack trace is logged.
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag, message, error)
            }
        }

        @JvmStatic
        fun createHandlerCompat(looper: Looper): Handler {
            // From SDK 28 on, AsyncHandlers.create builds the handler. Older versions need the
            // reflective path below.
            if (Build.VERSION.SDK_INT >= 28) {
                return AsyncHandlers.create(looper)
            } else {
                try {
                    // Looks up the three-argument constructor and calls it with a null callback
                    // and true as the boolean.
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                    return constructor.newInstance(looper, null, true)
                } catch (error: IllegalAccessException) {
                    // When the constructor cannot be found, accessed or instantiated, it logs a
                    // warning and returns a plain Handler on the same looper.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", error)
                    return Handler(looper)
                } catch (error: InstantiationException) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", error)
                    return Handler(looper)
                } catch (error: NoSuchMethodException) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", error)
                    return Handler(looper)
                } catch (error: InvocationTargetException) {
                    // Errors thrown inside the constructor are unwrapped. RuntimeException and
                    // Error causes are rethrown as they are, and any other cause is wrapped in a
                    // RuntimeException.
                    val cause = error.cause

                    if (cause is RuntimeException) {
                        throw cause
                    } else if (cause is Error) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
            }
        }

        @JvmStatic
        fun findIndexOfItem(foundIndex: Int, oldList: KeyedItems, newList: Any?): Int {
            // A null key or an empty list keeps the caller's index unchanged.
            if (newList == null || oldList.itemCount() == 0) {
                return foundIndex
            }
            // Fast path: if the key still sits at foundIndex, no search is needed.
            if (foundIndex < oldList.itemCount() && newList == oldList.keyAt(foundIndex)) {
                return foundIndex
            }
            // Falls back to a key search. An index of −1 keeps foundIndex, so a missing key never
            // yields −1.
            val index = oldList.indexOfKey(newList)
            return if (index != -1) index else foundIndex
        }

        @JvmStatic
        fun parseMediaType(`$this$toMediaType`: String): MediaTypeValue {
            // lookingAt anchors the type/subtype match at the start without requiring it to cover
            // the whole string. Parameters are parsed from where it ends.
            val part = MediaTypeValue.typeSubtypePattern.matcher(`$this$toMediaType`)
            if (!part.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"" + `$this$toMediaType` + '"')
            }
            // Lowercasing with Locale.US keeps the result the same whatever the default locale is.
            val type = part.group(1).lowercase(Locale.US)
            val subtype = part.group(2).lowercase(Locale.US)
            val parameterNamesAndValues = ArrayList<String?>()
            val parameter = MediaTypeValue.parameterPattern.matcher(`$this$toMediaType`)
            // Each parameter match must begin exactly at s, and s advances to the match end. Any
            // text the pattern cannot match at s throws.
            var s = part.end()
            while (s < `$this$toMediaType`.length) {
                parameter.region(s, `$this$toMediaType`.length)
                if (!parameter.lookingAt()) {
                    throw IllegalArgumentException(
                        "Parameter is not formatted correctly: \"" + `$this$toMediaType`.substring(s) +
                            "\" for: \"" + `$this$toMediaType` + '"'
                    )
                }
                val name = parameter.group(1)
                // Matches without a name group add nothing but still advance s.
                if (name != null) {
                    var token: String? = parameter.group(2)
                    if (token == null) {
                        token = parameter.group(3)
                    } else if (token.startsWith("'") && token.endsWith("'") && token.length > 2) {
                        token = token.substring(1, token.length - 1)
                    }
                    parameterNamesAndValues.add(name)
                    parameterNamesAndValues.add(token)
                }
                s = parameter.end()
            }
            return MediaTypeValue(`$this$toMediaType`, type, parameterNamesAndValues.toTypedArray())
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val appContext = this.appContext
            val isInstantAppCache = this.isInstantAppCache
            // The cache is reused only when a flag is stored and appContext is the identical
            // application context object. Any other context triggers a fresh query.
            if (isInstantAppCache != null && appContext != null && appContext === applicationContext) {
                return isInstantAppCache
            }
            // Clearing the flag before the query means a throwing isInstantApp leaves no answer
            // paired with the old context.
            this.isInstantAppCache = null
            val isInstantApp = applicationContext.packageManager.isInstantApp
            this.isInstantAppCache = isInstantApp
            AppUtils.appContext = applicationContext
            return isInstantApp
        }
    }

    /**
     * Returns 0 for every view unless a subclass overrides it.
     */
    open fun viewDragRange(view: View): Int {
        return 0
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    open fun defaultRange(): Int {
        return 0
    }

    abstract fun isActive(): Boolean

    /**
     * Does nothing by default. Subclasses may override it to react to the id and view it receives.
     */
    open fun onCaptured(id: Int, view: View) {}

    abstract fun onStateChanged(state: Int)

    abstract fun onPositionChanged(view: View, left: Int, top: Int)

    abstract fun onReleased(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun applyPrimaryFlag(enabled: Boolean)

    abstract fun applySecondaryFlag(enabled: Boolean)

    abstract fun tryCapture(id: Int, view: View): Boolean

    /**
     * Subclasses return an AppUtils built around the given Serializable payload.
     */
    abstract fun withPayload(payload: Serializable): AppUtils

    /**
     * Subclasses map a proposed horizontal value for the view to the value actually used.
     * clampVertical below does the same vertically.
     */
    abstract fun clampHorizontal(value: Int, view: View): Int

    abstract fun clampVertical(value: Int, view: View): Int
}
