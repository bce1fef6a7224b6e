/*
 * Indexes CA certificates by subject name and finds the issuer of a given certificate among them.
 * The constructor groups the certificates into insertion-ordered sets keyed by subject principal.
 * a then looks up the set for the certificate's issuer principal and tests the candidates in that
 * order. Two indexes are equal when their maps are equal.
 */
package app.net.trust;

import O5.d;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import k5.g;

public final class IssuerCertIndex implements d {
    /**
     * Keyed by X500Principal, so names match by principal equality; a certificate given twice is
     * kept once in its set.
     */
    public final LinkedHashMap issuerCerts;

    public IssuerCertIndex(X509Certificate... caCerts) {
        g.e(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            g.d(subjectX500Principal, "caCert.subjectX500Principal");
            Set set = (Set) linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(caCert);
        }
        this.issuerCerts = linkedHashMap;
    }

    @Override
    public final X509Certificate a(X509Certificate cert) {
        X509Certificate issuer = null;
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> set = (Set) this.issuerCerts.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        // The first candidate whose public key verifies the certificate's signature is the issuer
        for (X509Certificate x509Certificate : set) {
            boolean verified;
            try {
                cert.verify(x509Certificate.getPublicKey());
                verified = true;
            } catch (Exception e) {
                verified = false;
            }
            if (verified) {
                issuer = x509Certificate;
                break;
            }
        }
        return issuer;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return (o instanceof IssuerCertIndex) && g.a(((IssuerCertIndex) o).issuerCerts, this.issuerCerts);
    }

    @Override
    public final int hashCode() {
        return this.issuerCerts.hashCode();
    }
}
