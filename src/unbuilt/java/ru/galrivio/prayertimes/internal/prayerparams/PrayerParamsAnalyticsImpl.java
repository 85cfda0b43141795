/*
 * Reports prayer-params update outcomes as analytics events. Both methods log an event named
 * "Update prayer params" with a map of attributes. The "Status" attribute ("failure" or "success")
 * tells the two apart. Failure adds the error text, and success adds whether anything changed. If
 * no analytics service was supplied, both methods do nothing.
 */
package ru.galrivio.prayertimes.internal.prayerparams;

import ru.galrivio.prayertimes.api.PrayerTimeAnalyticsService;

import unnamed.KeyValuePair;
import unnamed.MapFactory;

public final class PrayerParamsAnalyticsImpl implements PrayerParamsAnalytics {

    /**
     * May be null; each method checks it before logging.
     */
    private final PrayerTimeAnalyticsService analytics;
    public static final int $stable = 8;

    public PrayerParamsAnalyticsImpl(PrayerTimeAnalyticsService analytics) {
        this.analytics = analytics;
    }

    @Override
    public void failure(long duration, PrayerParamsWorkerException exception, boolean isBackground) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        PrayerTimeAnalyticsService analytics = this.analytics;
        if (analytics != null) {
            // For example, failure(1200, e, true) logs Status "failure", Duration 1200, Error
            // e.toString() (which PrayerParamsWorkerException caps at 100 characters) and Is
            // background true.
            analytics.logEvent(
                    "Update prayer params",
                    MapFactory.mapOf(
                            new KeyValuePair[]{
                                    new KeyValuePair("Status", "failure"),
                                    new KeyValuePair("Duration", duration),
                                    new KeyValuePair("Error", exception.toString()),
                                    new KeyValuePair("Is background", isBackground)
                            }
                    )
            );
        }
    }

    @Override
    public void success(boolean isChange, long duration, boolean isBackground) {
        PrayerTimeAnalyticsService analytics = this.analytics;
        if (analytics != null) {
            // Uses the same event name as failure, and "Is change" takes the place of "Error". For
            // example, success(false, 300, false) logs Status "success", Duration 300, Is change
            // false and Is background false.
            analytics.logEvent(
                    "Update prayer params",
                    MapFactory.mapOf(
                            new KeyValuePair[]{
                                    new KeyValuePair("Status", "success"),
                                    new KeyValuePair("Duration", duration),
                                    new KeyValuePair("Is change", isChange),
                                    new KeyValuePair("Is background", isBackground)
                            }
                    )
            );
        }
    }
}
