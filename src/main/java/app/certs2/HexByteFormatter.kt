/*
 * Formats one byte as two lowercase hex digits, for use as a joinToString transform.
 */
package app.certs2

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return java.lang.String.format("%02x", java.lang.Byte.valueOf(byte))
    }
}
