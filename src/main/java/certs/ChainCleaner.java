package certs;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Reorders a certificate chain and removes any certificates that are unrelated to it.
 */
public abstract class ChainCleaner {


    /**
     * Returns the prefix of {@code chain} in which each certificate is signed by the next,
     * ending at a trusted CA certificate.
     */
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;


}
