/*
 * Enumerates payment states, each paired with a status string and a message that prefixes that
 * status with "PaymentState = ". ENTRIES exposes the constants as a Kotlin EnumEntries list in
 * declaration order, built once when the enum class initializes.
 */
package payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Payment state values.
 */
public enum PaymentState
{
    NEW("PaymentState = NEW", "NEW"),
    FORM_SHOWED("PaymentState = FORM_SHOWED", "FORM_SHOWED"),
    DEADLINE_EXPIRED("PaymentState = DEADLINE_EXPIRED", "DEADLINE_EXPIRED"),
    CANCELED("PaymentState = CANCELED", "CANCELED"),
    PREAUTHORIZING("PaymentState = PREAUTHORIZING", "PREAUTHORIZING"),
    AUTHORIZING("PaymentState = AUTHORIZING", "AUTHORIZING"),
    AUTH_FAIL("PaymentState = AUTH_FAIL", "AUTH_FAIL"),
    REJECTED("PaymentState = REJECTED", "REJECTED"),
    /**
     * The status text starts with 3DS while the constant is THREE_DS_CHECKING, since a Java
     * identifier cannot begin with a digit, so valueOf on this status string would not find the
     * constant; matching it needs a scan over getStatus values.
     */
    THREE_DS_CHECKING("PaymentState = 3DS_CHECKING", "3DS_CHECKING"),
    THREE_DS_CHECKED("PaymentState = 3DS_CHECKED", "3DS_CHECKED"),
    PAY_CHECKING("PaymentState = PAY_CHECKING", "PAY_CHECKING"),
    AUTHORIZED("PaymentState = AUTHORIZED", "AUTHORIZED"),
    REVERSING("PaymentState = REVERSING", "REVERSING"),
    PARTIAL_REVERSED("PaymentState = PARTIAL_REVERSED", "PARTIAL_REVERSED"),
    REVERSED("PaymentState = REVERSED", "REVERSED"),
    CONFIRMING("PaymentState = CONFIRMING", "CONFIRMING"),
    CONFIRM_CHECKING("PaymentState = CONFIRM_CHECKING", "CONFIRM_CHECKING"),
    CONFIRMED("PaymentState = CONFIRMED", "CONFIRMED"),
    REFUNDING("PaymentState = REFUNDING", "REFUNDING"),
    PARTIAL_REFUNDED("PaymentState = PARTIAL_REFUNDED", "PARTIAL_REFUNDED"),
    REFUNDED("PaymentState = REFUNDED", "REFUNDED");

    /**
     * Built from values() a single time, so every getEntries call returns the same list object.
     */
    private static final EnumEntries<PaymentState> ENTRIES = EnumEntriesKt.enumEntries(values());

    PaymentState(String message, String status)
    {
        this.message = message;
        this.status = status;
    }

    public static EnumEntries<PaymentState> getEntries()
    {
        return ENTRIES;
    }

    private final String message;

    public final String getMessage()
    {
        return message;
    }

    private final String status;

    public final String getStatus()
    {
        return status;
    }
}
