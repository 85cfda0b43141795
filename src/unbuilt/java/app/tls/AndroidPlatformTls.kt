/*
 * Adapts TLS setup to Android. Socket configuration and protocol selection go to the first listed
 * provider that claims the socket. Chain cleaning prefers the platform trust manager extensions
 * and falls back to a basic cleaner, and cleartext checks use the platform network security
 * policy.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.certs.BasicCertificateChainCleaner
import app.tls.providers.AndroidSocketAdapters
import app.tls.providers.AndroidTrustManager
import app.tls.providers.Jdk8SocketAdapters
import app.tls.providers.Jdk9SocketAdapters
import app.tls.providers.ModernTlsProvider
import app.tls.providers.PlatformSocketProvider
import app.tls.providers.TlsProvider
import app.util.PlatformUtils
import app.widget.util.ButtonComposable
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class AndroidPlatformTls : PlatformTls() {
    companion object {
        /**
         * True under the same condition that adds ModernTlsProvider to the list below.
         */
        val isSupported = PlatformUtils.isAndroid() && Build.VERSION.SDK_INT >= 29
    }

    /**
     * The order sets priority, because find takes the first match, so the modern provider comes
     * before the socket-adapter ones; null slots are dropped and unsupported providers are
     * filtered out.
     */
    private val providers: List<TlsProvider> =
        listOfNotNull(
            if (PlatformUtils.isAndroid() && Build.VERSION.SDK_INT >= 29) {
                ModernTlsProvider()
            } else {
                null
            },
            PlatformSocketProvider(AndroidSocketAdapters.standard),
            PlatformSocketProvider(Jdk9SocketAdapters.instance),
            PlatformSocketProvider(Jdk8SocketAdapters.instance)
        )
            .filter { provider: TlsProvider -> provider.isSupported() }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): ButtonComposable {
        // A trust manager that the extensions constructor rejects yields null here, which selects
        // the basic cleaner below.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (_: IllegalArgumentException) {
            null
        }
        return extensions?.let { AndroidTrustManager(trustManager, extensions) }
                ?: BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
    }

    override fun configureSocket(sslSocket: SSLSocket, sniHostname: String?, protocols: List<Protocol>) {
        // With no matching provider the socket is left as it is, and selectProtocol below returns
        // null.
        val provider = providers.find { it.matchesSocket(sslSocket) }
        provider?.configureSocket(sslSocket, sniHostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        val provider = providers.find { it.matchesSocket(sslSocket) }
        return provider?.selectProtocol(sslSocket)
    }

    override fun isCleartextPermitted(host: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(host)
    }
}
