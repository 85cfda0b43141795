/*
 * Immutable value holding a direction, an integer offset and a selectable id, with equality,
 * hashing and printing over all three fields.
 */
package app.selection;

public final class AnchorInfo {
    public final b1.f_2 direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(b1.f_2 textDirection, int offset, long selectableId) {
        this.direction = textDirection;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }

        AnchorInfo anchorInfo = (AnchorInfo) obj;
        // direction is compared by reference, so two distinct but equivalent b1.f_2 objects count
        // as different anchors.
        if (direction != anchorInfo.direction) {
            return false;
        }
        if (offset != anchorInfo.offset) {
            return false;
        }
        if (selectableId != anchorInfo.selectableId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null direction is accepted by the constructor but makes hashing throw
        // NullPointerException.
        int result = direction.hashCode() * 31;
        result = w.i.c(offset, result, 31);

        return Long.hashCode(selectableId) + result;
    }

    @Override
    public final String toString() {
        // Prints, for example, AnchorInfo(direction=X, offset=3, selectableId=7), where X is the
        // direction's own toString.
        StringBuilder sb = new StringBuilder("AnchorInfo(direction=");
        sb.append(direction);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", selectableId=");
        sb.append(selectableId);
        sb.append(")");

        return sb.toString();
    }
}
