/*
 * Writes into a byte array whose size is fixed at construction, advancing position past the last
 * written byte and throwing IOException once the array is full; every write path goes through
 * writeByte.
 */
package nfc.iso;

import java.io.IOException;
import java.io.OutputStream;

public final class FixedBufferOutputStream extends OutputStream {
    public final byte[] buffer;
    public int position = 0;

    public FixedBufferOutputStream(int i) {
        this.buffer = new byte[i];
    }

    public final void writeByte(byte value) throws IOException {
        int i = this.position;
        byte[] bytes = this.buffer;
        // position equals the buffer length when full, so a zero-size buffer rejects the first
        // byte.
        if (i >= bytes.length) {
            throw new IOException("stream was teared");
        }
        bytes[i] = value;
        this.position = i + 1;
    }

    @Override
    public final void close() {
    }

    // Writes the int as four big-endian bytes.
    @Override
    public final void write(int value) throws IOException {
        writeByte((byte) ((value >> 24) & 0xFF));
        writeByte((byte) ((value >> 16) & 0xFF));
        writeByte((byte) ((value >> 8) & 0xFF));
        writeByte((byte) (value & 0xFF));
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public final void write(byte[] buffer, int startIndex, int length) throws IOException {
        int end = startIndex + length;
        // On overflow partway through the array, bytes already copied stay in the buffer and
        // position counts them.
        while (startIndex < end) {
            writeByte(buffer[startIndex]);
            startIndex++;
        }
    }
}
