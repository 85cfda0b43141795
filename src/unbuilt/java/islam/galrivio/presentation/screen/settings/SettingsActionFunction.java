/*
 * Binds an Activity to one of two configuration callbacks, chosen by kind. invoke casts its single
 * argument to the options type that callback expects and returns what the callback returns.
 */
package islam.galrivio.presentation.screen.settings;

import android.app.Activity;

import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions;
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions;

import tb.c_2;

public final class SettingsActionFunction implements c_2 {
    public final Activity $activity;

    // Selects which configuration callback this instance forwards to.
    public final int kind;

    public SettingsActionFunction(Activity activity, int i) {
        $activity = activity;
        kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 configures saved cards and any other value configures the customer. An argument
        // of the wrong type for the chosen branch fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return SettingsScreenKt.configureSavedCards($activity, (SavedCardsOptions) p0);
            default:
                return SettingsScreenKt.configureCustomer($activity, (CustomerOptions) p0);
        }
    }
}
