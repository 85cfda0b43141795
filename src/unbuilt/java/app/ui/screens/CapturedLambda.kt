/*
 * Each branch casts the five captured values to the parameter types of one composable, calls it
 * with the composer from p1, and returns B_2.a. A value whose runtime type does not match its
 * branch throws ClassCastException.
 */
package app.ui.screens

import V.o_2
import actions.DateAction
import dates.DateViews
import gb.B_2
import java.time.LocalDate
import java.time.chrono.HijrahDate
import location.LocationViews
import search.SearchBar

// Re-invokes one of three composables with its captured arguments; [kind] selects which.
class CapturedLambda(
    val capturedOne: Any?,
    val capturedTwo: Any?,
    val capturedThree: Any?,
    val capturedFour: gb.e_2,
    val capturedFive: tb.a_2,
    flags: Int,
    val kind: Int,
) : tb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any =
        when (kind) {
            0 -> {
                val composer = p1 as o_2
                // p2 is only checked to be an Int; its value is not used. Each call's last
                // argument is a fixed V.e_2.Z result set per branch.
                p2 as Int
                DateViews.HijrahDateRow(
                    capturedOne as LocalDate,
                    capturedTwo as HijrahDate,
                    capturedThree as HijrahDate,
                    capturedFour as DateAction,
                    capturedFive as DateAction,
                    composer,
                    V.e_2.Z(585),
                )
                B_2.a
            }

            1 -> {
                val composer = p1 as o_2
                p2 as Int
                SearchBar.SearchField(
                    capturedOne as i0.o_2,
                    capturedTwo as String,
                    capturedThree as tb.c_2,
                    capturedFour as tb.c_2,
                    capturedFive,
                    composer,
                    V.e_2.Z(1),
                )
                B_2.a
            }

            else -> {
                val composer = p1 as o_2
                p2 as Int
                LocationViews.LocationUnavailableContent(
                    capturedOne as String,
                    capturedTwo as String,
                    capturedThree as String,
                    capturedFour as tb.a_2,
                    capturedFive,
                    composer,
                    V.e_2.Z(1),
                )
                B_2.a
            }
        }
}
