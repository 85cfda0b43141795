/*
 * Holds device and custom OS facts as a value type, comparing, hashing and printing all six
 * fields.
 */
package app.vendor

/**
 * The three custom OS fields are null when no custom OS was detected.
 */
class ManufactureData(
    val manufacturer: String,
    val model: String,
    val androidVersion: String,
    val customOS: VendorType?,
    val majorCustomOSVersion: Int?,
    val fullCustomOSVersion: String?,
) {
    /**
     * Two instances are equal only when every field matches, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is ManufactureData &&
                this.manufacturer == other.manufacturer &&
                this.model == other.model &&
                this.androidVersion == other.androidVersion &&
                this.customOS == other.customOS &&
                this.majorCustomOSVersion == other.majorCustomOSVersion &&
                this.fullCustomOSVersion == other.fullCustomOSVersion
    }

    /**
     * Combines the fields in declaration order with the usual 31 multiplier, and each null field
     * adds 0, so the result agrees with equals.
     */
    override fun hashCode(): Int {
        var result = manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + androidVersion.hashCode()
        result = 31 * result + (customOS?.hashCode() ?: 0)
        result = 31 * result + (majorCustomOSVersion?.hashCode() ?: 0)
        result = 31 * result + (fullCustomOSVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ManufactureData(" +
                "manufacturer=$manufacturer, " +
                "model=$model, " +
                "androidVersion=$androidVersion, " +
                "customOS=$customOS, " +
                "majorCustomOSVersion=$majorCustomOSVersion, " +
                "fullCustomOSVersion=$fullCustomOSVersion" +
                ")"
    }
}
