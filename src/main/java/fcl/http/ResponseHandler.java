/*
 * Callback that receives a response's code, request and open connection.
 */
package fcl.http;

import java.net.HttpURLConnection;

public interface ResponseHandler {
    boolean onResponse(int responseCode, NetworkRequest<?, ?> request, HttpURLConnection connection);
}
