/*
 * Lazily builds one shared ConfigStore under a lock on INSTANCE. It passes the application context
 * when one is available, else the given context.
 */
package app.cache;

import config.ConfigStore;

import android.content.Context;

public final class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    /**
     * Null until the first getClient call; read it through that method.
     */
    public ConfigStore client = null;

    public static ConfigStore getClient (Context appContext) {
        synchronized (INSTANCE) {
            if (INSTANCE.client == null) {
                Context context = appContext.getApplicationContext() == null
                        ? appContext : appContext.getApplicationContext();

                INSTANCE.client = new ConfigStore(context, false);
            }

            return INSTANCE.client;
        }
    }
}
