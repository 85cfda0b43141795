/*
 * Computes the whole seconds elapsed from a fixed UTC reference instant to the current moment,
 * returned as an int.
 */
package payment;

import java.time.LocalDateTime;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public abstract class TimeUtils
{
    public static final int timestampOf2001()
    {
        final long timestamp2001 = ZonedDateTime.of(
                2001,
                Month.JANUARY.getValue(),
                1,
                0,
                0,
                0,
                0,
                ZoneId.of("Etc/GMT+0")
        ).toEpochSecond();
        final LocalDateTime now = LocalDateTime.now();
        // The local clock time is placed in the system default zone so both sides are epoch
        // seconds before the long difference is cast to int.
        return (int) (now.atZone(ZoneId.systemDefault()).toEpochSecond() - timestamp2001);
    }
}
