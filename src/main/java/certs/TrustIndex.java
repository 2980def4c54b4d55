package certs;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * A {@link TrustRootIndex} whose data is derived from a set of certificates.
 */
public final class TrustIndex implements TrustRootIndex {

    /**
     * Mapping from subject names to certificates with those subject names.
     */
    public final Map<X500Principal, Set<X509Certificate>> certsBySubject;


    /**
     * Creates an index for the given certificates.
     */
    public TrustIndex(X509Certificate... rootCerts) {
        // Insertion order is kept, so roots sharing a subject are tried in the order they were
        // given.
        certsBySubject = new LinkedHashMap<>();

        for (X509Certificate cert : rootCerts) {
            X500Principal subject = cert.getSubjectX500Principal();
            Set<X509Certificate> certs = certsBySubject.get(subject);
            if (certs == null) {
                // Most subjects have a single root. Duplicate certificates collapse in the set.
                certs = new LinkedHashSet<>(1);
                certsBySubject.put(subject, certs);
            }
            certs.add(cert);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof TrustIndex &&
                ((TrustIndex) other).certsBySubject.equals(certsBySubject);
    }

    /**
     * Returns null when no root has cert's issuer as its subject, or when none of those roots
     * verifies it.
     */
    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // Lookup certificates with a subject that matches 'cert's' issuer.
        X500Principal issuerName = cert.getIssuerX500Principal();
        Set<X509Certificate> rootCerts = certsBySubject.get(issuerName);
        if (rootCerts == null) {
            return null;
        }

        // From all the certs with a matching subject field, find the one
        // that cryptographically signed 'cert'.
        for (X509Certificate rootCert : rootCerts) {
            PublicKey rootKey = rootCert.getPublicKey();
            // A failed check means another root with the same name may still match.
            try {
                cert.verify(rootKey);
                return rootCert;
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    /**
     * Agrees with equals, since both use only the subject map.
     */
    @Override
    public int hashCode() {
        return certsBySubject.hashCode();
    }
}
