/*
 * Single-method contract yielding a GpsResolution, with a Resumable for asynchronous delivery.
 */
package ru.galrivio.location.internal.permission;

import unnamed.Resumable;

public interface GpsResolver {

    Object checkAndResolve(Resumable<? super GpsResolution> continuation);
}
