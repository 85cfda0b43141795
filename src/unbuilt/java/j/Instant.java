/*
 * Represents an immutable point in time as whole seconds since the epoch plus a nanosecond part.
 * The ofEpochSecond and ofEpochMilli factories, and the ChronoField and ChronoUnit paths of with
 * and plus, build new values through create, which range-checks the seconds. Field reads through
 * ChronoField cover instant seconds and nano, micro and milli of second, while other fields and
 * units are handed to the field or unit object. Operations that change nothing return this.
 */
package j$.time;

import j$.time.format.DateTimeFormatter;
import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.TemporalUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;
import j$.time.temporal.n_2;
import j$.time.temporal.p_2;
import j$.time.temporal.q_2;
import j$.time.temporal.r_2;
import j$.time.temporal.s_2;
import j$.time.temporal.t_2;
import j$.time.temporal.u_2;
import j$.time.temporal.v_2;
import j$.time.temporal.w_2;

import java.io.Serializable;

public final class Instant implements Temporal, TemporalAdjuster, Comparable, Serializable {
    public static final Instant EPOCH = new Instant(0, 0);
    private final int nanos;
    private final long seconds;

    static {
        // Creates the minimum and maximum supported instants
        ofEpochSecond(-31557014167219200L, 0L);
        ofEpochSecond(31556889864403199L, 999999999L);
    }

    /**
     * An Instant is returned as is. Any other accessor is read for its INSTANT_SECONDS and
     * NANO_OF_SECOND values, and a DateTimeException from those reads is rethrown with a message
     * naming the accessor and its class.
     */
    public static Instant from(TemporalAccessor temporalAccessor) {
        if (temporalAccessor instanceof Instant) {
            return (Instant) temporalAccessor;
        }
        try {
            return ofEpochSecond(temporalAccessor.getLong(ChronoField.INSTANT_SECONDS), (long) temporalAccessor.get(ChronoField.NANO_OF_SECOND));
        } catch (DateTimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to obtain Instant from TemporalAccessor: ");
            sb.append(temporalAccessor);
            sb.append(" of type ");
            sb.append(temporalAccessor.getClass().getName());
            throw new DateTimeException(sb.toString(), e);
        }
    }

    public static Instant now() {
        return new b_2(m_2.f).b();
    }

    private Instant(long j, int i) {
        this.seconds = j;
        this.nanos = i;
    }

    /**
     * (i | j) is zero only when both values are zero, so every zero instant shares EPOCH. Only the
     * seconds are range-checked; the nanos are stored as given.
     */
    private static Instant create(long j, int i) {
        if ((((long) i) | j) == 0) {
            return EPOCH;
        }
        if (j >= -31557014167219200L && j <= 31556889864403199L) {
            return new Instant(j, i);
        }
        throw new DateTimeException("Instant exceeds minimum or maximum instant");
    }

    public static Instant ofEpochSecond(long j) {
        return create(j, 0);
    }

    public static Instant ofEpochSecond(long j, long j2) {
        return create(j$.lang.d_2.c(j, j$.lang.d_2.e(j2, 1000000000L)), (int) j$.lang.d_2.d(j2, 1000000000L));
    }

    /**
     * When nothing is added, this is returned. Otherwise the whole seconds in j2 join the seconds,
     * and the leftover nanos are added to the current ones; that sum can exceed one second, for
     * example 700_000_000 + 800_000_000 = 1_500_000_000, so it goes through the two-argument
     * ofEpochSecond rather than straight to create.
     */
    private Instant plusSecondsAndNanos(long j, long j2) {
        if ((j | j2) == 0) {
            return this;
        }
        return ofEpochSecond(j$.lang.d_2.c(j$.lang.d_2.c(this.seconds, j), j2 / 1000000000L), j2 % 1000000000L + ((long) this.nanos));
    }

    public static Instant ofEpochMilli(long j) {
        // The millisecond remainder is multiplied by 1_000_000 to become the nanosecond part.
        return create(j$.lang.d_2.e(j, 1000L), ((int) j$.lang.d_2.d(j, 1000L)) * 1000000);
    }

    public long getEpochSecond() {
        return this.seconds;
    }

    public int getNano() {
        return this.nanos;
    }

    public Instant plusSeconds(long j) {
        return plusSecondsAndNanos(j, 0);
    }

    public ZonedDateTime atZone(ZoneId zoneId) {
        return ZonedDateTime.ofInstant(this, zoneId);
    }

    @Override
    public boolean isSupported(TemporalField temporalField) {
        if (temporalField instanceof ChronoField) {
            // Only these four ChronoFields are supported. A non-ChronoField field decides for
            // itself, and null yields false.
            return temporalField == ChronoField.INSTANT_SECONDS || temporalField == ChronoField.NANO_OF_SECOND || temporalField == ChronoField.MICRO_OF_SECOND || temporalField == ChronoField.MILLI_OF_SECOND;
        }
        return temporalField != null && temporalField.isSupportedBy(this);
    }

    @Override
    public ValueRange range(TemporalField temporalField) {
        return n_2.c(this, temporalField);
    }

    @Override
    public int get(TemporalField temporalField) {
        if (temporalField instanceof ChronoField) {
            ChronoField chronoField = (ChronoField) temporalField;
            if (chronoField == ChronoField.NANO_OF_SECOND) {
                return this.nanos;
            }
            if (chronoField == ChronoField.MICRO_OF_SECOND) {
                return this.nanos / 1000;
            }
            if (chronoField == ChronoField.MILLI_OF_SECOND) {
                return this.nanos / 1000000;
            }
            if (chronoField == ChronoField.INSTANT_SECONDS) {
                ChronoField.INSTANT_SECONDS.checkValidIntValue(this.seconds);
            }
            throw new UnsupportedTemporalTypeException(f_2.a("Unsupported field: ", temporalField));
        }
        return n_2.c(this, temporalField).checkValidIntValue(temporalField.getFrom(this), temporalField);
    }

    @Override
    public long getLong(TemporalField temporalField) {
        if (temporalField instanceof ChronoField) {
            ChronoField chronoField = (ChronoField) temporalField;
            if (chronoField == ChronoField.NANO_OF_SECOND) {
                return (long) this.nanos;
            }
            if (chronoField == ChronoField.MICRO_OF_SECOND) {
                // Micro and milli values truncate through integer division; for example, nanos of
                // 123_456_789 give 123_456 micros and 123 millis.
                return (long) (this.nanos / 1000);
            }
            if (chronoField == ChronoField.MILLI_OF_SECOND) {
                return (long) (this.nanos / 1000000);
            }
            if (chronoField == ChronoField.INSTANT_SECONDS) {
                return this.seconds;
            }
            throw new UnsupportedTemporalTypeException(f_2.a("Unsupported field: ", temporalField));
        }
        return temporalField.getFrom(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Instant) {
            Instant instant = (Instant) obj;
            if (this.seconds == instant.seconds && this.nanos == instant.nanos) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.seconds;
        // The high and low 32 bits of the seconds are folded together, and the nanos are added in
        // scaled by 51.
        return ((int) (j ^ (j >>> 32))) + (this.nanos * 51);
    }

    @Override
    public Temporal with(TemporalAdjuster temporalAdjuster) {
        return (Instant) ((LocalDate) temporalAdjuster).adjustInto(this);
    }

    @Override
    public Temporal with(TemporalField temporalField, long j) {
        if (!(temporalField instanceof ChronoField)) {
            return (Instant) temporalField.adjustInto(this, j);
        }
        ChronoField chronoField = (ChronoField) temporalField;
        // The value is validated against the field's range before it is used. A micro or milli
        // value then replaces the whole nanosecond part; for example, MICRO_OF_SECOND 5 gives
        // nanos of 5000, dropping any finer digits.
        chronoField.checkValidValue(j);
        if (chronoField != ChronoField.NANO_OF_SECOND) {
            if (chronoField == ChronoField.MICRO_OF_SECOND) {
                int i2 = ((int) j) * 1000;
                if (i2 != this.nanos) {
                    return create(this.seconds, i2);
                }
            } else if (chronoField == ChronoField.MILLI_OF_SECOND) {
                int i3 = ((int) j) * 1000000;
                if (i3 != this.nanos) {
                    return create(this.seconds, i3);
                }
            } else if (chronoField == ChronoField.INSTANT_SECONDS) {
                if (j != this.seconds) {
                    return create(j, this.nanos);
                }
            } else {
                throw new UnsupportedTemporalTypeException(f_2.a("Unsupported field: ", temporalField));
            }
        } else if (j != this.nanos) {
            return create(this.seconds, (int) j);
        }
        return this;
    }

    @Override
    public Temporal plus(long j, TemporalUnit temporalUnit) {
        if (!(temporalUnit instanceof ChronoUnit)) {
            return (Instant) temporalUnit.addTo(this, j);
        }
        switch ((ChronoUnit) temporalUnit) {
            // Sub-second units are split into whole seconds and nanos; for example, 2_500_000
            // micros becomes 2 seconds plus 500_000_000 nanos, and 1500 millis becomes 1 second
            // plus 500_000_000 nanos.
            case NANOS:
                return plusSecondsAndNanos(0, j);
            case MICROS:
                return plusSecondsAndNanos(j / 1000000, (j % 1000000) * 1000);
            case MILLIS:
                return plusSecondsAndNanos(j / 1000, (j % 1000) * 1000000);
            case SECONDS:
                return plusSecondsAndNanos(j, 0);
            case MINUTES:
                // Each larger unit is passed with its length in seconds, 60 for minutes up to
                // 86400 for days, and the result is added through plusSeconds.
                j = j$.lang.d_2.f(j, 60L);
                break;
            case HOURS:
                j = j$.lang.d_2.f(j, 3600L);
                break;
            case HALF_DAYS:
                j = j$.lang.d_2.f(j, 43200L);
                break;
            case DAYS:
                j = j$.lang.d_2.f(j, 86400L);
                break;
            default:
                throw new UnsupportedTemporalTypeException("Unsupported unit: " + temporalUnit);
        }
        return plusSeconds(j);
    }

    @Override
    public Temporal adjustInto(Temporal temporal) {
        // The target gets the seconds first and then the nanos, so both parts of this instant are
        // copied onto it.
        return temporal.with(ChronoField.INSTANT_SECONDS, this.seconds).with(ChronoField.NANO_OF_SECOND, (long) this.nanos);
    }

    public long toEpochMilli() {
        int i;
        long j = this.seconds;
        // A negative instant with nonzero nanos raises the seconds by one and takes 1000 off the
        // millisecond part. For example, seconds -1 and nanos 500_000_000 become a seconds term of
        // 0 and a millisecond part of -500.
        if (j < 0 && this.nanos > 0) {
            j = j$.lang.d_2.f(j + 1, 1000L);
            i = (this.nanos / 1000000) - 1000;
        } else {
            j = j$.lang.d_2.f(j, 1000L);
            i = this.nanos / 1000000;
        }
        return j$.lang.d_2.c(j, (long) i);
    }

    @Override
    public int compareTo(Object obj) {
        Instant instant = (Instant) obj;
        int compare = Long.compare(this.seconds, instant.seconds);
        // Nanos break ties only when the seconds are equal.
        return compare != 0 ? compare : this.nanos - instant.nanos;
    }

    public int compareWith(Instant instant) {
        int compare = Long.compare(this.seconds, instant.seconds);
        return compare != 0 ? compare : this.nanos - instant.nanos;
    }

    @Override
    public String toString() {
        return DateTimeFormatter.ISO_INSTANT.format(this);
    }

    @Override
    public Object query(TemporalQuery temporalQuery) {
        int ignored = w_2.a;
        // Only the query object held in r_2.a gets ChronoUnit.NANOS. The six queries listed next
        // get null, and any other query computes its own result from this instant.
        if (temporalQuery == r_2.a) {
            return ChronoUnit.NANOS;
        }
        if (temporalQuery == q_2.a || temporalQuery == p_2.a || temporalQuery == t_2.a || temporalQuery == s_2.a || temporalQuery == u_2.a || temporalQuery == v_2.a) {
            return null;
        }
        return temporalQuery.queryFrom(this);
    }
}
