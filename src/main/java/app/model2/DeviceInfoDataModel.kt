/*
 * Immutable value bundling nine string fields; data-class equality, hashing and copy cover every
 * field.
 */
package app.model2

data class DeviceInfoDataModel (
    val appVersion: String,
    val identifierForVendor: String,
    val model: String,
    val modelName: String,
    val regionCode: String,
    val systemName: String,
    val systemVersion: String,
    val vendor: String,
    val vendorVersion: String
)
