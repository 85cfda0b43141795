/*
 * Builds a new PrayerParamsAnalyticsImpl on every get, taking the analytics service from the
 * wrapped provider. newInstance builds the same object directly when a service is already at hand.
 */
package ru.galrivio.prayertimes.internal.prayerparams;

import ru.galrivio.prayertimes.api.PrayerTimeAnalyticsService;

import unnamed.DependencyProvider;

public final class PrayerParamsAnalyticsImpl_Factory implements DependencyProvider {

    private final DependencyProvider analyticsProvider;

    private PrayerParamsAnalyticsImpl_Factory(DependencyProvider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PrayerParamsAnalyticsImpl get() {
        // The provider's value is cast to PrayerTimeAnalyticsService; a value of another type
        // throws ClassCastException.
        return newInstance((PrayerTimeAnalyticsService) this.analyticsProvider.get());
    }

    public static PrayerParamsAnalyticsImpl_Factory create(DependencyProvider analytics) {
        return new PrayerParamsAnalyticsImpl_Factory(analytics);
    }

    public static PrayerParamsAnalyticsImpl newInstance(PrayerTimeAnalyticsService analytics) {
        return new PrayerParamsAnalyticsImpl(analytics);
    }
}
