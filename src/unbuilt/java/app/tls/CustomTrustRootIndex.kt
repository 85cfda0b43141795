/*
 * Finds the trusted root that issued a certificate by calling a supplied reflective method on a
 * trust manager, and compares instances by those two values.
 */
package app.tls

import app.certs.IssuerIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * An index of trusted root certificates that delegates to the underlying [X509TrustManager].
 *
 * The trusted root certificate that signed a given certificate is looked up by reflectively
 * invoking the trust manager's find-by-issuer-and-signature method.
 */
class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
) : IssuerIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        return try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            // An inaccessible method is treated as a programming error, not as a lookup miss.
            throw AssertionError("unable to get issues and signature", e)
        } catch (_: InvocationTargetException) {
            // An exception thrown inside the invoked method counts as no matching root, so the
            // caller gets null.
            null
        }
    }

    /**
     * Two indexes are equal when they wrap equal trust managers and equal methods.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTrustRootIndex) return false

        if (trustManager != other.trustManager) return false
        if (findByIssuerAndSignatureMethod != other.findByIssuerAndSignatureMethod) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trustManager.hashCode()
        // Combines the two field hashes in the 31-based way, so hashes 2 and 3 give 65, consistent
        // with equals.
        result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
    }
}
