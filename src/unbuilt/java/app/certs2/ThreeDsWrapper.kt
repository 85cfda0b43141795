/*
 * Wraps a ThreeDS2Service so that it takes transaction certificates from embedded certificate sets
 * keyed by directory server id. Per-id JSON is kept in encrypted preferences. initialize must run
 * first: it stores the application context, builds the certificate loader and prefs, and rewrites
 * each stored entry. It then creates the service and registers this object as its certificate
 * provider. The other methods throw IllegalStateError code 5 while the state they need is null.
 * cleanup resets the service, context and loader to null but leaves prefs set.
 */
package app.certs2

import android.content.Context
import android.content.SharedPreferences
import app.embedded.EmbeddedCertsLoader
import app.errors.IllegalStateError
import app.http.HttpClient
import app.http.HttpClientBuilder
import app.json.JsonWriterFactory
import app.threeds.ConfigParameters
import app.threeds.ThreeDSException
import app.threeds.ThreeDSService
import app.threeds.Transaction
import app.threeds.UiCustomization
import java.io.File
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.UUID
import org.bouncycastle.crypto.digests.SHA256Digest
import ru.lorvimex.tds.sdk.crypto.CertificatesProvider
import ru.lorvimex.tds.sdk.crypto.TransactionCertificates
import ru.lorvimex.tds.sdk.service.ThreeDS2Service

internal class ThreeDsWrapper(val embeddedCertsInfo: List<EmbeddedCerts>) : ThreeDSService, CertificatesProvider {
    var context: Context? = null
    var certHolder: EmbeddedCertsLoader? = null
    val serializer = JsonWriterFactory()
    val httpClient = HttpClient(HttpClientBuilder())
    var prefs: SharedPreferences? = null
    var threeDs2Service: ThreeDS2Service? = null

    override fun cleanup(context: Context) {
        val ds = threeDs2Service ?: throw IllegalStateError("ThreeDSWrapper is not initialized", 5)
        ds.cleanup(context)
        threeDs2Service = null
        this.context = null
        certHolder = null
    }

    override fun createTransaction(directoryServerId: String, messageVersion: String): Transaction {
        val ds = threeDs2Service ?: throw IllegalStateError("ThreeDSWrapper is not initialized", 5)
        return ds.createTransaction(directoryServerId, messageVersion)
    }

    private fun getDsCert(dsId: String): X509Certificate? {
        val holder = certHolder ?: throw IllegalStateError("ThreeDSWrapper is not initialized", 5)
        // The first set whose dsId matches wins. An unknown id and a set without that certificate
        // both give null.
        return holder.certs.find {
            it.dsId == dsId
        }?.dsCert
    }

    private fun getCaCert(dsId: String): X509Certificate? {
        val holder = certHolder ?: throw IllegalStateError("ThreeDSWrapper is not initialized", 5)
        return holder.certs.find {
            it.dsId == dsId
        }?.caCert
    }

    /**
     * Locks on this wrapper, so calls from several CertFetcher instances run one at a time.
     */
    @Synchronized
    fun writeCertFile(dsId: String, certType: CertType) {
        val prefs = prefs ?: throw IllegalStateError("ThreeDSWrapper is not initialized", 5)
        val str = prefs.getString(dsId, null)
        val content = serializer.fromJson(StoredCertInfo::class.java, str)
        // Only CA and DS pass. Any other type throws IllegalStateError code 15 before any file
        // work.
        when (certType) {
            CertType.CA, CertType.DS -> {}
            else -> throw IllegalStateError(15, false)
        }
        val ctx = context ?: throw IllegalStateError("ThreeDSWrapper is not initialized", 5)
        val dirPath = ctx.filesDir.absolutePath
        val dir = File(dirPath, "threeds_wrapper_certs")
        // The result is ignored. mkdir returns false when the directory already exists, which is
        // the case on every call after the first.
        dir.mkdir()
        // A random UUID gives each call a new file name. The delete clears any same-named
        // leftover, since EncryptedFile refuses to write over an existing file.
        val file = File(dir, UUID.randomUUID().toString())
        file.delete()
        val ctx2 = context
        if (ctx2 != null) {
            CertStorage.createEncryptedFile(ctx2, file)
        }
        else
        {
            throw IllegalStateError("ThreeDSWrapper is not initialized", 5)
        }
    }

    override fun getCerts(dsId: String?): TransactionCertificates? {
        // A null id gives null. Otherwise both certificates must resolve, or a ThreeDSException
        // with code 0 names the one that is missing.
        if (dsId != null) {
            checkCertType(dsId, CertType.DS)
            val dsCert = getDsCert(dsId) ?: throw ThreeDSException("Ds certificate for $dsId can't be found", 0)
            checkCertType(dsId, CertType.CA)
            val caCert = getCaCert(dsId) ?: throw ThreeDSException("Ca certificate for $dsId can't be found", 0)
            return TransactionCertificates(dsCert, caCert)
        }
        return null
    }

    override fun initialize(context: Context, parameters: ConfigParameters, locale: String, uiCustomization: UiCustomization) {
        // The application context is stored, so the caller's Activity is not held once initialize
        // returns.
        this.context = context.applicationContext
        certHolder = EmbeddedCertsLoader(embeddedCertsInfo, context)
        val prefs = CertStorage.createEncryptedPrefs(context)
        this.prefs = prefs
        // Each stored entry is parsed and written back re-serialized under the same key. A
        // non-String value fails the cast with ClassCastException.
        for (next in prefs.all) {
            val dsId = next.key
            val value = next.value as String?
            if (value != null) {
                val storedInfo = serializer.fromJson(StoredCertInfo::class.java, value)
                if (null == (getDsCert(dsId)?.let { fingerprint(it) })) {
                }
                if (null == (getCaCert(dsId)?.let { fingerprint(it) })) {
                }
                prefs.edit().putString(dsId, serializer.toJson(storedInfo)).apply()
            }
        }
        val service = ThreeDS2Service()
        // The provider and the field are both set before service.initialize runs, so getCerts and
        // createTransaction are wired from that point.
        service.setCertificatesProvider(this)
        threeDs2Service = service
        service.initialize(context, parameters, locale, uiCustomization)
    }

    /**
     * Takes SHA-256 over the DER encoding and joins the 32 bytes as colon-separated uppercase hex.
     * For example, bytes 0x0a and 0xff become 0A:FF, and the full result is 95 characters.
     */
    private fun fingerprint(certificate: X509Certificate): String {
        val digest = SHA256Digest()
        val bytes = certificate.encoded
        digest.update(bytes, 0, bytes.size)
        val out = ByteArray(digest.digestSize)
        digest.doFinal(out, 0)
        return out.joinToString(":", transform = HexByteFormatter).uppercase(Locale.ROOT)
    }

    private fun checkCertType(dsId: String, certType: CertType) {
        val prefs = prefs ?: throw IllegalStateError("ThreeDSWrapper is not initialized", 5)
        val stringOrNull = prefs.getString(dsId, null)
        val storedInfo = serializer.fromJson(StoredCertInfo::class.java, stringOrNull)
        if (certType != CertType.DS && certType != CertType.CA) {
            throw IllegalStateError(15, false)
        }
    }
}
