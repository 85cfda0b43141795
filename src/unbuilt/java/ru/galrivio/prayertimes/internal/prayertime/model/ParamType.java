/*
 * Enumerates the two parameter kinds, each carrying the string used for its serialized form. The
 * companion maps a string back to a constant by matching the same literals, and hands out a
 * serializer that is built once. Adding a constant means updating three places together: the
 * constructor value, the lookup literals and the serializer name array.
 */
package ru.galrivio.prayertimes.internal.prayertime.model;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import unnamed.le6;
import unnamed.ok3;
import unnamed.rk3;
import unnamed.rp3;
import unnamed.rt3;
import unnamed.sc3;
import unnamed.tk3;
import unnamed.zz1;

@le6
public enum ParamType {
    DYNAMIC("Dynamic"),
    TIMETABLE("TimeTable");

    private static final zz1 $ENTRIES = rk3.k(values());
    public static final Companion Companion = new Companion();
    private static final rp3 $cachedSerializer$delegate;
    private final String value;

    static {
        // Serializer is created lazily on first use
        $cachedSerializer$delegate = ok3.p(rt3.PUBLICATION, () -> _init_$_anonymous_());
    }

    private ParamType(String value) {
        this.value = value;
    }

    /**
     * Builds the enum serializer keyed by the class's qualified name. The name array is
     * positional, so its first entry belongs to DYNAMIC and its second to TIMETABLE, following
     * values() declaration order; reordering the constants without reordering this array would
     * swap their serialized names.
     */
    private static final KSerializer _init_$_anonymous_() {
        return tk3.g("ru.galrivio.prayertimes.internal.prayertime.model.ParamType", values(),
                new String[]{"Dynamic", "TimeTable"}, new Annotation[][]{null, null});
    }

    public static zz1 getEntries() {
        return $ENTRIES;
    }

    public static final ParamType getParamType(String value) {
        return Companion.getParamType(value);
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        private final KSerializer get$cachedSerializer() {
            return (KSerializer) ParamType.$cachedSerializer$delegate.getValue();
        }

        /**
         * Anything other than the two literals yields null rather than an exception, so callers
         * must handle a missing type.
         */
        public final ParamType getParamType(String value) {
            if (sc3.a(value, "Dynamic")) {
                return ParamType.DYNAMIC;
            }
            if (sc3.a(value, "TimeTable")) {
                return ParamType.TIMETABLE;
            }
            return null;
        }

        public final KSerializer serializer() {
            return get$cachedSerializer();
        }

    }
}
