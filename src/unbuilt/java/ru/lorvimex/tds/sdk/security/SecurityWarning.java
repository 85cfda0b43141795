/*
 * Describes a security warning as a threat type, a message and a severity, with getID returning
 * the type's short code. ThreatType maps each threat to a code from "SW01" to "SW05", and its
 * toString returns that code rather than the constant name.
 */
package ru.lorvimex.tds.sdk.security;

import K4.t_2;
import K4.u_2;

public class SecurityWarning implements u_2 {
    public final ThreatType type;

    public final String message;

    public final t_2 severity;


    public SecurityWarning(ThreatType type, String message, t_2 severity) {
        this.type = type;
        this.message = message;
        this.severity = severity;
    }

    @Override
    public String getID() {
        // For RUNNING_IN_EMULATOR this yields "SW03".
        return type.code;
    }

    /**
     * Описание угрозы.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Серьезность угрозы - уровень предупреждения.
     */
    public t_2 getSeverity() {
        return severity;
    }

    /**
     * Типы угроз.
     */
    public enum ThreatType {
        DEVICE_JAILBROKEN("SW01"),
        SDK_TAMPERED("SW02"),
        RUNNING_IN_EMULATOR("SW03"),
        DEBUGGER_ATTACHED("SW04"),
        OS_NOT_SUPPORTED("SW05");

        public final String code;

        ThreatType(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }
}
