/*
 * A mutable holder of public fields with no initializers, so a new instance starts with false
 * booleans and null references.
 */
package app.serialization;

public final class JsonConfigBuilder{

    public boolean prettyPrint;
    public boolean isLenient;

    public boolean ignoreUnknownKeys;

    public boolean useAlternativeNames;

    public v7.d_2 encodeDefaults;

    public String classDiscriminator;

    public Tb.a_2 serializersModule;

    public String classDiscriminatorMode;
}
