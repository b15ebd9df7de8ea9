/*
 * Runs a GET for the request set on the task. The connection is opened and configured off the main
 * thread, then the status and connection are handed to the request's parseResponse. onStart and
 * onComplete bracket the work on the main thread. Any exception is logged and reported through
 * onError with REQUEST_ERROR_CODE, and the task then completes with false.
 */
package fcl.http;

import fcl.garnetec.indicator.TextLabel;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

final class GetRequestTask extends RequestTask {
    GetRequestTask() {
    }

    @Override
    protected Boolean doInBackground(NetworkRequest<?, ?>... networkRequests) {
        Boolean result = false;

        try {
            String urlStr = this.request.getUrl();
            URL url = new URL(urlStr);
            // For URLs with the decoded prefix, this replaces the process-wide default verifier,
            // which then also applies to HTTPS connections opened elsewhere afterwards.
            if (urlStr.startsWith(TextLabel.decodeString(""))) {
                HttpsURLConnection.setDefaultHostnameVerifier(HttpUtils.HOSTNAME_VERIFIER);
            }

            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(HttpConfig.getConnectTimeout());
            connection.setDoInput(true);
            connection.setUseCaches(this.request.isUseCaches());
            connection.setRequestMethod(NetworkRequest.DEFAULT_METHOD);
            if (this.request.headers != null) {
                for (Map.Entry<String, String> entry : this.request.headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            int responseCode = connection.getResponseCode();
            // parseResponse decides success and reads the body; the connection is disconnected
            // only after it returns.
            boolean success = this.request.parseResponse(responseCode, connection);
            connection.disconnect();
            result = success;
        } catch (Exception e) {
            e.printStackTrace();
            this.request.onError(NetworkRequest.REQUEST_ERROR_CODE, e.getMessage());
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        this.request.onComplete(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.request.onStart();
    }
}
