/*
 * Builds the default remote-config values as a map keyed by each key's value, holding numbers,
 * flags and the bundled services.json text.
 */
package app.config

import android.content.Context
import app.config.RemoteConfigKey.*

object RemoteConfigDefaults {
// The asset is read in full on every call, and use closes the reader even if reading fails.
fun remoteConfigDefaultParams(context: Context) = listOf(
    DONATE_MINIMUM_LIMIT to 10.0,
    DONATE_MAXIMUM_LIMIT to 100_000.0,
    STORIES_DESCRIPTION to false,
    MINI_APPS_V2 to context.assets.open("services.json").bufferedReader().use { it.readText() },
    MIGRATE_IS_ENABLED to false,
    MIGRATE_START_SESSION_COUNT to 99,
    NOTIFICATION_IS_FIRE to false,
    LOCATION_ANALYTICS_IS_ENABLED to false,
).associate { (key, value) -> key.value to value }
}
