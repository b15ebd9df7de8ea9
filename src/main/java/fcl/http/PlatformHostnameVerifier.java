package fcl.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class PlatformHostnameVerifier implements HostnameVerifier {
    // Captured before this verifier is installed as the default, so checks go to the platform verifier
    private final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    PlatformHostnameVerifier() {
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return platformVerifier.verify(s, sslSession);
    }
}
