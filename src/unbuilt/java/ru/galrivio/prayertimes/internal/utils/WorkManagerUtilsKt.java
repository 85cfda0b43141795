/*
 * Returns a jy7 for a context and recovers when ky7.c throws IllegalStateException. Under locks on
 * jy7 and ky7.m, it reads ky7.k and then ky7.l. Only when both are null does it call ky7.d with
 * the application context and a new configuration, and then it retries ky7.c.
 */
package ru.galrivio.prayertimes.internal.utils;

import android.content.Context;

import unnamed.ax7;
import unnamed.jy7;
import unnamed.ky7;
import unnamed.o27;

public final class WorkManagerUtilsKt {
    public static final jy7 safeWorkManager(Context $this$safeWorkManager) {
        $this$safeWorkManager.getClass();
        try {
            return ky7.c($this$safeWorkManager);
        } catch (IllegalStateException e) {
            // WorkManager is not initialized yet: initialize it with a default configuration
            synchronized (jy7.class) {
                ky7 workManager;
                synchronized (ky7.m) {
                    workManager = ky7.k;
                    if (workManager == null) {
                        workManager = ky7.l;
                    }
                }
                if (workManager == null) {
                    ax7 configuration = new ax7((byte) 15);
                    // Initialization uses the application context rather than the caller's
                    // possibly short-lived context.
                    Context applicationContext = $this$safeWorkManager.getApplicationContext();
                    applicationContext.getClass();
                    ky7.d(applicationContext, new o27(configuration));
                }
                // If this retry throws again, the IllegalStateException propagates to the caller.
                return ky7.c($this$safeWorkManager);
            }
        }
    }
}
