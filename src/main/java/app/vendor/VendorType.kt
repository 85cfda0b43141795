package app.vendor

/**
 * The vendor systems the app knows; value is the name sent with feedback and analytics.
 */
enum class VendorType(val value: String) {
    MIUI("MIUI"),
    ONE_UI("One UI"),
}
