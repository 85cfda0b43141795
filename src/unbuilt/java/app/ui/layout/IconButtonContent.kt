/*
 * Runs one of two composable bodies, chosen by variant, which the constructor sets. The
 * constructor with onClick sets variant 0 and stores an icon button's arguments, which invoke
 * forwards to IconButtons.IconButton. The other constructor sets variant 1 and stores a row's
 * scope, item, icon and options; from these, invoke lays out a leading slot, the row body, an
 * optional icon and an optional divider. The four Any? fields hold different types per variant, so
 * invoke casts them back according to variant, and each constructor must fill them in the order
 * its branch reads them.
 */
package app.ui.layout

import components.Separator
import constraints.DividerConstraint
import icons.ComposableIcon
import icons.IconConstraints
import icons.IconSpec
import icons.VectorIcon
import kotlin.jvm.internal.Lambda
import leading.LeadingSlot
import model.RowData
import options.RowOptions
import rows.RowBody
import theme.AppColors
import theme.ThemeLocals

/**
 * Two composable bodies sharing one class; [variant] picks which one [invoke] runs.
 */
class IconButtonContent : Lambda<Unit>, Function2<V.o_2, Int, Unit> {
    /**
     * Only the constructors set this, to 0 or 1; invoke treats 0 as the icon-button body and any
     * other value as the row body.
     */
    @JvmField val variant: Int
    /**
     * Holds the scope in the row variant and the click callback in the button variant; second to
     * fourth likewise change type with variant.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val flags: Int
    /**
     * Row variant: whether the divider is drawn; button variant: the enabled value passed to
     * IconButton.
     */
    @JvmField val flag: Boolean

    /**
     * Row variant: fills first to fourth with scope, item, icon and options, which is the order
     * the else branch of invoke casts them back in.
     */
    constructor(
        scope: i1.o_2,
        onAction: () -> Unit,
        item: RowData?,
        icon: IconSpec?,
        options: RowOptions,
        flags: Int,
        showDivider: Boolean,
    ) : super(2) {
        variant = 1
        first = scope
        second = item
        third = icon
        fourth = options
        this.flags = flags
        flag = showDivider
    }

    /**
     * Button variant: defaults lands in flags and becomes the last argument to IconButton.
     */
    constructor(
        onClick: () -> Unit,
        modifier: i0.o_2,
        enabled: Boolean,
        style: IconButtonStyle,
        content: (V.o_2, Int) -> Unit,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        variant = 0
        first = onClick
        second = modifier
        flag = enabled
        third = style
        fourth = content
        flags = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: V.o_2, changed: Int) {
        when (variant) {
            0 -> {
                val updatedFlags = V.e_2.Z(196609)
                val style = third as IconButtonStyle
                val defaults = flags
                IconButtons.IconButton(
                    first as () -> Unit,
                    second as i0.o_2,
                    flag,
                    style,
                    fourth as (V.o_2, Int) -> Unit,
                    composer,
                    updatedFlags,
                    defaults,
                )
            }
            else -> {
                // Skip the whole group when nothing changed and the composer allows skipping.
                if (((changed and 0xb) xor 2) == 0 && (composer as V.s_2).x()) {
                    (composer as V.s_2).K()
                } else {
                    // The Q calls in this branch pair up with later p calls in nested order, and
                    // this first Q is closed by the final p(false), so any step added here must
                    // keep that balance.
                    val scope = first as i1.o_2
                    scope.d()
                    val composerImpl = composer as V.s_2
                    composerImpl.Q(-904782327)
                    // The four references are taken in a fixed order (leading, content, icon,
                    // divider), and each constraint below names one of them.
                    val refScope = scope.c().a as i1.o_2
                    val leadingRef = refScope.b()
                    val contentRef = refScope.b()
                    val iconRef = refScope.b()
                    val dividerRef = refScope.b()
                    composerImpl.Q(802098461)
                    // Both calls below read rowFlags: LeadingSlot gets only its 0x70 bits plus 8,
                    // while RowBody gets a wider mix.
                    val rowFlags = flags
                    val item = second as RowData?
                    if (item != null) {
                        LeadingSlot.Content(scope, item, leadingRef, composerImpl, (rowFlags and 0x70) or 8)
                    }
                    // This closes the group opened just before the item check, whether or not
                    // LeadingSlot ran.
                    composerImpl.p(false)
                    val options = fourth as RowOptions
                    // The flag word keeps the 0x70 and 0x380 bits, moves bits 0xE up by 18 into
                    // 0x380000 and sets 8; for example, rowFlags 0x7E gives 8 or 0x70 or 0 or
                    // 0x380000, which is 0x380078.
                    RowBody.Content(
                        scope,
                        second as RowData?,
                        third as IconSpec?,
                        leadingRef,
                        contentRef,
                        iconRef,
                        options,
                        composerImpl,
                        8 or (rowFlags and 0x70) or (rowFlags and 0x380) or ((rowFlags shl 18) and 0x380000),
                    )
                    composerImpl.Q(802111642)
                    val modifierCompanion = i0.l_2.a
                    // A null icon draws nothing, a ComposableIcon is emitted with a measure
                    // policy, locals and modifier and then has its content invoked, a VectorIcon
                    // is drawn as an image, and any other type throws.
                    val icon = third as IconSpec?
                    if (icon != null) {
                        if (icon is ComposableIcon) {
                            composerImpl.Q(2017360167)
                            val iconModifier = i1.o_2.a(
                                androidx.compose.foundation.layout.c_2.o(modifierCompanion, 3),
                                iconRef,
                                IconConstraints.forComposable,
                            )
                            val measurePolicy = C.r_2.e(i0.b_2.a, false)
                            // keyHash is read once: the check after the V.e_2.V calls compares it
                            // with G() and passes it twice to n1.c_2.m.
                            val keyHash = composerImpl.P_3
                            val locals = composerImpl.m()
                            val materialized = i0.a_2.d(composerImpl, iconModifier)
                            val factory = H0.i.b
                            composerImpl.U()
                            if (composerImpl.O) {
                                composerImpl.l(factory)
                            } else {
                                composerImpl.d0()
                            }
                            V.e_2.V(composerImpl, measurePolicy, H0.i.e)
                            V.e_2.V(composerImpl, locals, H0.i.d)
                            val setKeyHash = H0.i.f
                            // This runs when O is true or the stored value differs from keyHash,
                            // so an unchanged key on the d0 path skips n1.c_2.m.
                            if (composerImpl.O || composerImpl.G() != keyHash) {
                                n1.c_2.m(keyHash, composerImpl, keyHash, setKeyHash)
                            }
                            V.e_2.V(composerImpl, materialized, H0.i.c)
                            // The icon content is invoked with flags 0, and only after the policy,
                            // locals, key and modifier are set.
                            icon.content.invoke(composerImpl, 0)
                            // p(true) pairs with the U call above, and the p(false) after it
                            // closes the group opened for the ComposableIcon case.
                            composerImpl.p(true)
                            composerImpl.p(false)
                        } else {
                            if (icon !is VectorIcon) {
                                // An IconSpec that is neither ComposableIcon nor VectorIcon ends
                                // in the exception built by P.E_2.h, so a new subtype needs its
                                // own branch here.
                                throw P.E_2.h(composerImpl, 757811765, false)
                            }
                            composerImpl.Q(2017895754)
                            var iconModifier = i1.o_2.a(modifierCompanion, iconRef, IconConstraints.forVector)
                            val padding = icon.padding
                            // Padding is applied first and size afterwards, so when both are set
                            // the size wraps the padded modifier.
                            if (padding != null) {
                                iconModifier = androidx.compose.foundation.layout.a_2.i(iconModifier, padding.a)
                            }
                            val size = icon.size
                            val sizedModifier =
                                if (size != null) androidx.compose.foundation.layout.c_2.i(iconModifier, size.a) else iconModifier
                            val tint = icon.tint
                            // Without a tint, the color falls back to p0.s_2.g.
                            val color = if (tint != null) tint.a else p0.s_2.g
                            P.e0.a(icon.image, sizedModifier, color, composerImpl, 56, 0)
                            composerImpl.p(false)
                        }
                    }
                    // This closes the group opened before the icon check, and it runs whether or
                    // not an icon was present.
                    composerImpl.p(false)
                    composerImpl.Q(802152491)
                    // flag holds the row constructor's showDivider; the divider is constrained
                    // against contentRef, not against the icon.
                    if (flag) {
                        val dividerModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 0.5.toFloat())
                        composerImpl.Q(802157277)
                        // A new DividerConstraint is built and stored through a0 only when
                        // f(contentRef) returns true or the cached value is V.n_2.a; otherwise the
                        // value read by G() is reused.
                        val refChanged = composerImpl.f(contentRef)
                        var cached = composerImpl.G()
                        if (refChanged || cached === V.n_2.a) {
                            cached = DividerConstraint(contentRef)
                            composerImpl.a0(cached)
                        }
                        // The cached value is used as a Function1, so DividerConstraint must
                        // implement that type or this cast throws.
                        val constrain = cached as Function1<*, *>
                        composerImpl.p(false)
                        Separator.Line(
                            i1.o_2.a(dividerModifier, dividerRef, constrain),
                            (composerImpl.k(ThemeLocals.LocalColors) as AppColors).separatorColor(),
                            0.0f,
                            0.0f,
                            composerImpl,
                            0,
                            12,
                        )
                    }
                    // These two calls close the group opened before the divider check and the one
                    // opened at the start of this branch.
                    composerImpl.p(false)
                    composerImpl.p(false)
                }
            }
        }
    }
}
