/*
 * Base class for an HTTP request's state and callbacks. It holds the URL, headers, body and cache
 * flag set before a task runs, plus the response code, connection and parsed result filled in as
 * the response is handled. Subclasses implement parseResponse, which the tasks call with the
 * status and open connection. They may also override isResultValid, onStart, onError and
 * onComplete. T1 is caller data carried along with the request, and T2 is the result type.
 */
package fcl.http;

import fcl.garnetec.ValueInfo;
import fcl.garnetec.setting.view.ToolBoxPopup;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NetworkRequest<T1, T2> {
    public static final String HEADER_NAME = ValueInfo.xorDecode("");
    public static final String DEFAULT_METHOD = ToolBoxPopup.xorDecode("");
    /**
     * Both codes are negative, so they cannot collide with an HTTP status, and they tell parse
     * failures apart from transport failures.
     */
    public static final int PARSE_ERROR_CODE = -200;
    public static final int REQUEST_ERROR_CODE = -201;

    protected String url;
    private HttpURLConnection connection;
    private int responseCode;
    private String requestName;
    private boolean useCaches;
    protected T1 data;
    protected byte[] body;
    protected T2 result;
    /**
     * Read from HttpConfig at construction, so changing the default later does not affect existing
     * requests; Charset.forName throws if the configured name is unsupported.
     */
    private Charset charset = Charset.forName(HttpConfig.getDefaultCharsetName());
    HashMap<String, String> headers = null;

    /**
     * Unlike the charset constructors, this assigns without a null check.
     */
    void setCharset(Charset charset) {
        this.charset = charset;
    }

    public NetworkRequest() {
        useCaches = false;
    }

    public NetworkRequest(T1 data) {
        useCaches = false;
        this.data = data;
    }

    public NetworkRequest(T1 data, Charset charset) {
        useCaches = false;
        this.data = data;
        if (charset != null) {
            this.charset = charset;
        }
    }

    public NetworkRequest(Charset charset) {
        useCaches = false;
        if (charset != null) {
            this.charset = charset;
        }
    }

    public void onStart() {
    }

    void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    protected HashMap<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Called on the background thread; its return value becomes the success flag passed to
     * onComplete.
     */
    abstract boolean parseResponse(int responseCode, HttpURLConnection connection) throws Exception;

    public boolean isResultValid(T2 result) {
        return true;
    }

    public final T2 getResult() {
        return this.result;
    }

    protected HttpURLConnection getConnection() {
        return this.connection;
    }

    public void setUseCaches(boolean useCaches) {
        this.useCaches = useCaches;
    }

    /**
     * The tasks and TextRequest call this from the background thread.
     */
    protected void onError(int errorCode, String msg) {
    }

    protected boolean dispatchResponse(int responseCode, HttpURLConnection connection) {
        return HttpConfig.handleResponse(responseCode, this, connection);
    }

    public void onComplete(boolean success) {
    }

    void setBody(byte[] body) {
        this.body = body;
    }

    void setConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    Charset getCharset() {
        return this.charset;
    }

    public byte[] getBody() {
        return this.body;
    }

    public boolean isUseCaches() {
        return this.useCaches;
    }

    /**
     * Needs the connection stored by setConnection, which TextRequest.parseResponse provides; the
     * result is null when the header is absent.
     */
    public List<String> getHeaderValues() {
        Map<String, List<String>> headerFields = this.connection.getHeaderFields();
        return headerFields.get(HEADER_NAME);
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getRequestName() {
        return this.requestName;
    }

    public T1 getData() {
        return this.data;
    }

    public void setData(T1 data) {
        this.data = data;
    }
}
