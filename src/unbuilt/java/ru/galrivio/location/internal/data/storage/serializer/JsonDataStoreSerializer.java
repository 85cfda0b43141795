/*
 * Stores one value of type T as JSON text through the shared locationJson codec, using the
 * KSerializer given at construction. readFrom reads the whole stream into a string and decodes it,
 * and writeTo encodes the value and writes its bytes. Both sides use TextCharsets.DEFAULT, so
 * their bytes match. An empty stream reads as null and a null value writes as zero bytes, so null
 * round-trips.
 */
package ru.galrivio.location.internal.data.storage.serializer;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import kotlinx.serialization.KSerializer;

import unnamed.CoroutineContinuation;
import unnamed.DataCorruptionException;
import unnamed.DecodingStrategy;
import unnamed.SerializationError;
import unnamed.StoreSerializer;
import unnamed.StreamUtils;
import unnamed.TextCharsets;
import unnamed.UnitValue;

public final class JsonDataStoreSerializer<T> implements StoreSerializer<T> {
    private final String corruptionMessage;
    private T defaultValue;
    private final KSerializer serializer;

    public static final int $stable = 0;

    /**
     * Both arguments are null-checked through getClass(), so a null serializer or message fails at
     * once with NullPointerException.
     */
    public JsonDataStoreSerializer(KSerializer kSerializer, String str) {
        kSerializer.getClass();
        str.getClass();
        this.serializer = kSerializer;
        this.corruptionMessage = str;
    }

    @Override
    public T getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public Object readFrom(InputStream inputStream, CoroutineContinuation<? super T> continuation) {
        // The continuation is never consulted; decoding runs synchronously and the decoded value
        // is returned directly as the Object result.
        try {
            try {
                byte[] readBytes = StreamUtils.readBytes(inputStream);
                if (readBytes.length == 0) {
                    return null;
                }
                return JsonDataStoreSerializerKt.getLocationJson().decodeFromString(new String(readBytes, TextCharsets.DEFAULT), (DecodingStrategy) this.serializer);
            } catch (SerializationError e) {
                // A serialization failure becomes a DataCorruptionException that carries the
                // constructor's message and the original cause, so the store sees a corruption
                // signal; other errors, such as I/O failures, pass through sneakyThrow unchanged.
                throw new DataCorruptionException(Objects.requireNonNull(this.corruptionMessage), e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object writeTo(T t, OutputStream outputStream, CoroutineContinuation<? super UnitValue> continuation) {
        try {
            // A null value produces an empty string and so zero bytes, which readFrom later turns
            // back into null.
            byte[] bytes = (t != null ? JsonDataStoreSerializerKt.getLocationJson().encodeToString((KSerializer) this.serializer, t) : "").getBytes(TextCharsets.DEFAULT);
            bytes.getClass();
            outputStream.write(bytes);
            return UnitValue.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
