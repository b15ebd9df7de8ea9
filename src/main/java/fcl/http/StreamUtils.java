/*
 * Reads a stream fully into a string, and undoes a position-based character XOR.
 */
package fcl.http;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class StreamUtils {
    public StreamUtils() {
    }

    /**
     * Reads 4096-character chunks until the end of the stream; the stream is not closed here, so
     * the caller must close it.
     */
    public static String readStream(InputStream input, Charset charset) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        Reader reader = new InputStreamReader(input, charset);
        char[] buf = new char[4096];

        while(true) {
            int charsRead = reader.read(buf);
            if (charsRead == -1) {
                return stringBuffer.toString();
            }

            stringBuffer.append(buf, 0, charsRead);
        }
    }

    public static String decodeString(String code) {
        int length = code.length();
        char[] data = new char[length];

        // Working back from the end, characters alternate between XOR 1 and XOR 91: for a
        // three-character input, indices 2 and 0 use 1 and index 1 uses 91.
        for(int i = length - 1; i >= 0; --i) {
            data[i] = (char)(code.charAt(i) ^ 1);
            i--;
            if (i < 0) {
                break;
            }

            data[i] = (char)(code.charAt(i) ^ 91);
        }

        return new String(data);
    }
}
