package codec;

/**
 * Таблицы алфавита base64 и декодирования.
 */
public abstract class Base642
{
    /**
     * Index is the 6-bit value: A–Z give 0–25, a–z give 26–51, 0–9 give 52–61, then '+' is 62 and
     * '/' is 63.
     */
    public static final char[] ALPHABET = new char[64];
    /**
     * Indexed by character code, so callers must keep the char below 128 before looking it up.
     */
    public static final byte[] DECODE_TABLE = new byte[128];

    static
    {
        int letter = 0;
        char character;
        // 'A' - 'Z'
        for (character = 'A'; character <= 'Z'; character++)
        {
            ALPHABET[letter++] = character;
        }
        // 'a' - 'z'
        for (character = 'a'; character <= 'z'; character++)
        {
            ALPHABET[letter++] = character;
        }
        // '0' - '9'
        for (character = '0'; character <= '9'; character++)
        {
            ALPHABET[letter++] = character;
        }
        ALPHABET[letter++] = '+';
        ALPHABET[letter] = '/';

        // Populate the decode table
        // All non-alphabet characters (i.e. not present in ALPHABET) are mapped
        // to -1.
        for (int index = 0; index < DECODE_TABLE.length; index++)
        {
            // This fill must run before the alphabet pass so that only the 64 alphabet entries end
            // up non-negative.
            DECODE_TABLE[index] = -1;
        }
        for (int index = 0; index < ALPHABET.length; index++)
        {
            DECODE_TABLE[ALPHABET[index]] = (byte) index;
        }
    }
}
