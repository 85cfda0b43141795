/*
 * Adds nothing to Tb.c_2; the constructor passes both arguments straight to its superclass.
 */
package app.serialization;

public final class ContextualSerializerA extends Tb.c_2{
    public ContextualSerializerA(Tb.h_2 serializerDescriptor, v7.d_2 serialConfig) {
        super(serializerDescriptor, serialConfig);
    }

    
}
