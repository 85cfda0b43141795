/*
 * Label content that holds a label and an optional value, with equality defined over exactly those
 * two fields.
 */
package app.content

import label.LabelContent

class OnlyLabel(
    val label: String,
    val value: String? = null
) : LabelContent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlyLabel) return false

        if (this.label != other.label) return false
        if (this.value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        // Folds in a constant 1 that is the same for every instance, so only label and value
        // change the hash, while toString reports labelMaxLines=1.
        result = 31 * result + 1
        return result
    }

    override fun toString(): String {
        return "OnlyLabel(label=$label, value=$value, labelMaxLines=1)"
    }
}
