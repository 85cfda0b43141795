/*
 * Fills the prayerParamsAnalytics field of a PrayerParamsWorker from a wrapped provider. create
 * wraps the provider, and injectMembers pulls a value from it and assigns it through
 * injectPrayerParamsAnalytics.
 */
package ru.galrivio.prayertimes.internal.prayerparams;

import unnamed.DependencyProvider;
import unnamed.InstanceInjector;

public final class PrayerParamsWorker_MembersInjector implements InstanceInjector {

    private final DependencyProvider prayerParamsAnalyticsProvider;

    private PrayerParamsWorker_MembersInjector(DependencyProvider prayerParamsAnalyticsProvider) {
        this.prayerParamsAnalyticsProvider = prayerParamsAnalyticsProvider;
    }

    public static InstanceInjector create(DependencyProvider prayerParamsAnalytics) {
        return new PrayerParamsWorker_MembersInjector(prayerParamsAnalytics);
    }

    public static void injectPrayerParamsAnalytics(PrayerParamsWorker instance, PrayerParamsAnalytics prayerParamsAnalytics) {
        instance.prayerParamsAnalytics = prayerParamsAnalytics;
    }

    public void injectMembers(PrayerParamsWorker instance) {
        // The provider is queried on every injection, and its value is cast to
        // PrayerParamsAnalytics; a value of another type throws ClassCastException.
        injectPrayerParamsAnalytics(instance, (PrayerParamsAnalytics) this.prayerParamsAnalyticsProvider.get());
    }

    @Override
    public void injectMembers(Object o) {
        // The untyped entry point casts its argument to PrayerParamsWorker, so passing any other
        // object fails.
        injectMembers((PrayerParamsWorker) o);
    }
}
