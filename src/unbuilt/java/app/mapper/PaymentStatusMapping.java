/*
 * Builds at class load a table indexed by CardStatus ordinal: 1, 2 or 3 for three constants, 0 for
 * the others.
 */
package app.mapper;

import ru.tinkoff.acquiring.sdk.models.enums.CardStatus;

// Maps each CardStatus constant to its switch case index.
public abstract class PaymentStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CardStatus.values().length];
        try {
            mapping[CardStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardStatus.INACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardStatus.DELETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
