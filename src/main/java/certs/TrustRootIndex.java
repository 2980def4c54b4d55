package certs;

import java.security.cert.X509Certificate;

/**
 * Looks up the trusted root certificate that issued and signed a certificate.
 */
public interface TrustRootIndex {
    /** Returns the trusted certificate that signed cert, or null if there is none. */
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
