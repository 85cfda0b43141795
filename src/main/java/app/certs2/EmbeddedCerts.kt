/*
 * Pairs a directory server id with its optional DS and CA certificates.
 */
package app.certs2

import java.security.cert.X509Certificate

internal data class EmbeddedCerts(val dsId: String, val dsCert: X509Certificate?, val caCert: X509Certificate?)
