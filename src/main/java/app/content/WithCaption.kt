/*
 * Label content that pairs a label with a required caption, compared and hashed by those two
 * strings only.
 */
package app.content

import label.LabelContent

class WithCaption(
    val label: String,
    val caption: String,
) : LabelContent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithCaption) return false

        if (this.label != other.label) return false
        if (this.caption != other.caption) return false
        if (null != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + caption.hashCode()
        // The constants 0 and 1 are the same for every instance, so equal label and caption always
        // give equal hashes, as equals requires.
        result = 31 * result + (0)
        result = 31 * result + 1
        return result
    }

    override fun toString(): String {
        return "WithCaption(label=$label, caption=$caption, value=null, labelMaxLines=1)"
    }
}
