/*
 * Holds process-wide HTTP settings in static fields. The default charset name is read when each
 * NetworkRequest is built. The connect timeout is applied by the tasks and by fetchString. An
 * optional handler receives responses that requests dispatch. A change affects only requests
 * created or connected afterwards.
 */
package fcl.http;

import fcl.garnetec.indicator.TextLabel;

import java.net.HttpURLConnection;

public class HttpConfig {
    public static String defaultCharsetName;
    private static int connectTimeout;
    private static ResponseHandler errorHandler;

    static {
        defaultCharsetName = TextLabel.decodeString("");
        // Ten seconds, in the milliseconds that URLConnection.setConnectTimeout expects.
        connectTimeout = 10000;
        errorHandler = null;
    }

    public HttpConfig() {
    }

    public static void setErrorHandler(ResponseHandler responseHandler) {
        errorHandler = responseHandler;
    }

    public static void setConnectTimeout(int timeout) {
        connectTimeout = timeout;
    }

    public static String getDefaultCharsetName() {
        return defaultCharsetName;
    }

    public static void setDefaultCharsetName(String name) {
        defaultCharsetName = name;
    }

    static boolean handleResponse(int responseCode, NetworkRequest<?, ?> request, HttpURLConnection connection) {
        // Returns false when no handler has been set.
        return errorHandler == null ? false : errorHandler.onResponse(responseCode, request, connection);
    }

    static int getConnectTimeout() {
        return connectTimeout;
    }
}
