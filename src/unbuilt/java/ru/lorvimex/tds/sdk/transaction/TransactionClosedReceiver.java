package ru.lorvimex.tds.sdk.transaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

/**
 * Класс, который с помощью {@link BroadcastReceiver} слушает сигналы об окончании
 * текущего флоу аутентификации (транзакции).
 */
public class TransactionClosedReceiver extends BroadcastReceiver {
    public final String sdkTransactionId;
    public final ChallengeView listener;

    /**
     * Для подписки на окончание транзакции.
     *
     * @param sdkTransactionId ID транзакции.
     * @param view слушатель окончания транзакции.
     */
    public TransactionClosedReceiver(String sdkTransactionId, ChallengeView view) {
        // Checked before assignment, so a receiver never holds a blank ID or a null listener. An
        // ID of only spaces is rejected too.
        checkTransactionId(sdkTransactionId);
        checkListener(view);

        this.sdkTransactionId = sdkTransactionId;
        listener = view;
    }

    public final void checkTransactionId(String sdkTransactionId) {
        if (sdkTransactionId == null || sdkTransactionId.trim().isEmpty()) {
            Logger.log(LogLevel.ERROR, "SDK transaction id is null or empty");
            throw new K4.i("SDK transaction id is null or empty", 0);
        }
    }

    public final void checkListener(ChallengeView listener) {
        if (listener == null) {
            Logger.log(LogLevel.ERROR, "Transaction closed listener cannot be null");
            throw new K4.i("Transaction closed listener cannot be null", 0);
        }
    }

    /**
     * Коллбек окончания текущей аутентификации. Уведомляет слушателя, если {@code sdkTransactionId}
     * из интента совпадает с ID транзакции этого ресивера.
     *
     * @param context per contract.
     * @param intent  per contract.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String transactionId = intent.getStringExtra("sdkTransactionId");
        // equals is called on this receiver's ID, which is never null. An intent without the extra
        // gives no callback, and broadcasts for other transactions are ignored.
        if (sdkTransactionId.equals(transactionId))
            listener.onTransactionClosed();
    }
}
