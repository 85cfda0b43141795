/*
 * Holds one static a_2 built from an int constant,
 * NotificationDisabledLambdas.DisabledStateContent and false, created when the class loads.
 */
package app.theme2;

import d0.a_2;

public abstract class ThemeHolder {
    public static final a_2 defaultConfig = new a_2(
        -1922352521,
        NotificationDisabledLambdas.DisabledStateContent,
        false
    );
}
