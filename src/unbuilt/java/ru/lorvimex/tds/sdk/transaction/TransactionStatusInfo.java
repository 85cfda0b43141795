package ru.lorvimex.tds.sdk.transaction;

import ru.lorvimex.tds.sdk.model.TransactionStatus;

/**
 * Информация о результатах выполнения транзакции в процессе аутентификации, возвращаемая SDK банковскому
 * приложению или процессингу эмитента.
 */
public class TransactionStatusInfo implements K4.e_2 {

    public final String sdkTransactionId;
    public final String transactionStatus;

    public TransactionStatusInfo(String sdkTransactionId, TransactionStatus transactionStatus) {
        this.sdkTransactionId = sdkTransactionId;
        // Stored in string form at construction. A null status throws NullPointerException here.
        this.transactionStatus = transactionStatus.toString();
    }

    public String getSDKTransactionID() {
        return sdkTransactionId;
    }

    @Override
    public String getTransactionStatus() {
        return transactionStatus;
    }
}
