/*
 * Logs the "Rating show" analytics event when run, holding no state.
 */
package rating

import islam.galrivio.analytics.Analytics2

class LogRatingShownHandler
{
    suspend fun run()
    {
        Analytics2.logEvent("Rating show")
    }
}
