/*
 * Holds the action string that LockScreenActivity broadcasts when it sees a screen capture.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation;

public final class LockScreenActivityKt {
    public static final String TIME_NOTIFICATION_SCREEN_CAPTURE_ACTION = "TIME_NOTIFICATION_SCREEN_CAPTURE_ACTION";
}
