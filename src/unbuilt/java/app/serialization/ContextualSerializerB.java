/*
 * Passes both constructor arguments unchanged to Tb.c_2 and adds no members.
 */
package app.serialization;

public final class ContextualSerializerB extends Tb.c_2{
    public ContextualSerializerB(Tb.h_2 serializerDescriptor, v7.d_2 serialConfig) {
        super( serializerDescriptor, serialConfig);
    }
}
