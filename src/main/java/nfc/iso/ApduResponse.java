/*
 * Holds a status word and optional data from an ISO APDU reply, with a success test and a hex
 * debug string.
 */
package nfc.iso;

public final class ApduResponse {
    public short status;
    public byte[] data;

    // -28672 is the status word 0x9000
    public final boolean isSuccess() {
        return this.status == -28672;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[ data=");
        byte[] bytes = this.data;
        if (bytes == null) {
            builder.append("null");
        } else {
            builder.append(HexUtils.bytesToHex(bytes));
        }
        builder.append(", status=");
        short status = this.status;
        // Splits the status into high and low bytes, so -28672 prints as 9000.
        builder.append(HexUtils.bytesToHex(new byte[]{(byte) ((status >> 8) & 255), (byte) (status & 255)}));
        builder.append(" ]");
        return builder.toString();
    }
}
