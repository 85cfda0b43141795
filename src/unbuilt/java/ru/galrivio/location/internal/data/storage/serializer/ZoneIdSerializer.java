/*
 * Converts java.time.ZoneId to and from its string id for kotlinx.serialization, under a primitive
 * STRING descriptor named "ZoneId". Writing stores getId(). Reading parses with ZoneId.of, and if
 * that throws it logs the error and falls back to the system default zone instead of failing. A
 * stored id the current runtime does not know therefore still yields a usable value.
 */
package ru.galrivio.location.internal.data.storage.serializer;

import java.time.ZoneId;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ErrorMessageFunction;
import unnamed.Log;
import unnamed.MessageContext;
import unnamed.PrimitiveDescriptors;
import unnamed.PrimitiveKinds;
import unnamed.ResultFailure;
import unnamed.ResultUtils;

public final class ZoneIdSerializer implements KSerializer {

    private static final SerialDescriptor descriptor = PrimitiveDescriptors.create("ZoneId", PrimitiveKinds.STRING);

    public static final ZoneIdSerializer INSTANCE = new ZoneIdSerializer();

    public static final int $stable = 0;

    private ZoneIdSerializer() {
    }

    // Entry point for the lambda that supplies the failure log message.
    public static String failureMessage(MessageContext messageContext) {
        return buildFailureMessage(messageContext);
    }

    /**
     * The context argument is only null-checked; the message is the same fixed text on every call.
     */
    private static final String buildFailureMessage(MessageContext messageContext) {
        messageContext.getClass();
        return "Zone id deserialize failed";
    }

    @Override
    public ZoneId deserialize(Decoder decoder) {
        decoder.getClass();
        String decodeString = decoder.decodeString();
        Object zoneId;
        // zoneId ends up holding either a parsed ZoneId or a ResultFailure that wraps the thrown
        // error; exceptionOrNull tells the two apart on the next step.
        try {
            zoneId = ZoneId.of(decodeString);
        } catch (Throwable th) {
            zoneId = new ResultFailure(th);
        }
        Throwable exceptionOrNull = ResultUtils.exceptionOrNull(zoneId);
        if (exceptionOrNull != null) {
            Log.root.error(exceptionOrNull, new ErrorMessageFunction((byte) 10), "ru.galrivio.location/ZoneIdSerializer.kt", 35);
            // For example, a stored "Mars/Olympus" makes ZoneId.of throw, so the caller gets
            // ZoneId.systemDefault() and the stored text is not kept anywhere.
            zoneId = ZoneId.systemDefault();
        }
        zoneId.getClass();
        return (ZoneId) zoneId;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        serialize(encoder, (ZoneId) obj);
    }

    /**
     * The id is written as-is, so a region id such as "Europe/Paris" or an offset id such as
     * "+03:00" round-trips through ZoneId.of on read.
     */
    public void serialize(Encoder encoder, ZoneId zoneId) {
        encoder.getClass();
        zoneId.getClass();
        String id2 = zoneId.getId();
        id2.getClass();
        encoder.encodeString(id2);
    }
}
