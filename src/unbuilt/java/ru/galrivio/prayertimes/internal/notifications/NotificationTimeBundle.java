/*
 * Builds the extras Bundles that describe one prayer-time notification, either at the time itself
 * or as an earlier preparation notice, and checks and logs such bundles. time() and prepareTime()
 * write the same keys, except that the preparation variant also stores OFFSET and uses request
 * code 102 instead of 101. The two hasRequiredParams checks test for exactly those key sets.
 * logging reads the bundle back through the TimeBundleExtKt readers. The key strings are repeated
 * as literals in each method, so a rename must reach every one.
 */
package ru.galrivio.prayertimes.internal.notifications;

import android.os.Bundle;

import java.util.Set;

import ru.galrivio.prayertimes.api.models.NotificationSound;
import ru.galrivio.prayertimes.api.models.NotificationSoundType;
import ru.galrivio.prayertimes.api.models.TimeModel;
import ru.galrivio.prayertimes.internal.notifications.model.TimeNotificationVariant;
import ru.galrivio.prayertimes.internal.notifications.presentation.util.TimeBundleExtKt;

import unnamed.CollectionJoining;
import unnamed.ListBuilders;
import unnamed.LogPrivacy;
import unnamed.LogPrivacyConfig;
import unnamed.LogPrivacyFormat;
import unnamed.MutableListBuilder;
import unnamed.ResultFailure;
import unnamed.StringConcat;

public final class NotificationTimeBundle {
    public static final int $stable = 0;
    /**
     * Written into REQUEST_CODE as the literals 101 and 102 by time() and prepareTime(), so each
     * constant and its literal must stay equal.
     */
    public static final int REQUEST_CODE_PREPARE_TIME_NOTIFICATION = 102;
    public static final int REQUEST_CODE_TIME_NOTIFICATION = 101;
    public static final NotificationTimeBundle INSTANCE = new NotificationTimeBundle();

    private NotificationTimeBundle() {
    }

    /**
     * Stores the time's name and time value as Serializable, the TIME variant and the sound as
     * Parcelable, and request code 101. No OFFSET key is written, so the result fails
     * hasRequiredParamsForPrepareTime.
     */
    public final Bundle time(TimeModel time, NotificationSound sound) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TIME_NAME", time.getName());
        bundle.putSerializable("TIME", time.getTime());
        bundle.putParcelable("VARIANT", TimeNotificationVariant.TIME);
        bundle.putParcelable("SOUND", sound);
        bundle.putInt("REQUEST_CODE", 101);
        return bundle;
    }

    /**
     * Same as time() but with the PREPARE_TIME variant, request code 102 and the extra OFFSET int.
     * The offset is stored exactly as given; its unit and sign are set by the caller.
     */
    public final Bundle prepareTime(TimeModel time, NotificationSound sound, int offset) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TIME_NAME", time.getName());
        bundle.putSerializable("TIME", time.getTime());
        bundle.putParcelable("VARIANT", TimeNotificationVariant.PREPARE_TIME);
        bundle.putParcelable("SOUND", sound);
        bundle.putInt("OFFSET", offset);
        bundle.putInt("REQUEST_CODE", 102);
        return bundle;
    }

    /**
     * Returns a parenthesised, comma-separated list of key=value pairs. A null bundle yields the
     * four-letter string null instead.
     */
    public final String logging(final Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        // Each value is read on its own; one that cannot be read is left out of the result.
        Object timeNameResult;
        try {
            timeNameResult = TimeBundleExtKt.timeName(bundle).name();
        } catch (Throwable th) {
            timeNameResult = new ResultFailure(th);
        }
        String timeName = (String) (timeNameResult instanceof ResultFailure ? null : timeNameResult);
        Object timeResult;
        try {
            timeResult = TimeBundleExtKt.time(bundle).toString();
        } catch (Throwable th) {
            timeResult = new ResultFailure(th);
        }
        String time = (String) (timeResult instanceof ResultFailure ? null : timeResult);
        Object variantResult;
        try {
            variantResult = TimeBundleExtKt.variant(bundle).name();
        } catch (Throwable th) {
            variantResult = new ResultFailure(th);
        }
        String variant = (String) (variantResult instanceof ResultFailure ? null : variantResult);
        Object soundResult;
        try {
            soundResult = TimeBundleExtKt.sound(bundle);
        } catch (Throwable th) {
            soundResult = new ResultFailure(th);
        }
        NotificationSound notificationSound = (NotificationSound) (soundResult instanceof ResultFailure ? null : soundResult);
        Object offsetResult;
        try {
            offsetResult = String.valueOf(TimeBundleExtKt.offset(bundle));
        } catch (Throwable th) {
            offsetResult = new ResultFailure(th);
        }
        String offset = (String) (offsetResult instanceof ResultFailure ? null : offsetResult);
        Object requestCodeResult;
        try {
            requestCodeResult = String.valueOf(TimeBundleExtKt.requestCode(bundle));
        } catch (Throwable th) {
            requestCodeResult = new ResultFailure(th);
        }
        String requestCode = (String) (requestCodeResult instanceof ResultFailure ? null : requestCodeResult);
        // Pairs are appended in a fixed order, whatever order the reads ran in: timeName, time,
        // variant, requestCode, soundId, soundType, offset. If only the time-name and request-code
        // readers succeed, the result is "(timeName=X, requestCode=Y)", with X and Y as
        // LogPrivacyFormat renders them at PUBLIC level.
        MutableListBuilder list = ListBuilders.create();
        if (timeName != null) {
            Set levels = LogPrivacyConfig.levels;
            list.add("timeName=" + LogPrivacyFormat.format(timeName, LogPrivacy.PUBLIC));
        }
        if (time != null) {
            Set levels = LogPrivacyConfig.levels;
            list.add("time=" + LogPrivacyFormat.format(time, LogPrivacy.PUBLIC));
        }
        if (variant != null) {
            Set levels = LogPrivacyConfig.levels;
            list.add("variant=" + LogPrivacyFormat.format(variant, LogPrivacy.PUBLIC));
        }
        if (requestCode != null) {
            Set levels = LogPrivacyConfig.levels;
            list.add("requestCode=" + LogPrivacyFormat.format(requestCode, LogPrivacy.PUBLIC));
        }
        // The sound adds up to two pairs. The id and the type name each appear only if the sound
        // was read and that field is not null.
        if (notificationSound != null) {
            String id = notificationSound.getId();
            if (id != null) {
                Set levels = LogPrivacyConfig.levels;
                list.add("soundId=" + LogPrivacyFormat.format(id, LogPrivacy.PUBLIC));
            }
        }
        if (notificationSound != null) {
            NotificationSoundType type = notificationSound.getType();
            if (type != null) {
                String typeName = type.name();
                if (typeName != null) {
                    Set levels = LogPrivacyConfig.levels;
                    list.add("soundType=" + LogPrivacyFormat.format(typeName, LogPrivacy.PUBLIC));
                }
            }
        }
        if (offset != null) {
            Set levels = LogPrivacyConfig.levels;
            list.add("offset=" + LogPrivacyFormat.format(offset, LogPrivacy.PUBLIC));
        }
        // An empty list still produces the surrounding parentheses, so a bundle whose readers all
        // fail logs as "()".
        return StringConcat.concat("(", CollectionJoining.joinToString(ListBuilders.build(list), ", ", null, null, null, 62), ")");
    }

    /**
     * Checks key presence only, not value types. A prepareTime() bundle holds all five keys, so it
     * passes this check as well.
     */
    public final boolean hasRequiredParamsForTime(Bundle timeNotificationBundle) {
        return timeNotificationBundle.containsKey("TIME_NAME") &&
               timeNotificationBundle.containsKey("TIME") &&
               timeNotificationBundle.containsKey("VARIANT") &&
               timeNotificationBundle.containsKey("SOUND") &&
               timeNotificationBundle.containsKey("REQUEST_CODE");
    }

    /**
     * Adds OFFSET to the five keys checked for a time notification, so a time() bundle, which has
     * no OFFSET, fails here.
     */
    public final boolean hasRequiredParamsForPrepareTime(Bundle prepareAlarmBundle) {
        return prepareAlarmBundle.containsKey("TIME_NAME") &&
               prepareAlarmBundle.containsKey("TIME") &&
               prepareAlarmBundle.containsKey("VARIANT") &&
               prepareAlarmBundle.containsKey("SOUND") &&
               prepareAlarmBundle.containsKey("OFFSET") &&
               prepareAlarmBundle.containsKey("REQUEST_CODE");
    }
}
