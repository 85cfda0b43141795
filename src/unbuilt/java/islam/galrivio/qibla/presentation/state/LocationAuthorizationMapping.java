/*
 * Builds, once at class initialization, an array indexed by LocationAuthorizationStatus ordinal
 * that gives each named status a fixed case number from 1 to 5.
 */
package islam.galrivio.qibla.presentation.state;

import ru.galrivio.location.api.model.LocationAuthorizationStatus;

/**
 * Maps {@link LocationAuthorizationStatus} ordinals to the case indices used by
 * switches over the status.
 */
public abstract class LocationAuthorizationMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum's constant count, so any status not assigned below keeps the default
        // 0, which matches none of the case numbers.
        int[] mapping = new int[LocationAuthorizationStatus.values().length];
        try {
            // Catching NoSuchFieldError lets initialization finish when a named constant is absent
            // at run time, and that entry stays 0.
            mapping[LocationAuthorizationStatus.NotDetermined.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationAuthorizationStatus.Denied.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationAuthorizationStatus.Blocked.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationAuthorizationStatus.ProviderDisabled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationAuthorizationStatus.AuthorizedWhenUseApp.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
