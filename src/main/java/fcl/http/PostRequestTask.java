/*
 * Runs a POST for the request set on the task: it writes the body, then lets parseResponse judge
 * the reply. The response code is stored on the request before parsing. If parsing fails, the
 * error stream is read with the request's charset and passed to onError along with that code.
 * onStart and onComplete run on the main thread around the background work. Any exception ends in
 * onError with REQUEST_ERROR_CODE and a false result.
 */
package fcl.http;

import fcl.garnetec.indicator.LegendPainter;
import fcl.garnetec.indicator.MultiPeriodAverage;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

final class PostRequestTask extends RequestTask {
    PostRequestTask() {
    }

    @Override
    protected Boolean doInBackground(NetworkRequest<?, ?>... networkRequests) {
        Boolean result = false;

        try {
            String urlStr = this.request.getUrl();
            URL url = new URL(urlStr);
            if (urlStr.startsWith(LegendPainter.decodeString(""))) {
                HttpsURLConnection.setDefaultHostnameVerifier(HttpUtils.HOSTNAME_VERIFIER);
            }

            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(HttpConfig.getConnectTimeout());
            connection.setDoInput(true);
            // Required for getOutputStream below; the stream is opened even when there is no body.
            connection.setDoOutput(true);
            connection.setUseCaches(this.request.isUseCaches());
            connection.setRequestMethod(MultiPeriodAverage.decodeString(""));
            if (this.request.headers != null) {
                for (Map.Entry<String, String> entry : this.request.headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            OutputStream output = connection.getOutputStream();
            if (this.request.body != null) {
                output.write(this.request.body);
            }

            // Reading the status completes the write and sends the request.
            int responseCode = connection.getResponseCode();
            this.request.setResponseCode(responseCode);
            boolean success = this.request.parseResponse(responseCode, connection);
            if (!success) {
                // getErrorStream returns null when the server sent no error body; readStream then
                // throws, and onError receives a null message.
                InputStream input = connection.getErrorStream();

                try {
                    String errorString = StreamUtils.readStream(input, this.request.getCharset());
                    this.request.onError(responseCode, errorString);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.request.onError(responseCode, (String)null);
                } finally {
                    if (input != null) {
                        input.close();
                    }
                }
            } else {
                result = true;
            }

            output.close();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            this.request.onError(NetworkRequest.REQUEST_ERROR_CODE, e.getMessage());
        }

        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.request.onStart();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        this.request.onComplete(result);
    }
}
