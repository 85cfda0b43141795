/*
 * Value object describing one selection handle: which handle, its position, an anchor code and
 * whether it is visible. equals, hashCode and toString cover all four fields.
 */
package app.selection;

public final class SelectionHandleInfo {
    public final K.O_2 handle;
    public final long position;
    public final int anchor;
    public final boolean visible;

    public SelectionHandleInfo(K.O_2 selectionHandle, long positionTime, int anchorVal, boolean isVisible) {
        this.handle = selectionHandle;
        this.position = positionTime;
        this.anchor = anchorVal;
        this.visible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }

        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        // handle is compared by reference, while position is compared through o0.c_2.b.
        if (handle != selectionHandleInfo.handle) {
            return false;
        }
        if (!o0.c_2.b(position, selectionHandleInfo.position)) {
            return false;
        }
        if (anchor != selectionHandleInfo.anchor) {
            return false;
        }
        if (visible != selectionHandleInfo.visible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds handle and position through n1.c_2.c, then anchor through w.i.d, then adds the
        // Boolean hash of visible.
        int result = n1.c_2.c(handle.hashCode() * 31, 31, position);
        result = (w.i.d(anchor) + result) * 31;

        return Boolean.hashCode(visible) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=");
        sb.append(handle);
        sb.append(", position=");
        sb.append(o0.c_2.j(position));
        sb.append(", anchor=");
        int anchorValue = anchor;
        // Anchor codes map 1 to Left, 2 to Middle and 3 to Right, so anchor 2 prints
        // anchor=Middle. Any other value, such as 0, prints as the text null.
        sb.append(anchorValue == 1 ? "Left" : anchorValue == 2 ? "Middle" : anchorValue == 3 ? "Right" : "null");
        sb.append(", visible=");
        sb.append(visible);
        sb.append(')');

        return sb.toString();
    }
}
