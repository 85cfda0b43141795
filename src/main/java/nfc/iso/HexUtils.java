/*
 * Converts between byte arrays and hex text: bytesToHex emits two uppercase digits per byte, and
 * hexToBytes pairs characters through digitValue, which accepts either case.
 */
package nfc.iso;

public abstract class HexUtils {
    public static final char[] HEX_CHARS;

    static {
        char[] charArray = "0123456789ABCDEF".toCharArray();
        HEX_CHARS = charArray;
    }

    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("hexBinary needs to be even-length: ".concat(hex));
        }
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int digitValue = digitValue(hex.charAt(i));
            int nextDigitValue = digitValue(hex.charAt(i + 1));
            if (digitValue == -1 || nextDigitValue == -1) {
                throw new IllegalArgumentException("contains illegal character for hexBinary: ".concat(hex));
            }
            // Example: "9F" gives 9*16+15=159, stored as byte -97.
            bytes[i / 2] = (byte) ((digitValue * 16) + nextDigitValue);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // The mask after the shift drops sign extension: -97 >> 4 is -7, and -7 & 15 is 9.
            builder.append(HEX_CHARS[(value >> 4) & 15]).append(HEX_CHARS[value & 15]);
        }
        return builder.toString();
    }

    // Returns the value of a hex digit, or -1 if the character is not one.
    public static int digitValue(char c) {
        // ':' is the character right after '9'.
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('A' <= c && c < 'G') {
            // '7' is 55 and 'A' is 65, so 'A' maps to 10.
            return c - '7';
        }
        if ('a' > c || c >= 'g') {
            return -1;
        }
        // 'W' is 87, so 'a' (97) maps to 10.
        return c - 'W';
    }
}
