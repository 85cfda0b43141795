/*
 * Empty marker interface implemented by prayer times effects such as NavigateToBack.
 */
package islam.galrivio.presentation.screen.prayertimes;

public interface PrayerTimesEffect {}
