/*
 * Passes a message to PlatformTls.log on its shared instance, with the fixed value 6.
 */
package app.logging

import app.tls.PlatformTls

object LogHelper {
    fun logError(message: String) {
        PlatformTls.log(PlatformTls.instance, message, 6)
    }
}
