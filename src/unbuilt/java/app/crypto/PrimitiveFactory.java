/*
 * Contract that reports its key and primitive classes and builds a primitive from KeyData.
 */
package app.crypto;

import java.security.GeneralSecurityException;

import keys.KeyData;

public interface PrimitiveFactory<KeyT, PrimitiveT> {
    Class<PrimitiveT> getInputPrimitiveClass();

    Class<KeyT> getKeyClass();

    PrimitiveT getPrimitive(KeyData keyData) throws GeneralSecurityException;
}
