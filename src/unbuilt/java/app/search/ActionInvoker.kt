/*
 * Dispatches a click according to an integer kind. Kinds 0 through 5 call the wrapped action
 * directly. Kinds 6 through 19 each pass it to a handler for a particular screen, and any other
 * value, including negatives, falls through to the stories close button handler. The kind is fixed
 * at construction, so one instance always routes the same way.
 */
package app.search

import islam.galrivio.appwidgets.presentation.selection.composeview.WidgetSelectionSuccessDialog
import islam.galrivio.languages.presentation.languageDialogAction
import islam.galrivio.locationmap.presentation.composeview.cardViewAction
import islam.galrivio.locationmap.presentation.composeview.locationMapComposablesAction
import islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeContent
import islam.galrivio.locationmap.presentation.screen.locatyiontype.locationTypeAction
import islam.galrivio.manuallocationselection.presentation.ui.addressListAction
import islam.galrivio.prayertimeschedule.presentation.ScheduleScreens
import islam.galrivio.presentation.screen.notificationfeature.notifications.notificationsScreenAction
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.prepareTimeDialogAction
import islam.galrivio.presentation.screen.payment.view.paymentViewAction
import islam.galrivio.presentation.screen.widgets.banner.composeview.BannerContentLambda
import islam.galrivio.presentation.screen.widgets.stories.composeview.CloseButtonContent as StoriesCloseButton
import islam.galrivio.presentation.screen.widgets.stories.composeview.StoryContent

class ActionInvoker(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0..5 forward the click straight to the wrapped callback.
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> action()
            4 -> action()
            5 -> action()
            // From here on each branch hands action over instead of calling it, so whether and
            // when it runs is up to the receiving handler.
            6 -> WidgetSelectionSuccessDialog(action)
            7 -> languageDialogAction(action)
            8 -> cardViewAction(action)
            9 -> locationMapComposablesAction(action)
            10 -> locationTypeAction(action)
            11 -> LocationTypeContent.runAction(action)
            12 -> addressListAction(action)
            13 -> ScheduleScreens(action)
            14 -> notificationsScreenAction(action)
            15 -> prepareTimeDialogAction(action)
            16 -> paymentViewAction(action)
            17 -> BannerContentLambda.runAction(action)
            // Kinds 17 and 18 go to the banner handler and to its nested close button handler
            // respectively.
            18 -> BannerContentLambda.CloseButtonLambda.runAction(action)
            // Kind 19 is the last explicit value, so kind 20 and kind -1 both reach the else
            // branch below.
            19 -> StoryContent.runAction(action)
            else -> StoriesCloseButton.runAction(action)
        }
    }
}
