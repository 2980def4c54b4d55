/*
 * Rebuilds a server certificate chain into issuer order, ending at a certificate found in the
 * trust index. clean starts from the first certificate and repeatedly asks the index for a trusted
 * signer of the last certificate added. Failing that, it searches the remaining presented
 * certificates for one that signed it. signedBy performs that check, comparing names before the
 * costly signature verification. Equality and hash code depend on the index alone.
 */
package certs;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A {@link ChainCleaner} that uses the set of CAs returned by
 * a {@link TrustRootIndex} to build properly ordered certificate
 * chains.
 */
public final class TrustedChainBuilder extends ChainCleaner {

    public final TrustRootIndex trustIndex;

    public TrustedChainBuilder(TrustRootIndex trustIndex) {
        super();
        this.trustIndex = trustIndex;
    }


    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {

        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // The first certificate is taken as the leaf, and an empty chain makes removeFirst throw
        // NoSuchElementException.
        result.add(queue.removeFirst());
        boolean foundTrustedCert = false;

        // Append certificates from 'queue' to 'result' (in chain order)
        // until a trusted CA certificate is reached.
        followIssuerChain:
        for (int i = 0; i < 9; i++) {
            // At most nine steps run. A chain still unresolved after that is reported as too long.
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            X509Certificate trustedCert = trustIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // A trusted certificate is not appended when it is the leaf itself. A self-signed
                // trusted certificate ends the chain; otherwise the loop continues from it to find
                // its issuer.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                if (signedBy(trustedCert, trustedCert)) {
                    return result;
                }
                foundTrustedCert = true;
                continue;
            }

            for (Iterator<Certificate> it = queue.iterator(); it.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) it.next();
                if (signedBy(toVerify, signingCert)) {
                    // Each presented certificate is used at most once, because it is removed from
                    // the queue when appended.
                    it.remove();
                    result.add(signingCert);
                    continue followIssuerChain;
                }
            }

            // If no trusted certificate has been seen, an unknown issuer fails. Once one has been
            // seen, the chain built so far is returned even if its top is not self-signed.
            if (!foundTrustedCert) {
                throw new SSLPeerUnverifiedException("Failed to find a trusted cert" + " that signed " + toVerify);
            }

            return result;
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }


    /**
     * Determines if 'cert' is signed by 'signer'.
     */
    public final boolean signedBy(X509Certificate cert, X509Certificate signer) {

        // Exit early if the candidate signer's subject doesn't match the cert's issuer.
        if (!cert.getIssuerDN().equals(signer.getSubjectDN())) {
            return false;
        }

        // Perform expensive cryptographic signature verification.
        try {
            cert.verify(signer.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof TrustedChainBuilder &&
                ((TrustedChainBuilder) other).trustIndex.equals(trustIndex);
    }

    @Override
    public int hashCode() {
        return trustIndex.hashCode();
    }
}
