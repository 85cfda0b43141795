/*
 * Fixes handle width at 25 with an equal height, and keeps one O0.t_2 built with the name
 * SelectionHandleInfo.
 */
package app.selection;

public abstract class SelectionHandleDefaults {
    public static final float handleHeight;
    public static final float handleWidth;
    public static final O0.t_2 logTag;

    static {
        handleWidth = 25;
        handleHeight = handleWidth;
        logTag = new O0.t_2("SelectionHandleInfo");
    }
}
