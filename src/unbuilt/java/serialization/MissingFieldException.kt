/*
 * A SerializationException that also carries the names of the missing fields.
 */
package serialization

import kotlinx.serialization.SerializationException

class MissingFieldException(public val missingFields: ArrayList<String>, message: String?, cause: MissingFieldException?) : SerializationException(message, cause)
