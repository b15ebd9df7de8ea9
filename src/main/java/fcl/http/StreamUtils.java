package fcl.http;

import java.io.InputStream;
import java.nio.charset.Charset;

public final class StreamUtils {
    public StreamUtils() {
    }

    public static String readStream(InputStream input, Charset charset) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        byte[] buf = new byte[4096];

        while(true) {
            int bytesRead = input.read(buf);
            if (bytesRead == -1) {
                return stringBuffer.toString();
            }

            stringBuffer.append(new String(buf, 0, bytesRead, charset));
        }
    }

    public static String decodeString(String code) {
        int length = code.length();
        char[] data = new char[length];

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
