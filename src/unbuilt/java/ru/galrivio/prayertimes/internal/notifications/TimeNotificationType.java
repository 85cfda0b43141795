/*
 * Lists the six notification kinds, from NONE to ADHAN_MUHAMMAD_NABI. The entries list is built
 * once from values() and shared by every getEntries call, in declaration order.
 */
package ru.galrivio.prayertimes.internal.notifications;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;
import unnamed.KeepType;

@KeepType
public enum TimeNotificationType {
    NONE,
    SILENT,
    DEFAULT,
    ALARM,
    ADHAN,
    ADHAN_MUHAMMAD_NABI;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
