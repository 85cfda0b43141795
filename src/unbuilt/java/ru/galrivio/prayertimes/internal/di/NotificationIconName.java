/*
 * Qualifier annotation that marks the String binding carrying the notification icon name.
 */
package ru.galrivio.prayertimes.internal.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NotificationIconName {
}
