/*
 * Parses every certificate in the stream into a fresh in-memory key store and builds the default
 * trust manager over that store. It then gives a new OkHttp builder a TLS socket factory that uses
 * that manager. The stream is closed inside getBuilder(), so only the first call can read it. On
 * any parse or security error the builder comes back without the custom factory.
 */
package com.selviNor.selviNor.provider;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttp client that trusts only the certificates read from the given stream (PEM or
 * DER, one or more). This applies to https hosts only; plain http is unaffected.
 */
public class CustomTrustOkHttpBuilder {

    private InputStream mCertificates;

    public CustomTrustOkHttpBuilder(InputStream certificates) {
        mCertificates = certificates;
    }

    public OkHttpClient.Builder getBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            Collection<? extends Certificate> certificates = CertificateFactory.getInstance("X.509").generateCertificates(mCertificates);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initializes an empty store; adding entries to a KeyStore that was
            // never loaded throws.
            keyStore.load(null, null);
            int index = 0;
            for (Certificate certificate : certificates) {
                // The aliases ca0, ca1 and so on only need to be unique within this store.
                keyStore.setCertificateEntry("ca" + index++, certificate);
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // OkHttp needs the trust manager itself as well as the socket factory built from it.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException | IOException e) {
            // An unreadable stream leaves the system trust in place.
            e.printStackTrace();
        } finally {
            try {
                mCertificates.close();
            } catch (IOException ignored) {
            }
        }
        return builder;
    }
}
