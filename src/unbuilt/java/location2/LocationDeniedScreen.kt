/*
 * Draws a themed prompt as three nested column layouts: an icon, a fixed heading, a body line from
 * titleRes, then two stacked buttons. The first button is labelled from messageRes and calls
 * pressedOnPrimaryButton; the second has a fixed label and calls pressedOnSecondaryButton. Before
 * drawing, each argument's change state is folded into a bit field, and all layouts are skipped
 * when nothing changed and the composer allows it. A lambda that reruns the whole function is then
 * handed back to the composer.
 */
package location2

import C.A_2
import C.C_2
import C.D_2
import H0.h_2
import P.K_2
import P.m1_2
import Q0.I_2
import V.V0_2
import V.j0_2
import V.o0_2
import V.o_2
import V.s_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeColors2
import app.ui.theme.ThemeColorsDefaults
import util.NotificationDisabledLambdas

object LocationDeniedScreen {
    /**
     * columnScope is never read in the body; it is only passed on through the restart lambda.
     */
    @JvmStatic
    fun DrawLocationDenied(
        columnScope: D_2,
        titleRes: Int,
        messageRes: Int,
        pressedOnPrimaryButton: () -> Unit,
        pressedOnSecondaryButton: () -> Unit,
        composer: o_2?,
        changed: Int
    ) {
        // The cast throws for null or for any composer that is not an s_2.
        val composerImpl = composer as s_2
        composerImpl.S(649969515)
        var dirty = changed
        // Each argument owns a bit slot in changed: titleRes bits 4 to 6, messageRes 7 to 9, and
        // the callbacks 10 to 12 and 13 to 15. A slot the caller left at zero is filled here with
        // the higher value when the composer's check reports a change, and with the lower value
        // otherwise.
        if ((changed and 112) == 0) {
            dirty = dirty or if (composerImpl.d(titleRes)) 32 else 16
        }
        if ((changed and 896) == 0) {
            dirty = dirty or if (composerImpl.d(messageRes)) 256 else 128
        }
        if ((changed and 7168) == 0) {
            dirty = dirty or if (composerImpl.h(pressedOnPrimaryButton)) 2048 else 1024
        }
        if ((changed and 57344) == 0) {
            dirty = dirty or if (composerImpl.h(pressedOnSecondaryButton)) 16384 else 8192
        }
        // Skip when no argument changed and the composer allows skipping
        if ((dirty and 46801) != 9360 || !composerImpl.x()) {
            // These values are shared by all three layouts; the middle layout uses i0.b_2.M in
            // place of horizontalAlignment.
            val modifierCompanion = i0.l_2.a
            val fillElement: FillElement = c_2.a
            val arrangementTop: C.d_2 = C.k_2.c
            val horizontalAlignment: i0.e_2 = i0.b_2.L

            val outerPolicy: C_2 = A_2.a(arrangementTop, horizontalAlignment, composerImpl, 0)
            val outerKeyHash = composerImpl.P_3
            val outerLocals: j0_2 = composerImpl.m()
            val outerModifier: i0.o_2 = i0.a_2.d(composerImpl, fillElement)
            val nodeFactory = H0.i.b
            composerImpl.U()
            // This open sequence repeats for each layout: nodeFactory is passed only while O is
            // set, and d0() is called otherwise.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            val setMeasurePolicy: h_2 = H0.i.e
            V.e_2.V(composerImpl, outerPolicy, setMeasurePolicy)
            val setLocals: h_2 = H0.i.d
            V.e_2.V(composerImpl, outerLocals, setLocals)
            val setKeyHash: h_2 = H0.i.f
            if (composerImpl.O || composerImpl.G() != outerKeyHash) {
                n1.c_2.m(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
            }
            val setModifier: h_2 = H0.i.c
            V.e_2.V(composerImpl, outerModifier, setModifier)

            val innerPolicy: C_2 = A_2.a(arrangementTop, i0.b_2.M, composerImpl, 48)
            val innerKeyHash = composerImpl.P_3
            val innerLocals: j0_2 = composerImpl.m()
            val innerModifier: i0.o_2 = i0.a_2.d(composerImpl, fillElement)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            V.e_2.V(composerImpl, innerPolicy, setMeasurePolicy)
            V.e_2.V(composerImpl, innerLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != innerKeyHash) {
                n1.c_2.m(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
            }
            V.e_2.V(composerImpl, innerModifier, setModifier)

            val icon: u0.b_2 = rc.a_2.A0(2131165638, composerImpl, 0)
            val localColors: V0_2 = ThemeColorsDefaults.localColors
            P.e0.a(icon, null, (composerImpl.k(localColors) as ThemeColors).iconColor(), composerImpl, 56, 4)

            val modifier: i0.o_2 =
                androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13)
            // The heading is a fixed string resource, not titleRes; titleRes feeds the body line
            // below it, and messageRes supplies the primary button's label.
            val text: String = uc.d_2.L(composerImpl, 2131886397)
            val localTypography: V0_2 = LocalTypographyHolder.localTypography
            val titleStyle: I_2 = (composerImpl.k(localTypography) as ThemeColors2).titleStyle
            m1_2.b(
                text,
                modifier,
                (composerImpl.k(localColors) as ThemeColors).textColor(),
                0L,
                null,
                0L,
                b1.g_2(3),
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composerImpl,
                48,
                0,
                65016
            )
            composerImpl.p(true)

            // One spacing value sets both the body line's offset and the gap between the buttons,
            // so changing it moves both.
            val spacing = 8.0f
            val modifier2: i0.o_2 =
                androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
            val text2: String = uc.d_2.L(composerImpl, titleRes)
            val bodyStyle: I_2 = (composerImpl.k(localTypography) as ThemeColors2).bodyStyle
            m1_2.b(
                text2,
                modifier2,
                (composerImpl.k(localColors) as ThemeColors).textColor(),
                0L,
                null,
                0L,
                b1.g_2(3),
                0L,
                0,
                false,
                0,
                0,
                bodyStyle,
                composerImpl,
                48,
                0,
                65016
            )
            composerImpl.p(true)

            val buttonsPolicy: C_2 = A_2.a(arrangementTop, horizontalAlignment, composerImpl, 0)
            val buttonsKeyHash = composerImpl.P_3
            val buttonsLocals: j0_2 = composerImpl.m()
            val buttonsModifier: i0.o_2 = i0.a_2.d(composerImpl, fillElement)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            V.e_2.V(composerImpl, buttonsPolicy, setMeasurePolicy)
            V.e_2.V(composerImpl, buttonsLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != buttonsKeyHash) {
                n1.c_2.m(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
            }
            V.e_2.V(composerImpl, buttonsModifier, setModifier)

            val text3: String = uc.d_2.L(composerImpl, messageRes)
            val buttonStyle: I_2 = (composerImpl.k(localTypography) as ThemeColors2).buttonStyle
            val buttonColors: K_2 = uc.e_2.I(composerImpl)
            val buttonOption = NotificationDisabledLambdas.buttonOption
            // The flag argument copies the callback's three change bits into bits 25 to 27: shl 15
            // moves bits 10 to 12 there, so a reported change of 2048 arrives as 0x4000000, inside
            // the 0xe000000 mask.
            uc.f_2.a(
                fillElement,
                text3,
                buttonStyle,
                false,
                buttonColors,
                buttonOption,
                null,
                pressedOnPrimaryButton,
                composerImpl,
                6 or ((dirty shl 15) and 0xe000000),
                200
            )
            C.c_2.b(composerImpl, c_2.c(modifierCompanion, spacing))
            // shl 12 places the secondary callback's bits 13 to 15 in the same bits 25 to 27; for
            // example, 16384 becomes 0x4000000.
            uc.f_2.a(
                fillElement,
                uc.d_2.L(composerImpl, 2131886643),
                (composerImpl.k(localTypography) as ThemeColors2).buttonStyle,
                false,
                uc.e_2.A(composerImpl),
                buttonOption,
                null,
                pressedOnSecondaryButton,
                composerImpl,
                6 or ((dirty shl 12) and 0xe000000),
                200
            )
            composerImpl.p(true)
        } else {
            // Reached only when the masked dirty bits equal 9360 and x() is true; none of the
            // layout code runs then.
            composerImpl.K()
        }

        // Runs after either branch. When r() returns a holder, its d receives a lambda that
        // redraws with the same arguments, the composer it is given, and changed with bit 0 set,
        // passed through V.e_2.Z.
        val endRestartGroup: o0_2? = composerImpl.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = { restartComposer: o_2, _: Int ->
                DrawLocationDenied(
                    columnScope,
                    titleRes,
                    messageRes,
                    pressedOnPrimaryButton,
                    pressedOnSecondaryButton,
                    restartComposer,
                    V.e_2.Z(changed or 1)
                )
            }
        }
    }
}
