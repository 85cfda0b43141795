/*
 * Builds a lookup array once, when the class initializes, so a switch can branch on a small fixed
 * index rather than on the enum ordinal itself.
 */
package islam.galrivio.presentation.screen.onboarding.location;

import ru.galrivio.location.api.model.LocationAuthorizationStatus;

// Maps LocationAuthorizationStatus ordinals to switch branch indices.
public abstract class LocationAuthorizationStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every current ordinal is a valid index; slots of constants
        // not assigned below keep 0.
        int[] mapping = new int[LocationAuthorizationStatus.values().length];
        // Each store has its own try so a constant missing at run time raises NoSuchFieldError for
        // that slot only and the remaining stores still run; e.g. Blocked's slot holds 3 whenever
        // Blocked exists.
        try {
            mapping[LocationAuthorizationStatus.NotDetermined.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationAuthorizationStatus.Denied.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationAuthorizationStatus.Blocked.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationAuthorizationStatus.ProviderDisabled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationAuthorizationStatus.AuthorizedWhenUseApp.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after all five stores have been attempted.
        $EnumSwitchMapping$0 = mapping;
    }
}
