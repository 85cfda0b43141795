package ru.lorvimex.tds.sdk.error;

import com.google.android.gms.internal.measurement.A2_2;

/**
 * Exception carrying an SDK error code and the detail text of the failure.
 */
public class TdsException extends Exception {

    public TdsException(ErrorCode errorCode, String action, String info) {
        // The message is built by A2_2.l from action, ": " and info. detail keeps info alone,
        // without action.
        super(A2_2.l(action, ": ", info));

        this.errorCode = errorCode;
        this.detail = info;
    }

    public final ErrorCode errorCode;
    public final String detail;
}
