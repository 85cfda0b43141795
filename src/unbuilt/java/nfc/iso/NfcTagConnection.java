/*
 * Wraps either an IsoDep or a v4.Session behind Closeable, chosen by the constructor and recorded
 * in type. transceive2 sends an ApduCommand's bytes over the IsoDep and splits the reply into data
 * and a trailing two-byte status word. close picks the close call that matches type.
 */
package nfc.iso;

import apdu.ApduCommand;

import errors.NfcException;

import android.nfc.tech.IsoDep;

import com.google.android.gms.internal.measurement.A2_2;

import java.io.Closeable;
import java.io.IOException;

public final class NfcTagConnection implements Closeable {
    // 0: the connection is an IsoDep, 1: it is a v4.Session
    public final int type;
    public Closeable connection;

    public NfcTagConnection() {
        this.type = 0;
        this.connection = null;
    }

    public NfcTagConnection(v4.Session closeable) {
        this.type = 1;
        this.connection = closeable;
    }

    public ApduResponse transceive2(ApduCommand apduCommand) throws NfcException, IOException {
        // Requires connection to hold an IsoDep.
        byte[] transceive = ((IsoDep) this.connection).transceive(apduCommand.toBytes());
        int i = apduCommand.requestCode;
        if (transceive == null) {
            throw new NfcException(new NullPointerException(A2_2.h(i, "bytes is null, for request code ")));
        }
        // A reply under two bytes cannot hold a status word.
        if (transceive.length < 2) {
            throw new NfcException("incorrect response status " + HexUtils.bytesToHex(transceive) + ", for request code " + i);
        }
        ApduResponse apduResponse = new ApduResponse();
        apduResponse.status = (short) 0;
        // The last two bytes form the status, high byte first: a reply ending 90 00 gives 0x9000,
        // which is -28672 as a short.
        apduResponse.status = (short) (((short) ((((short) 0) | ((short) (transceive[transceive.length - 2] & 255))) << 8)) | ((short) (transceive[transceive.length - 1] & 255)));
        // A two-byte reply leaves data null.
        if (transceive.length > 2) {
            apduResponse.data = new byte[transceive.length - 2];
            System.arraycopy(transceive, 0, apduResponse.data, 0, transceive.length - 2);
        }
        return apduResponse;
    }

    @Override
    public final void close() throws IOException {
        switch (this.type) {
            case 0:
                IsoDep isoDep = (IsoDep) this.connection;
                // The no-arg constructor leaves connection null, so closing before one is set does
                // nothing.
                if (isoDep != null) {
                    isoDep.close();
                    return;
                }
                return;
            default:
                ((v4.Session) this.connection).close();
                return;
        }
    }
}
