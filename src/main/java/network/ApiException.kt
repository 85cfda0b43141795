package network

/**
 * An API error with the server's code and text, as the location analytics reads it.
 */
class ApiException(
    val code: Int,
    val text: String,
) : Exception(text)
