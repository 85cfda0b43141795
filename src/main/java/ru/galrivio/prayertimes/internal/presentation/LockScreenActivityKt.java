/*
 * Holds a single public string constant whose value is identical to its own name.
 */
package ru.galrivio.prayertimes.internal.presentation;

public final class LockScreenActivityKt {
    public static final String TIME_NOTIFICATION_SCREEN_CAPTURE_ACTION = "TIME_NOTIFICATION_SCREEN_CAPTURE_ACTION";
}
