/*
 * Degree-based trigonometry helpers: dsin, dcos and dtan convert their degree argument to radians
 * before calling java.lang.Math, and every darc* inverse converts Math's radian result back to
 * degrees, so callers stay in degrees throughout. fixAngle normalises any angle into [0, 360)
 * through fix.
 */
package ru.galrivio.prayertimes.internal.data.util;

public final class DMath {
    public static final int $stable = 0;

    public final double darccos(double value) {
        return this.radiansToDegrees(Math.acos(value));
    }

    /**
     * Computed as atan(1 / value), so a value of 0 gives atan(Infinity) = 90, and negative inputs
     * give negative results. For example, -1 gives -45 rather than 135.
     */
    public final double darccot(double value) {
        return this.radiansToDegrees(Math.atan(1 / value));
    }

    public final double darcsin(double value) {
        return this.radiansToDegrees(Math.asin(value));
    }

    public final double darctan(double value) {
        return this.radiansToDegrees(Math.atan(value));
    }

    public final double darctan2(double y, double x) {
        return this.radiansToDegrees(Math.atan2(y, x));
    }

    public final double dcos(double degrees) {
        return Math.cos(this.degreesToRadians(degrees));
    }

    public final double degreesToRadians(double degrees) {
        return degrees * Math.PI / (double)180;
    }

    public final double dsin(double degrees) {
        return Math.sin(this.degreesToRadians(degrees));
    }

    public final double dtan(double degrees) {
        return Math.tan(this.degreesToRadians(degrees));
    }

    // Wraps value into the range [0, mod).
    public final double fix(double value, double mod) {
        // Example: fix(-30, 360) gives floor(-30 / 360) = -1, so res = -30 + 360 = 330. Another:
        // fix(725, 360) gives floor = 2, so res = 725 - 720 = 5.
        double res = value - Math.floor(value / mod) * mod;
        // Any result that still comes out negative after the subtraction is shifted up by one more
        // mod.
        return res < 0.0 ? res + mod : res;
    }

    public final double fixAngle(double degrees) {
        return this.fix(degrees, (double)360);
    }

    public final double radiansToDegrees(double radians) {
        return radians * (double)180 / Math.PI;
    }
}
