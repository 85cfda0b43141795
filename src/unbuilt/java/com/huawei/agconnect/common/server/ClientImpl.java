/*
 * Sets up an HTTP client builder for the given Android context, handing it SslSupport's socket
 * factory and a ContextTrustManager. If that setup throws, the error is logged under its type name
 * and a plain OKHttpBuilder is used instead, so construction does not fail on SSL errors. The
 * caller's interceptors and optional timeouts are then applied to the builder's HttpClientBuilder,
 * after the builder is chosen.
 */
package com.huawei.agconnect.common.server;

import android.content.Context;

import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.https.OKHttpBuilder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ContextTrustManager;
import unnamed.HttpClientBuilder;
import unnamed.Interceptor;
import unnamed.Preconditions;
import unnamed.SslSupport;

public class ClientImpl {
    /**
     * Assigned once in the constructor, either with the socket factory and trust manager applied
     * or as a plain fallback builder.
     */
    public final OKHttpBuilder httpBuilder;

    public ClientImpl(Context context, List<Interceptor> interceptor, boolean isTimeout) {
        OKHttpBuilder okHttpBuilder;
        // Each catch below logs the exception and replaces okHttpBuilder with a new builder that
        // skips the SSL call.
        try {
            okHttpBuilder = new OKHttpBuilder();
            okHttpBuilder.a(SslSupport.socketFactory(context), new ContextTrustManager(context));
        } catch (IOException e) {
            try {
                Logger.e(ClientImpl.class.getSimpleName(), "IOException", e);
                okHttpBuilder = new OKHttpBuilder();
            } catch (Throwable th) {
                this.httpBuilder = new OKHttpBuilder();
                throw th;
            }
        } catch (NoSuchAlgorithmException e2) {
            Logger.e(ClientImpl.class.getSimpleName(), "NoSuchAlgorithmException", e2);
            okHttpBuilder = new OKHttpBuilder();
        } catch (CertificateException e3) {
            Logger.e(ClientImpl.class.getSimpleName(), "CertificateException", e3);
            okHttpBuilder = new OKHttpBuilder();
        } catch (KeyStoreException e4) {
            Logger.e(ClientImpl.class.getSimpleName(), "KeyStoreException", e4);
            okHttpBuilder = new OKHttpBuilder();
        } catch (KeyManagementException e5) {
            Logger.e(ClientImpl.class.getSimpleName(), "KeyManagementException", e5);
            okHttpBuilder = new OKHttpBuilder();
        } catch (Throwable th2) {
            Logger.e(ClientImpl.class.getSimpleName(), "Throwable", th2);
            okHttpBuilder = new OKHttpBuilder();
        }
        this.httpBuilder = okHttpBuilder;
        // A null or empty list adds nothing. Other interceptors are appended in list order, and a
        // null element goes to Preconditions.fail with "interceptor == null".
        if (interceptor != null && interceptor.size() > 0) {
            for (Interceptor intercept : interceptor) {
                if (intercept == null) {
                    Preconditions.fail("interceptor == null");
                    throw null;
                }
                this.httpBuilder.a.interceptors.add(intercept);
            }
        }
        // When isTimeout is true, the connect, read and write timeouts are each 5000 ms, which is
        // 5 seconds. Otherwise the HttpClientBuilder keeps its own values.
        if (isTimeout) {
            HttpClientBuilder clientBuilder = this.httpBuilder.a;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            clientBuilder.connectTimeout(5000L, unit);
            clientBuilder.readTimeout(5000L, unit);
            clientBuilder.writeTimeout(5000L, unit);
        }
    }
}
