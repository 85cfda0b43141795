/*
 * Declares an empty final class that has no fields or methods.
 */
package ru.galrivio.prayertimes.api.models;

public final class IqamaParamKt {
}
