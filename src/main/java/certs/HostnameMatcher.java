/*
 * Checks whether a server certificate covers the host the client connected to. verify takes the
 * first peer certificate and calls matchesHost, and returns false when the session throws an
 * SSLException. IP literals, and any host containing a colon, are compared case-insensitively with
 * iPAddress alt names. Other hosts are compared with dNSName alt names, after both sides are
 * lowercased and given a trailing dot, and a pattern may hold one leading wildcard label.
 */
package certs;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import android.util.Patterns;

/**
 * A HostnameVerifier that uses information from the SubjectAlternativeName
 * extension. IP addresses are matched against iPAddress entries, host names
 * against dNSName entries (with single-label wildcard support).
 */
public final class HostnameMatcher implements HostnameVerifier {
    /**
     * Shared instance, since the matcher keeps no state between calls.
     */
    public static final HostnameMatcher INSTANCE = new HostnameMatcher();

    /**
     * Type of the iPAddress entry in the SubjectAltName of X.509v3.
     */
    private static final int IPAddress = 7;

    /**
     * Type of the dNSName entry in the SubjectAltName of X.509v3.
     */
    private static final int dNSName = 2;


    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            return matchesHost(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }


    public boolean matchesHost(String host, X509Certificate certificate) {
        // A host with a colon goes down this branch too, so it is only compared with iPAddress
        // entries and never with DNS names.
        if (Patterns.IP_ADDRESS.matcher(host).matches() || host.indexOf(':') != -1) {
            for (String altName : altNamesOfType(certificate, IPAddress)) {
                if (host.equalsIgnoreCase(altName)) {
                    return true;
                }
            }
            return false;
        }

        String hostname = host.toLowerCase(Locale.US);
        for (String altName : altNamesOfType(certificate, dNSName)) {
            // Basic sanity checks!
            if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")) {
                // Invalid domain name
                continue;
            }

            // An empty pattern, or one that starts with a dot or ends with two dots, is skipped
            // rather than failing the whole check.
            String pattern = altName;
            if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
                // Invalid pattern/domain name
                continue;
            }


            String absoluteHostname = hostname;
            // Appending a dot makes both sides absolute, so host a.b and host a.b. match the same
            // pattern a.b.
            if (!absoluteHostname.endsWith(".")) {
                absoluteHostname += '.';
            }

            if (!pattern.endsWith(".")) {
                pattern += '.';
            }

            pattern = pattern.toLowerCase(Locale.US);


            if (!pattern.contains("*")) {
                if (absoluteHostname.equals(pattern)) {
                    return true;
                }
                continue;
            }

            // The only accepted wildcard is a single asterisk as the whole first label: *.b.c.
            // passes, while a*.b.c. and *.*.c. are skipped.
            if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
                continue;
            }


            // The pattern * becomes *. after the dot is added and is rejected here. A host shorter
            // than the pattern cannot match either.
            if (absoluteHostname.length() < pattern.length() || "*.".equals(pattern)) {
                continue;
            }


            // The suffix keeps its leading dot, e.g. .b.c. for *.b.c., so b.c. itself does not end
            // with it and is not matched.
            String suffix = pattern.substring(1);

            if (!absoluteHostname.endsWith(suffix)) {
                continue;
            }

            int suffixStartIndexInHostname = absoluteHostname.length() - suffix.length();

            if (suffixStartIndexInHostname <= 0) {
                return true;
            }


            // The wildcard may only stand for a single label.
            int prefixSeparatorIndex = absoluteHostname.lastIndexOf('.', suffixStartIndexInHostname - 1);

            if (prefixSeparatorIndex == -1) {
                return true;
            }
        }

        return false;
    }


    /**
     * Returns a list containing all of the Subject Alt Names.
     */
    public static List<String> allSubjectAltNames(X509Certificate certificate) {
        final List<String> ipAddresses = altNamesOfType(certificate, IPAddress);
        List<String> dnsNames = altNamesOfType(certificate, dNSName);
        // IP addresses come first in the combined list, followed by DNS names.
        List<String> allAltNames = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        allAltNames.addAll(ipAddresses);
        allAltNames.addAll(dnsNames);
        return allAltNames;
    }

    /**
     * Each alt name entry is a list holding a type code and a value. Short entries, entries
     * without a type and entries with a null value are skipped. A certificate with no alt names,
     * or one that fails to parse, yields an empty list.
     */
    public static List<String> altNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

}
