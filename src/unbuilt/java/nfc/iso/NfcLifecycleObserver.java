/*
 * Drives NFC reading from the host activity's lifecycle by reading and writing fields of a shared
 * NfcController. Resume checks the adapter, registers a receiver for the "NEW_TAG" action, enables
 * foreground dispatch and starts a worker thread whose handler uses NfcMessageCallback. Pause
 * undoes these steps and stops the thread, and destroy drops the activity and listener references.
 * isListening guards both resume and pause, so each acts only once per cycle.
 */
package nfc.iso;

import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class NfcLifecycleObserver implements LifecycleObserver {
    public final NfcController host;

    public NfcLifecycleObserver(NfcController host) {
        this.host = host;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        NfcController nfcController = this.host;
        if (nfcController.isObserverAdded) {
            // Passes the controller's lifecycleObserver to the lifecycle's c method only when
            // isObserverAdded is set; this reads activity, so it must run before activity is
            // cleared.
            nfcController.activity.getLifecycle().c(nfcController.lifecycleObserver);
        }
        nfcController.activity = null;
        nfcController.listener = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        NfcController nfcController = this.host;
        if (nfcController.isListening) {
            NfcAdapter nfcAdapter = nfcController.nfcAdapter;

            nfcAdapter.disableForegroundDispatch(nfcController.activity);
            nfcController.activity.unregisterReceiver(nfcController.tagReceiver);
            // Message 0 makes NfcMessageCallback quit the worker looper, ending the thread created
            // in resume.
            nfcController.workerHandler.obtainMessage(0).sendToTarget();
            nfcController.workerHandler = null;
            nfcController.isListening = false;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        NfcController nfcController = this.host;
        if (!nfcController.isListening) {
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(nfcController.activity);
            nfcController.nfcAdapter = defaultAdapter;
            // Returning here leaves isListening false, so the next resume checks the adapter
            // again.
            if (defaultAdapter == null) {
                NfcStateListener nfcStateListener = nfcController.listener;
                if (nfcStateListener != null) {
                    nfcStateListener.onNfcNotSupported();
                    return;
                } else {
                    return;
                }
            }
            if (!defaultAdapter.isEnabled()) {
                NfcStateListener nfcStateListener2 = nfcController.listener;
                if (nfcStateListener2 != null) {
                    nfcStateListener2.onNfcDisabled();
                    return;
                } else {
                    return;
                }
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("NEW_TAG");
            nfcController.activity.registerReceiver(nfcController.tagReceiver, intentFilter);
            NfcAdapter nfcAdapter = nfcController.nfcAdapter;

            // Each inner array is a separate tech list, so a tag offering any one of NfcA, NfcB or
            // IsoDep matches.
            nfcAdapter.enableForegroundDispatch(nfcController.activity, nfcController.pendingIntent, new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)}, new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{IsoDep.class.getName()}});
            HandlerThread handlerThread = new HandlerThread("nfc-thread");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            nfcController.workerHandler = new Handler(looper, new NfcMessageCallback(nfcController, looper));
            // Set last, so an early return above leaves pause with nothing to undo.
            nfcController.isListening = true;
        }
    }
}
