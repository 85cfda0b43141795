/*
 * Contract for reporting the outcome of a prayer-params update, along with its duration and
 * whether it ran in the background.
 */
package ru.galrivio.prayertimes.internal.prayerparams;

public interface PrayerParamsAnalytics {
    void failure(long duration, PrayerParamsWorkerException exception, boolean isBackground);

    void success(boolean isChange, long duration, boolean isBackground);
}
