/*
 * Empty marker interface implemented by prayer times events such as Start.
 */
package islam.galrivio.presentation.screen.prayertimes;

public interface PrayerTimesEvent {}
