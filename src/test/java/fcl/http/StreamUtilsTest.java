package fcl.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class StreamUtilsTest {
    @Test
    public void aCharacterAcrossTwoReadsComesWhole() throws Exception {
        String text = "a".repeat(4095) + "가"; // its three bytes start at the last of the first 4096
        assertEquals(text, StreamUtils.readStream(new ByteArrayInputStream(text.getBytes(UTF_8)), UTF_8));
    }
}
