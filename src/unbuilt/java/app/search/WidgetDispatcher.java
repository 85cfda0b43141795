/*
 * Routes a composable call by kind to one of 30 fixed entry points, each receiving the stored
 * integer argument and the composer. Kinds 0 to 2 call AppUtils text and icon functions, ignore
 * the incoming flags, pass V.e_2.Z(1) and return B_2.a. Kinds 3 to 28 pass the incoming flags
 * unchanged and return whatever the target returns, and any other kind falls to
 * DonateButton.drawIconLambda. Both constructors take argument before kind.
 */
package app.search;

import app.cache.AppUtils;
import gb.B_2;
import islam.galrivio.appwidgets.presentation.selection.composeview.PrayerPreviewComposables;
import islam.galrivio.appwidgets.presentation.selection.composeview.PrayerTimesPreviewKt;
import islam.galrivio.fastingtimewidget.internal.FastingTimeContentKt;
import islam.galrivio.locationmap.presentation.composeview.LocationMapComposablesKt;
import islam.galrivio.locationmap.presentation.composeview.LocationTypeKt;
import islam.galrivio.manuallocationselection.presentation.ui.ManualLocationSearchKt;
import islam.galrivio.manuallocationselection.presentation.ui.SelectedStateKt;
import islam.galrivio.prayertimewidget.internal.PrayerTimeWidgetContent;
import islam.galrivio.presentation.screen.donationsubscription.view.DonationSubscriptionViewKt;
import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.NotificationSoundsScreenKt;
import islam.galrivio.presentation.screen.payment.view.RegularPaymentKt;
import islam.galrivio.presentation.screen.widgets.donate.DonateButton;

public final class WidgetDispatcher implements tb.e_2 {

    /**
     * Any value outside 0 to 28, including negatives, reaches the default DonateButton branch
     * rather than failing.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever target kind selects.
     */
    public final int argument;

    /**
     * Argument comes first and kind second, the reverse of the field order, so new
     * WidgetDispatcher(5, 2) calls AppUtils.drawIcon with 5.
     */
    public WidgetDispatcher(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        V.o_2 composer = (V.o_2) composerArg;
        // The cast runs before the switch, so changedArg must be an Integer for every kind, or a
        // ClassCastException is thrown.
        Integer flags = (Integer) changedArg;
        switch (kind) {
            case 0:
                flags.intValue();
                // Fixed flags of V.e_2.Z(1) are used here whatever changedArg held, so these three
                // kinds never forward the caller's flags.
                int changedFlags = V.e_2.Z(1);
                AppUtils.TextLabel(argument, composer, changedFlags);
                return B_2.a;
            case 1:
                flags.intValue();
                int changedFlags2 = V.e_2.Z(1);
                AppUtils.TextBody(argument, composer, changedFlags2);
                return B_2.a;
            case 2:
                flags.intValue();
                int changedFlags3 = V.e_2.Z(1);
                AppUtils.drawIcon(argument, composer, changedFlags3);
                return B_2.a;
            case 3:
                // From here on the raw changedArg value is forwarded, and the target's own return
                // value becomes the result instead of B_2.a.
                return PrayerPreviewComposables.invokeLocationPreview(argument, composer, ((Integer) changedArg).intValue());
            case 4:
                return PrayerPreviewComposables.invokeLoadingPreview(argument, composer, ((Integer) changedArg).intValue());
            case 5:
                return PrayerPreviewComposables.invokeNextTimePreview(argument, composer, ((Integer) changedArg).intValue());
            case 6:
                // Kinds 3 to 5 target PrayerPreviewComposables and kinds 6 to 10 target
                // PrayerTimesPreviewKt.
                return PrayerTimesPreviewKt.composeDrawPreviewLocation(argument, composer, ((Integer) changedArg).intValue());
            case 7:
                return PrayerTimesPreviewKt.composeDrawPrayersLoading(argument, composer, ((Integer) changedArg).intValue());
            case 8:
                return PrayerTimesPreviewKt.composeDrawNextTimeAndLocation(argument, composer, ((Integer) changedArg).intValue());
            case 9:
                return PrayerTimesPreviewKt.composeDrawTimes(argument, composer, ((Integer) changedArg).intValue());
            case 10:
                return PrayerTimesPreviewKt.composeDrawPreviewNextTime(argument, composer, ((Integer) changedArg).intValue());
            case 11:
                // Kinds 11 to 14 all go to FastingTimeContentKt; only the function differs.
                return FastingTimeContentKt.drawLocationScoped(argument, composer, ((Integer) changedArg).intValue());
            case 12:
                return FastingTimeContentKt.drawFastingTimeScoped(argument, composer, ((Integer) changedArg).intValue());
            case 13:
                return FastingTimeContentKt.drawIconScoped(argument, composer, ((Integer) changedArg).intValue());
            case 14:
                return FastingTimeContentKt.drawLoadingScoped(argument, composer, ((Integer) changedArg).intValue());
            case 15:
                return LocationTypeKt.invokeLocationTypeForegroundContent(argument, composer, ((Integer) changedArg).intValue());
            case 16:
                return LocationMapComposablesKt.DrawIconContent(argument, composer, ((Integer) changedArg).intValue());
            case 17:
                return ManualLocationSearchKt.invokeLoadingState(argument, composer, ((Integer) changedArg).intValue());
            case 18:
                return SelectedStateKt.invokeSelectedState(argument, composer, ((Integer) changedArg).intValue());
            case 19:
                // Kinds 19 to 22 all go to PrayerTimeWidgetContent, and kinds 23 to 26 to
                // DonationSubscriptionViewKt.
                return PrayerTimeWidgetContent.locationEntry(argument, composer, ((Integer) changedArg).intValue());
            case 20:
                return PrayerTimeWidgetContent.loadingStateEntry(argument, composer, ((Integer) changedArg).intValue());
            case 21:
                return PrayerTimeWidgetContent.nextTimeEntry(argument, composer, ((Integer) changedArg).intValue());
            case 22:
                return PrayerTimeWidgetContent.iconEntry(argument, composer, ((Integer) changedArg).intValue());
            case 23:
                return DonationSubscriptionViewKt.valuesViewContent(argument, composer, ((Integer) changedArg).intValue());
            case 24:
                return DonationSubscriptionViewKt.footerContent(argument, composer, ((Integer) changedArg).intValue());
            case 25:
                return DonationSubscriptionViewKt.groupItemsContent(argument, composer, ((Integer) changedArg).intValue());
            case 26:
                return DonationSubscriptionViewKt.titleContent(argument, composer, ((Integer) changedArg).intValue());
            case 27:
                return NotificationSoundsScreenKt.soundsStateLoadingContent(argument, composer, ((Integer) changedArg).intValue());
            case 28:
                return RegularPaymentKt.invokeText(argument, composer, ((Integer) changedArg).intValue());
            default:
                return DonateButton.drawIconLambda(argument, composer, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Stores argument and kind exactly as the two-argument constructor does; kind is the last
     * parameter here.
     */
    public WidgetDispatcher(int argument, int unused, int kind) {
        this.kind = kind;
        this.argument = argument;
    }
}
