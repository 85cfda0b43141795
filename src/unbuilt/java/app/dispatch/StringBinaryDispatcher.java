/*
 * Pairs a String and an int with a mode so that one class can act as the two-argument callback for
 * seven composable functions. invoke takes the Composer and an Integer, then forwards text,
 * offset, composer and that integer to the target picked by mode.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;

import islam.galrivio.appwidgets.presentation.selection.composeview.PrayerTimesPreviewKt;
import islam.galrivio.manuallocationselection.presentation.ui.ErrorStateKt;
import islam.galrivio.presentation.screen.addingtimes.AddingTimesScreenKt;
import islam.galrivio.presentation.screen.donationsubscription.view.SubscriptionViewKt;
import islam.galrivio.presentation.screen.widgets.stories.composeview.StoryContentKt;
import islam.galrivio.services.presentation.view.ServiceViewKt;

import kotlin.jvm.functions.Function2;

// Composable restart lambda carrying a string; mode selects the target function.
public final class StringBinaryDispatcher implements Function2 {
    public final int offset;
    public final String text;

    public final int mode;

    /**
     * The third argument is the mode; 0 through 5 select dedicated targets and every other value
     * uses ServiceViewKt.
     */
    public StringBinaryDispatcher(
            String label, int showBackButton, int i
    ) {
        this.mode = i;
        this.text = label;
        this.offset = showBackButton;
    }

    @Override
    public final Object invoke(Object _param1, Object _param2) {
        final Composer composer = (Composer) _param1;
        // A null or non-Integer second argument throws here, before any target runs.
        final int i = (Integer) _param2;
        switch (mode) {
            case 0:
                return NotificationSettingsKt.TitleNotificationSettings$lambda$5(text,
                        offset, composer, i);
            case 1:
                return PrayerTimesPreviewKt.DrawTimeCell$lambda$1(text,
                        offset, composer, i);
            case 2:
                return ErrorStateKt.ErrorState$lambda$0(text,
                        offset, composer, i);
            case 3:
                return AddingTimesScreenKt.AddingTime$lambda$15(text,
                        offset, composer, i);
            case 4:
                // Every branch has the same four-argument shape, so a new mode must accept String,
                // int, Composer and int.
                return SubscriptionViewKt.textLambda(text, offset, composer, i);
            case 5:
                return StoryContentKt.subtitleLambda$lambda$13(
                        text, offset, composer, i
                );
            default:
                return ServiceViewKt.labelLambda$lambda$0(
                        text, offset, composer, i
                );
        }
    }
}
