/*
 * Checked exception family for prayer-parameter failures. The private constructor means only
 * classes nested here can extend it. The one nested case reports that fixed-offset adjustment was
 * chosen without a usable fixed-offset config.
 */
package ru.galrivio.prayertimes.internal.data;

public abstract class PrayerParamsError extends Exception {

    public static final int $stable = 8;

    private PrayerParamsError(String message) {
        super(message);
    }

    public static final class MissingFixedOffsetConfig extends PrayerParamsError {
        public static final int $stable = 8;

        public MissingFixedOffsetConfig() {
            super("higherLatitudeAdjustment == .FixedOffset требует fixedOffset config, но он отсутствует или невалиден.");
        }
    }
}
