/*
 * GpsResolver that always returns GpsResolution.Unavailable at once and never touches the
 * continuation.
 */
package ru.galrivio.location.internal.permission;

import unnamed.Resumable;

public final class AospGpsResolver implements GpsResolver {
    @Override
    public Object checkAndResolve(Resumable<? super GpsResolution> continuation) {
        return GpsResolution.Unavailable.INSTANCE;
    }
}
