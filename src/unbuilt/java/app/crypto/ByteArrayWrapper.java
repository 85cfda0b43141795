/*
 * Gives byte arrays content-based equality, hashing and ordering so they can serve as keys or be
 * sorted. The constructor copies its input, so later writes to the caller's array have no effect
 * here.
 */
package app.crypto;

import java.util.Arrays;

import encoding.DimensionConverter;

public final class ByteArrayWrapper implements Comparable {
    public final byte[] data;

    public ByteArrayWrapper(byte[] data) {
        this.data = Arrays.copyOf(data, data.length);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayWrapper))
            return false;

        ByteArrayWrapper other = (ByteArrayWrapper)obj;
        return Arrays.equals(this.data, other.data);
    }

    public int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public String toString() {
        return DimensionConverter.encode(this.data);
    }

    /**
     * Shorter arrays sort first. Equal lengths compare signed bytes, e.g. {(byte)0x80} versus {1}
     * gives -128 - 1 = -129. An argument that is not a ByteArrayWrapper throws ClassCastException.
     */
    public int compareTo(Object o) {
        ByteArrayWrapper that = (ByteArrayWrapper)o;
        if (this.data.length != that.data.length)
            return this.data.length - that.data.length;
        for (int i = 0; i < this.data.length; i++) {
            if (this.data[i] != that.data[i])
                return this.data[i] - that.data[i];
        }

        return 0;
    }
}
