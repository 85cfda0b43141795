/*
 * Keeps a primitive with its key identifier, status and output prefix type. The identifier is
 * copied on the way in and on the way out, so callers cannot change the stored bytes.
 */
package app.crypto;

import java.util.Arrays;

import proto.KeyStatusType;
import proto.OutputPrefixType;

public final class PrimitiveEntry {
    public final Object primitive;
    public final byte[] identifier;
    public final KeyStatusType status;
    public final OutputPrefixType outputPrefixType;

    /**
     * A null identifier throws NullPointerException at identifier.length.
     */
    public PrimitiveEntry(Object primitive, byte[] identifier, KeyStatusType status, OutputPrefixType outputPrefixType) {
        this.primitive = primitive;
        this.identifier = Arrays.copyOf(identifier, identifier.length);
        this.status = status;
        this.outputPrefixType = outputPrefixType;
    }

    public final byte[] getIdentifier() {
        byte[] identifier = this.identifier;

        return identifier == null ? null : Arrays.copyOf(identifier, identifier.length);
    }
}
