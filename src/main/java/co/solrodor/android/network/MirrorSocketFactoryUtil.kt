/*
 * Configures an OkHttp client builder so that TLS connections trust only the certificate text
 * embedded here and accept only one host name. addMirrorSocketFactory takes a PEM stream from
 * trustedCertificatesInputStream and hands it to trustManagerForCertificates. That function parses
 * the certificates, stores them in a fresh key store from newEmptyKeyStore, and builds key and
 * trust managers from that store. Those managers initialise a TLS SSLContext. Its socket factory
 * and first trust manager are then installed on the builder, together with a hostname verifier.
 */
package co.solrodor.android.network

import co.solrodor.android.oobe.models.MirrorServiceMetadata
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okio.Buffer

/**
 * A utility for manipulating the SSLSocketFactory on an OkHttpClient.Builder
 * This factory knows about a hostname verifier and builds in a trusted keystore as well.
 *
 * @receiver The client builder to add our custom socket factory to
 *
 * @return OkHttpClient.Builder - The same client builder with our socket factory
 */
fun OkHttpClient.Builder.addMirrorSocketFactory(metadata: MirrorServiceMetadata): OkHttpClient.Builder {
    // The pair holds the key managers first and the trust managers second, and both are built from
    // the same key store.
    val trustManagerWithCerts = trustManagerForCertificates(trustedCertificatesInputStream())
    val trustManager = trustManagerWithCerts.second
    val sslContext = SSLContext.getInstance("TLS")
    // SSLContext.init takes key managers, trust managers and then a SecureRandom, and passing null
    // as the last argument lets the provider choose its default randomness source.
    sslContext.init(
        trustManagerWithCerts.first,
        trustManager,
        null
    )
    val sslSocketFactory = sslContext.socketFactory
    // OkHttp needs the X509TrustManager alongside the factory, so the first trust manager is cast,
    // which throws ClassCastException if it is another kind. The verifier ignores the session and
    // passes only when the host string equals metadata.hostName exactly. For example, if hostName
    // is "mirror.local", a request to the same device by its IP address is rejected.
    return sslSocketFactory(sslSocketFactory, trustManager[0] as X509TrustManager)
        .hostnameVerifier { hostname, _ ->
            hostname == metadata.hostName
        }
}

/**
 * trimMargin strips each line's indentation up to and including the '|' marker so every PEM line
 * starts at column zero, and the okio Buffer then serves the UTF-8 bytes as an in-memory stream.
 */
private fun trustedCertificatesInputStream(): InputStream {
    // The private CA certificate in PEM form
    return Buffer()
        .writeUtf8(
            """-----BEGIN CERTIFICATE-----
        |MIIGUzCCBDugAwIBAgIJAJ1MZ3getF/vMA0GCSqGSIb3DQEBCwUAMIGUMQswCQYD
        |VQQGEwJVUzERMA8GA1UECAwITmV3IFlvcmsxETAPBgNVBAcMCE5ldyBZb3JrMR8w
        |HQYDVQQKDBZDdXJpb3VzZXIgUHJvZHVjdHMgSW5jMRcwFQYDVQQDDA5NaXJyb3Ig
        |Um9vdCBDQTElMCMGCSqGSIb3DQEJARYWYWRtaW5AZ2V0dGhlbWlycm9yLmNvbTAe
        |Fw0xODA1MDIxODEyMTRaFw0zODA0MjcxODEyMTRaMIGUMQswCQYDVQQGEwJVUzER
        |MA8GA1UECAwITmV3IFlvcmsxETAPBgNVBAcMCE5ldyBZb3JrMR8wHQYDVQQKDBZD
        |dXJpb3VzZXIgUHJvZHVjdHMgSW5jMRcwFQYDVQQDDA5NaXJyb3IgUm9vdCBDQTEl
        |MCMGCSqGSIb3DQEJARYWYWRtaW5AZ2V0dGhlbWlycm9yLmNvbTCCAiIwDQYJKoZI
        |hvcNAQEBBQADggIPADCCAgoCggIBAMMJoO8V4QcBp6UX31sla6gbUomBZb+bTFrH
        |6nCICkAaTpNuIIwVIYfb50H/fl1f+Ix0TiQ0TNMaBze2VMMDscrxEvr4STXX19ya
        |io2nFYsIIffUoP4RZK5pbGk8bBdyQgGSGTqh/dU2sb9jOIb0Pfc+hgM+tp5XKAwe
        |8N8rw/PM2C59N1TYyQuIg8dgTt3TjuT0nvuPRgT3A5yt4OeMaEpNOPVTC1aZvs+L
        |FRblmXuV0cFayTEJ4DePcnYIgNgm43yQ1IIsjpqTqXILUhOlPj1+dEOB13DhngOF
        |VAKvNHcNaFtw74nlKod6PiWxCWDeYQEzXJkuDN4+X6fQoKBD5CQX5jHrVElFezLK
        |D2xK0OVyGVgt9vDBqaYwPYdrlZkvindYonvcB0y2GJVGQlAbLfGY4jJA13Jr8L2n
        |f4lFYPKfMgwusj8yMImH6mdnXXlTGbV2HKZsJCkNyQTVbDg244NyxUHdcuRfF7lB
        |cPAoNodTnbwMgLn98MaIOyevTh3GTn2zcxdtxjgbBh7KUzcX9XdmjdY6lp19Qx3a
        |ch1fmCh0/pzwYsFGiD8tGzH/9X7Iocky78LWWQkf0p8jA2hWbRtyKllJbbofdZq8
        |wL+ard/oUNZrxJ7cygw+HIhaEsfdozSOMsUoSLpq5VBmT2A9IdzbDededZhWeRNY
        |xp+omF4VAgMBAAGjgaUwgaIwHQYDVR0OBBYEFPfBdcQvi3brpJSpfXtwsZyl8R27
        |MB8GA1UdIwQYMBaAFPfBdcQvi3brpJSpfXtwsZyl8R27MA8GA1UdEwEB/wQFMAMB
        |Af8wDgYDVR0PAQH/BAQDAgGGMD8GA1UdHwQ4MDYwNKAyoDCGLmh0dHA6Ly9wa2ku
        |Z2V0dGhlbWlycm9yLmNvbS9taXJyb3Itcm9vdC1jYS5jcmwwDQYJKoZIhvcNAQEL
        |BQADggIBALHtYfvb6Y2QUJV/Dq1UX44ug8HBBOP9/4fAeobfBvyzJ4BQ5LNkSDqB
        |rnSlQAmivJ5KNK7UZtAWNZZ07vYbmlTbyeGI+6G7cFpzhHfhlNSTtdd1UHAHgi+X
        |4i91MbuASsy/lLCKEQnRe0PcNIUNJUR3f55EBG10GMi7zDjU74T8pfLEGx7E59uG
        |hrml2DxP6t0ZDPglcl0ChNpdUvMF+wRQ2LaXyu8DRghHIRW8UP/g9+P/1KCNtwJc
        |VJ8IUcV/Ybkp5+62++JfEZSwqH9XnfltB0vKekP/7IlvUfQC2iHBmqMooRLaP5G6
        |JzJlqUgaXhsj4V3K/Lfl6FcX4tz1hMvAraCCPSihQtUGoRFyxs/O+8vQU2Kp1gJR
        |+sqQt7U/RM2NcvaVPqqg/1MtU3CRpnpGvCTC5M/aJYLlYz1Mq5EDOZysXtw7E6kF
        |wcEyB78pV3NnEJJFuBLE+1rc7Ud+hxT3odcwtxL0kgWVcNUvFSgwIIyhHvyFSZ4j
        |4/kavUUNx5nsn5ZpczjOs0h2mLO4OTwUnf+a56vmiJgVDlXODTVPaCe6/ODCflmC
        |cg5IlqFUAp2+V6oeQCV2JSL9vJHxbevOeEiDsULdwhhuc/HjZSwD8n0ZSNvkAAgf
        |6eQv59fDpglumJEOtSBHWGOav+tmPdXUvdYIHgwQZKUne6Z9P9s2
        |-----END CERTIFICATE-----""".trimMargin()
        )
        .inputStream()
}

@Suppress("TooGenericExceptionThrown")
private fun trustManagerForCertificates(inputStream: InputStream):
    Pair<Array<out KeyManager>, Array<TrustManager>> {

    val certificateFactory = CertificateFactory.getInstance("X.509")
    // generateCertificates reads every certificate in the stream, so any further PEM block
    // appended to the text would also become trusted.
    val certificates = certificateFactory.generateCertificates(inputStream)
    // Stops when the stream yields no certificates, rather than going on to build managers from an
    // empty store.
    if (certificates.isEmpty()) {
        throw IllegalArgumentException("expected non-empty set of trusted certificates")
    }

    // Put the certificates into a key store.
    val password = "".toCharArray()
    // The same array later unlocks the store for the key manager factory, so loading and init must
    // share it.
    val keyStore = newEmptyKeyStore(password)
    var index = 0
    for (certificate in certificates) {
        // Aliases are the running index ("0", "1", ...), so each certificate gets a distinct
        // entry; a repeated alias would replace the earlier certificate.
        val certificateAlias = (index++).toString()
        keyStore.setCertificateEntry(certificateAlias, certificate)
    }

    // Use it to build the key and trust managers.
    val keyManagerFactory =
        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
    keyManagerFactory.init(keyStore, password)
    val trustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // Trust decisions come from the certificate entries in this store rather than from the
    // platform's default trust store.
    trustManagerFactory.init(keyStore)
    val keyManagers = keyManagerFactory.keyManagers
    val trustManagers = trustManagerFactory.trustManagers
    return Pair(keyManagers, trustManagers)
}

private fun newEmptyKeyStore(password: CharArray): KeyStore {
    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
    val inputStream = null // By convention, 'null' creates an empty key store.
    keyStore.load(inputStream, password)
    return keyStore
}
