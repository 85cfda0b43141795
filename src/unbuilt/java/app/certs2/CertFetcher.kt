/*
 * Downloads one certificate over HTTP and checks that it parses as X.509. If it does, it asks the
 * wrapper to write a cert file for that id and type. The outcome code is then recorded for the
 * descriptor in a map shared with the caller.
 */
package app.certs2

import app.request.RequestBuilder
import java.security.cert.CertificateFactory
import java.util.LinkedHashMap

internal class CertFetcher(private val resultMap: LinkedHashMap<CertDescriptor, Int>, private val request: CertDescriptor, private val wrapper: ThreeDsWrapper) {
    suspend fun fetch() {
        val dsId = request.dsId
        val certType = request.certType
        val certUrl = request.certUrl
        val httpRequest = RequestBuilder(6).url(certUrl).build()
        val call = wrapper.httpClient.newCall(httpRequest)
        // 21: request failed, 22: empty body, 23: certificate can't be parsed, 1: any other outcome
        var result = 21
        // The run block lets each failure path leave early with return@run and still reach the map
        // write at the end.
        run {
            val response = try {
                call.execute()
            } catch (e: Throwable) {
                return@run
            }
            // Once any response arrives, the code becomes 1. A non-200 status and a missing X.509
            // factory therefore also end as 1.
            result = 1
            if (response.code != 200) {
                return@run
            }
            val body = response.body
            // A null body is treated as length 0, so it is reported as 22 rather than failing on
            // the `!!` below.
            if ((body?.contentLength() ?: 0L) == 0L) {
                result = 22
                return@run
            }
            val certStream = body!!.source().inputStream()
            val certificateFactory = try {
                CertificateFactory.getInstance("X.509")
            } catch (e: Throwable) {
                return@run
            }
            try {
                // The parsed certificate is discarded. Only whether parsing throws decides between
                // 23 and carrying on.
                certificateFactory.generateCertificate(certStream)
            } catch (e: Throwable) {
                result = 23
                return@run
            }
            // A failure here is swallowed, and the recorded code stays 1.
            try {
                wrapper.writeCertFile(dsId, certType)
            } catch (e: Throwable) {
            }
        }
        // Reached on every path, so each fetch leaves exactly one code for its descriptor,
        // replacing any earlier one.
        resultMap[request] = result
    }
}
