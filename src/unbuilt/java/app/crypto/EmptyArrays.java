/*
 * Holds one shared zero-length byte array, which no write can alter.
 */
package app.crypto;

public abstract class EmptyArrays {
    public static final byte[] EMPTY = new byte[0];
}
