/*
 * Makes a request whose result is the response body as a string, read only for status 200 and
 * decoded with the request's charset.
 */
package fcl.http;

import fcl.garnetec.indicator.Indicator;
import fcl.garnetec.setting.view.ToolBoxPopup;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

public abstract class TextRequest<T1> extends NetworkRequest<T1, String> {
    public TextRequest() {
    }

    public TextRequest(T1 data) {
        super(data);
    }

    public TextRequest(T1 data, Charset charset) {
        // The charset is assigned through setCharset with no null check, so a null argument
        // replaces the default.
        super(data);
        this.setCharset(charset);
    }

    public TextRequest(Charset charset) {
        this.setCharset(charset);
    }

    @Override
    boolean parseResponse(int responseCode, HttpURLConnection connection) throws Exception {
        boolean result = false;
        // Stored first, so callbacks and getHeaderValues see this response.
        this.setResponseCode(responseCode);
        this.setConnection(connection);
        if (responseCode == 200) {
            InputStream input = null;

            try {
                input = connection.getInputStream();
                this.result = StreamUtils.readStream(input, this.getCharset());
                // Success also requires the subclass's isResultValid to accept the text.
                result = this.isResultValid(this.result);
            } catch (Exception e) {
                e.printStackTrace();
                // A read failure overwrites the stored code with PARSE_ERROR_CODE.
                this.setResponseCode(PARSE_ERROR_CODE);
                this.onError(PARSE_ERROR_CODE, e.getMessage());
            } finally {
                if (input != null) {
                    input.close();
                }

            }

            return result;
        } else {
            // Non-200 statuses go to the global handler; its answer is not used here, and the code
            // and URL are then logged.
            this.dispatchResponse(responseCode, connection);
            System.out.println(new StringBuilder().insert(0, Indicator.decodeString("")).append(responseCode).append(ToolBoxPopup.xorDecode("")).append(connection.getURL().toString()).toString());
            return true;
        }
    }
}
