/*
 * Runs on the NFC worker thread: what 1 reads the Tag in obj with the controller's tagReader and
 * readOptions, and what 0 quits the looper.
 */
package nfc.iso;

import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class NfcMessageCallback implements Handler.Callback {
    public final NfcController host;

    public final Looper looper;

    public NfcMessageCallback(NfcController host, Looper looper) {
        this.host = host;
        this.looper = looper;
    }

    @Override
    public final boolean handleMessage(Message message) {
        NfcController nfcController = this.host;
        int i = message.what;
        if (i == 1) {
            Object obj = message.obj;
            Tag tag = (Tag) obj;
            try {
                // The result goes to resultHandler as what 1 and a thrown Exception as what 2, so
                // a failed read does not end the worker thread.
                nfcController.resultHandler.obtainMessage(1, nfcController.tagReader.read(tag, nfcController.readOptions)).sendToTarget();
            } catch (Exception e) {
                nfcController.resultHandler.obtainMessage(2, e).sendToTarget();
            }

        } else if (i == 0) {
            looper.quit();
        } else {
            // Returning false lets the Handler deal with other message codes itself.
            return false;
        }

        return true;
    }
}
