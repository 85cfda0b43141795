/*
 * Names one certificate to download: its directory server id, its type and its URL.
 */
package app.certs2

internal class CertDescriptor(val dsId: String, val certType: CertType, val certUrl: String)
