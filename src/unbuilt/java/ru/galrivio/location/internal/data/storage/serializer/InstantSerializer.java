/*
 * Converts java.time.Instant values to and from a single long of epoch milliseconds for
 * kotlinx.serialization, under a primitive LONG descriptor named "Instant". One shared INSTANCE
 * serves every caller because the class keeps no per-call state.
 */
package ru.galrivio.location.internal.data.storage.serializer;

import java.time.Instant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.PrimitiveDescriptors;
import unnamed.PrimitiveKinds;

public final class InstantSerializer implements KSerializer {

    private static final SerialDescriptor descriptor = PrimitiveDescriptors.create("Instant", PrimitiveKinds.LONG);

    public static final InstantSerializer INSTANCE = new InstantSerializer();

    public static final int $stable = 0;

    private InstantSerializer() {
    }

    @Override
    public Instant deserialize(Decoder decoder) {
        decoder.getClass();
        Instant instant = Instant.ofEpochMilli(decoder.decodeLong());
        instant.getClass();
        return instant;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Instant instant) {
        encoder.getClass();
        instant.getClass();
        // Sub-millisecond precision is dropped by toEpochMilli, so an Instant 1,500,000
        // nanoseconds into its second reads back with 1,000,000.
        encoder.encodeLong(instant.toEpochMilli());
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Untyped bridge required by KSerializer; an argument that is not an Instant fails here
        // with ClassCastException.
        serialize(encoder, (Instant) obj);
    }
}
