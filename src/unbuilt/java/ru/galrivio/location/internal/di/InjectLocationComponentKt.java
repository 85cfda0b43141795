/*
 * Factory entry point that null-checks the factory, context and name, then returns a new
 * InjectLocationComponent. Each call gets its own separate cache, so objects are shared only among
 * callers holding the same component.
 */
package ru.galrivio.location.internal.di;

import android.content.Context;

import unnamed.LocationComponentFactory;

public final class InjectLocationComponentKt {
    public static final LocationComponent create(LocationComponentFactory locationComponentFactory, Context context, String str) {
        locationComponentFactory.getClass();
        context.getClass();
        str.getClass();
        return new InjectLocationComponent(context, str, null);
    }
}
