/*
 * Contract to compute a MAC over bytes and to check one, failing via GeneralSecurityException.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface MacPrimitive {
    byte[] computeMac (byte[] data)
            throws GeneralSecurityException;

    void verifyMac (byte[] mac, byte[] data)
            throws GeneralSecurityException;
}
