/*
 * Intercepts each outgoing request: it resolves a credentials provider from the configured
 * instance, waits on that provider's token task, and forwards a rebuilt request whose
 * Authorization header is Bearer followed by the token's value. Any failure while waiting for the
 * token is logged and rethrown as IOException, so callers of the chain only ever see I/O errors.
 */
package com.huawei.agconnect.common.server;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.core.impl.AGConnectInstanceImpl;
import com.huawei.agconnect.core.service.auth.CredentialsProvider;
import com.huawei.agconnect.core.service.auth.Token;
import com.huawei.agconnect.credential.internal.CredentialInfo;
import com.huawei.agconnect.credential.internal.CredentialsProviderImpl;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import unnamed.AppLogger;
import unnamed.Chain;
import unnamed.Interceptor;
import unnamed.Request;
import unnamed.RequestBuilder;
import unnamed.Response;
import unnamed.Task;
import unnamed.Tasks;

/**
 * Adds a bearer token from the instance's credentials provider to each request before passing it
 * on.
 */
final class ClientTokenInterceptor implements Interceptor {
    /**
     * Must be set before intercept runs, and it is cast to AGConnectInstanceImpl, so any other
     * implementation ends in ClassCastException.
     */
    public AGConnectInstance instance;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        AGConnectInstanceImpl instanceImpl = (AGConnectInstanceImpl) this.instance;
        // The first lookup wins, and the second is tried only when it yields null.
        Object provider = instanceImpl.c.a(instanceImpl, CredentialsProvider.class);
        if (provider == null) {
            provider = instanceImpl.b.a(instanceImpl, CredentialsProvider.class);
        }
        CredentialsProviderImpl credentialsProviderImpl = (CredentialsProviderImpl) ((CredentialsProvider) provider);
        Task tokenTask = credentialsProviderImpl.b();
        try {
            // Blocks the calling thread until the token task completes.
            Token token = (Token) Tasks.await(tokenTask);
            RequestBuilder newBuilder = ((Request) chain.request).newBuilder();
            newBuilder.header("Authorization", "Bearer " + ((CredentialInfo) token).a);
            return chain.proceed(new Request(newBuilder));
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            AppLogger.error(e.getMessage());
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here to let code up the stack still see the interrupt.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw new IOException(e.getMessage(), e);
        }
    }

    public ClientTokenInterceptor() {}
}
