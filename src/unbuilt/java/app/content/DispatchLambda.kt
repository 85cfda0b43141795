/*
 * Holds four untyped captured values and an integer variant, and on invoke casts them to the types
 * the chosen branch needs and calls one target with the argument. Variant 0 applies constraints to
 * a layout scope based on whether leading and trailing content are present. Variant 1 forwards a
 * Boolean to the notification permission callback. Every other variant passes the argument to a
 * route observer or to one screen's effect function. Which value belongs in which field is fixed
 * per variant by these casts.
 */
package app.content

import H3.J_2
import H3.t_2
import Jb.e_2
import V.I_2
import V.Z_2
import android.content.Context
import app.dispatch.DispatchingCallback
import i1.g_2
import i1.h_2
import i1.k_2
import i1.r_2
import i1.s_2
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsViewModel
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsViewModel
import islam.galrivio.presentation.screen.onboarding.notifications.OnboardingNotificationsViewModel
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerViewModel
import islam.galrivio.services.presentation.ServicesViewModel
import preferences.AppPreferences
import row.LeadingContent

// Runs one of several captured bodies, chosen by [variant].
class DispatchLambda(
    private val field0: Any?,
    private val field1: Any?,
    private val field2: Any?,
    private val field3: Any?,
    private val variant: Int
) : (Any?) -> Any? {
    /**
     * Each cast below throws ClassCastException if the captured field or p1 does not hold the
     * expected type.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            // Variant 0: field0 is optional leading content, field1 is optional trailing content,
            // field2 and field3 are references, and p1 is the scope that receives the constraints.
            0 -> {
                p1 as g_2
                val startRef = field2 as h_2
                val endRef = field3 as h_2
                val s1 = field0 as LeadingContent?
                val rb = p1.c
                // Uses startRef.d only when leading content exists and otherwise falls back to
                // rb.b; a null startRef.d also falls back.
                val d7: k_2 = (if (s1 != null) startRef.d else null) ?: rb.b
                val trailing = field1 as TrailingContent?
                val startMargin: k_2 = (if (trailing != null) endRef.b else null) ?: rb.d
                // The gap is 16f with no trailing content and 8f when it is present, so a row with
                // an IconData trailer gets 8f.
                val horizontalGap = if (trailing == null) 16f else 8f
                g_2.b(p1, d7, startMargin, 16f, horizontalGap, 0x70)
                g_2.a(p1, rb.c, rb.e, 8f, 8f, 0x70)
                p1.c(s_2(r_2.b))
                Unit
            }

            // Variant 1: p1 must be a non-null Boolean, and the result is whatever the permission
            // callback returns.
            1 -> {
                val booleanValue = p1 as Boolean
                islam.galrivio.domain.utils.requestNotificationPermissionCallback(
                    field0 as (Any?) -> Any?,
                    field1 as Context,
                    field2 as e_2,
                    field3 as AppPreferences,
                    booleanValue
                )
            }

            // Variants 2 to 6 each pass p1, cast to I_2, as the last argument of one target
            // function.
            2 -> {
                islam.galrivio.presentation.navigation.observeRoutes(
                    field0 as J_2,
                    field1 as e_2,
                    field2 as Z_2,
                    field3 as Set<String>,
                    p1 as I_2
                )
            }

            3 -> {
                islam.galrivio.presentation.screen.notificationfeature.notifications.createNewsEffect(
                    field0 as NotificationsViewModel,
                    field1 as e_2,
                    field2 as t_2,
                    field3 as DispatchingCallback,
                    p1 as I_2
                )
            }

            4 -> {
                islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.createNewsEffectHandle(
                    field0 as TimeParamsViewModel,
                    field1 as e_2,
                    field2 as t_2,
                    field3 as DispatchingCallback,
                    p1 as I_2
                )
            }

            5 -> {
                islam.galrivio.presentation.screen.onboarding.notifications.createNewsEffect(
                    field0 as OnboardingNotificationsViewModel,
                    field1 as e_2,
                    field2 as Z_2,
                    field3 as t_2,
                    p1 as I_2
                )
            }

            6 -> {
                islam.galrivio.presentation.screen.widgets.banner.createNewsEffect(
                    field0 as BannerViewModel,
                    field1 as e_2,
                    field2 as t_2,
                    field3 as Context,
                    p1 as I_2
                )
            }

            else -> {
                // Any variant outside 0 to 6 reaches this branch, so an unexpected number calls
                // the services effect instead of failing.
                islam.galrivio.services.presentation.newsEffect(
                    field0 as ServicesViewModel,
                    field1 as e_2,
                    field2 as t_2,
                    field3 as Context,
                    p1 as I_2
                )
            }
        }
    }
}
