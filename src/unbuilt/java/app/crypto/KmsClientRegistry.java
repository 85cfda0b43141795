/*
 * Holds registered KMS clients in a copy-on-write list, so each lookup walks a snapshot while
 * other threads add or remove clients.
 */
package app.crypto;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kms.KmsClient;
import util.ColorUtil;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList<KmsClient> clients = new CopyOnWriteArrayList<>();

    /** @return the first registered {@link KmsClient} if the key URI is an Android Keystore URI. */
    public static KmsClient getClient(String keyUri) throws GeneralSecurityException {
        for (KmsClient candidate : clients) {
            KmsClient client = candidate;
            synchronized (client) {
                if (keyUri.toLowerCase(Locale.US)
                        .startsWith("android-keystore://")) {
                    return candidate;
                }
            }
        }
        throw new GeneralSecurityException(ColorUtil.concat("No KMS client does support: ",
                                                        keyUri));
    }
}
