/*
 * Enumerates the remote configuration keys; each constant carries the string key that getValue()
 * returns, and getEntries() exposes every constant as a list built once from values().
 */
package app.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigKey {

    BANNER("baner_v3"),
    MINI_APPS_V2("daldeNix_v2"),
    SPECIAL_DAYS("congratulate_images"),
    DONATE_SUGGESTIONS("donate_hints"),
    DONATE_MAXIMUM_LIMIT("donate_maximum_amount"),
    DONATE_MINIMUM_LIMIT("donate_minimum_amount"),
    STORIES_DESCRIPTION("stories_description"),
    MIGRATE_IS_ENABLED("migrate_is_enabled"),
    MIGRATE_START_SESSION_COUNT("migrate_start_session_count"),
    NOTIFICATION_IS_FIRE("notification_is_fire"),
    LOCATION_ANALYTICS_IS_ENABLED("location_analytics_is_enabled");

    public static EnumEntries<RemoteConfigKey> getEntries() {
        return entries;
    }

    private final String value;

    RemoteConfigKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Initialised during class setup after the constants exist, so getEntries() hands back this
     * same shared list on every call.
     */
    private static final EnumEntries<RemoteConfigKey> entries = EnumEntriesKt.enumEntries(values());
}
