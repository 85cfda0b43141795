/*
 * Holds the single JsonCodec shared by the storage serializers. It is built once at class load
 * through a builder function whose configuration ends in configureLocationJson.
 */
package ru.galrivio.location.internal.data.storage.serializer;

import unnamed.JsonBuilderFunction;
import unnamed.JsonCodec;
import unnamed.JsonConfigBuilder;
import unnamed.JsonFactory;
import unnamed.UnitValue;

public final class JsonDataStoreSerializerKt {
    private static final JsonCodec locationJson = JsonFactory.create(new JsonBuilderFunction((byte) 6));

    // Entry point for the builder lambda that configures locationJson.
    public static UnitValue applyLocationJsonConfig(JsonConfigBuilder builder) {
        return configureLocationJson(builder);
    }

    public static final JsonCodec getLocationJson() {
        return locationJson;
    }

    private static final UnitValue configureLocationJson(JsonConfigBuilder create) {
        create.getClass();
        // Unknown keys are skipped, so JSON with extra fields still decodes. Defaults are encoded,
        // so every property appears in the stored text.
        create.ignoreUnknownKeys = true;
        create.encodeDefaults = true;
        return UnitValue.INSTANCE;
    }
}
