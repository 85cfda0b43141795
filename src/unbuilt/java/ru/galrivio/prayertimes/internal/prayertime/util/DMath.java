/*
 * Trigonometry in degrees. Each sine, cosine and tangent converts its degree argument to radians
 * before calling Math, and each inverse function converts Math's radian result back to degrees.
 * fix wraps a value by a divider, and fixAngle applies it with 360 to bring angles into one turn.
 */
package ru.galrivio.prayertimes.internal.prayertime.util;

public final class DMath {
    public static final int $stable = 0;
    public static final DMath INSTANCE = new DMath();

    private DMath() {
    }

    public final double darccos(double value) {
        return radiansToDegrees(Math.acos(value));
    }

    /**
     * Uses atan(1/value). For value 0, 1.0/0 is positive infinity, giving 90, and a negative value
     * gives a negative angle.
     */
    public final double darccot(double value) {
        return radiansToDegrees(Math.atan(1.0d / value));
    }

    public final double darcsin(double value) {
        return radiansToDegrees(Math.asin(value));
    }

    public final double darctan(double value) {
        return radiansToDegrees(Math.atan(value));
    }

    public final double darctan2(double y, double x) {
        return radiansToDegrees(Math.atan2(y, x));
    }

    public final double dcos(double value) {
        return Math.cos(degreesToRadians(value));
    }

    public final double degreesToRadians(double value) {
        return (3.141592653589793d * value) / 180.0d;
    }

    public final double dsin(double value) {
        return Math.sin(degreesToRadians(value));
    }

    public final double dtan(double value) {
        return Math.tan(degreesToRadians(value));
    }

    /**
     * Subtracts whole multiples of divider. Example: fix(-30, 360) computes floor(-0.083) = -1, so
     * -30 + 360 = 330; fix(725, 360) computes 725 - 720 = 5.
     */
    public final double fix(double value, double divider) {
        double res = value - (Math.floor(value / divider) * divider);
        return res < 0.0d ? res + divider : res;
    }

    public final double fixAngle(double value) {
        return fix(value, 360.0d);
    }

    public final double radiansToDegrees(double value) {
        return (value * 180.0d) / 3.141592653589793d;
    }
}
