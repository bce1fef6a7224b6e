// Stand-in for OkHttp's TrustRootIndex.
package O5;

import java.security.cert.X509Certificate;

public interface d {
    X509Certificate a(X509Certificate cert);
}
