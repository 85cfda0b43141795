/*
 * Indexes CA certificates by subject name so that a certificate's issuer can be looked up.
 * Candidates whose subject matches the certificate's issuer name are tried in insertion order. The
 * first one whose public key verifies the certificate's signature is returned.
 */
package app.certs

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CaCertificateIndex(
        vararg caCerts: X509Certificate
): IssuerIndex {

    private val certsBySubject = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        caCerts.forEach { cert ->
            val subject = cert.subjectX500Principal
            // LinkedHashSet keeps constructor order within each subject and drops duplicate
            // certificates.
            certsBySubject.getOrPut(subject) { LinkedHashSet() }.add(cert)
        }
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        // With no CA under that subject, the result is null. It is also null when no candidate
        // verifies.
        val candidates = certsBySubject[issuer] ?: return null

        return candidates.firstOrNull { parentCandidate ->
            try {
                cert.verify(parentCandidate.publicKey)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || (other is CaCertificateIndex && other.certsBySubject == certsBySubject)
    }

    override fun hashCode(): Int = certsBySubject.hashCode()
}
