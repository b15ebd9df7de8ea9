/*
 * Starts asynchronous GET and POST requests, and also offers a blocking string fetch and a
 * form-style parameter encoder. The async entry points store the URL, headers and body on the
 * NetworkRequest, log the URL, and hand the request to a new GetRequestTask or PostRequestTask.
 * Results then arrive through the request's callbacks. Every GET variant goes through
 * getAsyncWithHeaders and every POST variant through postAsyncWithHeaders; the encoded POST
 * variants first build the body with encodeParams.
 */
package fcl.http;

import fcl.garnetec.setting.SubChartBundle;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtils {
    public static final int ERROR_CODE = -200;
    public static final String PARAM_SEPARATOR = SubChartBundle.decodeString("");
    public static final String KEY_VALUE_SEPARATOR = StreamUtils.decodeString("");
    /**
     * Shared by the tasks and fetchString. It is created when this class first initializes, so it
     * captures whichever default verifier is installed at that moment.
     */
    static PlatformHostnameVerifier HOSTNAME_VERIFIER = new PlatformHostnameVerifier();

    public HttpUtils() {
    }

    public static void getAsync(String url, NetworkRequest<?, ?> request) {
        getAsyncWithHeaders(url, (HashMap)null, request);
    }

    public static void getAsyncWithHeaders(String url, HashMap<String, String> headers, NetworkRequest<?, ?> request) {
        request.setUrl(url);
        request.setHeaders(headers);
        System.out.println(new StringBuilder().insert(0, StreamUtils.decodeString("")).append(url).toString());
        // A fresh task is made per call, because an AsyncTask instance can execute only once.
        GetRequestTask task = new GetRequestTask();
        task.setRequest(request);
        task.execute(new NetworkRequest[]{request});
    }

    /**
     * The cache flag stays set on the request object after this call.
     */
    public static void getCachedAsync(String url, NetworkRequest<?, ?> request) {
        request.setUseCaches(true);
        getAsync(url, request);
    }

    /**
     * Blocks the calling thread for the whole exchange. Returns the body, decoded with the given
     * charset, only for status 200; any other status or any exception gives null.
     */
    public static String fetchString(String url, Charset charset) {
        try {
            URL requestUrl = new URL(url);
            System.out.println(new StringBuilder().insert(0, StreamUtils.decodeString("")).append(url).toString());
            if (url.startsWith(SubChartBundle.decodeString(""))) {
                HttpsURLConnection.setDefaultHostnameVerifier(HOSTNAME_VERIFIER);
            }

            HttpURLConnection connection = (HttpURLConnection)requestUrl.openConnection();
            connection.setConnectTimeout(HttpConfig.getConnectTimeout());
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod(StreamUtils.decodeString(""));
            String responseContent = null;
            if (connection.getResponseCode() == 200) {
                InputStream input = connection.getInputStream();
                responseContent = StreamUtils.readStream(input, charset);
                input.close();
            }

            connection.disconnect();
            return responseContent;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for an empty table or when URL-encoding fails. Each pair is written as key, the
     * key-value separator, then value, with the parameter separator before every pair except the
     * first. Order follows the Hashtable key enumeration, which is not sorted.
     */
    public static byte[] encodeParams(Hashtable<String, String> params, String charset) {
        byte[] postData = null;
        int paramCount = params.size();
        if (paramCount > 0) {
            StringBuffer sb = new StringBuffer();
            Enumeration<String> keys = params.keys();
            String key;
            // Without a charset, keys and values are written raw, so separator characters inside
            // them are not escaped.
            if (charset == null) {
                while(keys.hasMoreElements()) {
                    sb.append(sb.length() == 0 ? "" : SubChartBundle.decodeString(""));
                    key = keys.nextElement();
                    sb.append(key).append(StreamUtils.decodeString("")).append(params.get(key));
                }
            } else {
                try {
                    while(keys.hasMoreElements()) {
                        sb.append(sb.length() == 0 ? "" : SubChartBundle.decodeString(""));
                        key = keys.nextElement();
                        // URLEncoder escapes reserved characters and turns a space into a plus: a
                        // value x y becomes x+y.
                        sb.append(URLEncoder.encode(key, charset));
                        sb.append(StreamUtils.decodeString(""));
                        String value = params.get(key);
                        sb.append(URLEncoder.encode(value, charset));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return postData;
                }
            }

            // getBytes uses the platform default charset. URL-encoded text is pure ASCII, so the
            // default only matters on the raw path.
            postData = sb.toString().getBytes();
        }

        return postData;
    }

    public static void postAsyncEncoded(String url, Hashtable<String, String> params, String charset, NetworkRequest<?, ?> request) {
        byte[] data = encodeParams(params, charset);
        postAsyncWithHeaders(url, (HashMap)null, data, request);
    }

    public static void postAsyncWithHeadersEncoded(String url, HashMap<String, String> headers, Hashtable<String, String> params, String charset, NetworkRequest<?, ?> request) {
        byte[] data = encodeParams(params, charset);
        postAsyncWithHeaders(url, headers, data, request);
    }

    public static void postAsync(String url, byte[] data, NetworkRequest<?, ?> request) {
        postAsyncWithHeaders(url, (HashMap)null, data, request);
    }

    public static void postAsyncWithHeaders(String url, HashMap<String, String> headers, byte[] data, NetworkRequest<?, ?> request) {
        // These fields are set before the task starts, because onPreExecute and doInBackground
        // read them from the request.
        request.setHeaders(headers);
        request.setBody(data);
        request.setUrl(url);
        System.out.println(new StringBuilder().insert(0, SubChartBundle.decodeString("")).append(url).toString());
        PostRequestTask task = new PostRequestTask();
        task.setRequest(request);
        task.execute(new NetworkRequest[]{request});
    }
}
