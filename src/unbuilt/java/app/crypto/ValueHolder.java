/*
 * Wraps a single PrimitiveSet reference, fixed at construction.
 */
package app.crypto;

import primitives.PrimitiveSet;

public final class ValueHolder {
    public final PrimitiveSet value;

    public ValueHolder(PrimitiveSet value) {
        this.value = value;
    }
}
