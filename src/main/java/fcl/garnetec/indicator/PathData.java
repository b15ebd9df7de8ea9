package fcl.garnetec.indicator;

public class PathData {
    public float offset;
    public float[] points;

    // Decodes a string obfuscated by XOR with two alternating keys
    public static String decodeString(String encoded) {
        char[] decoded = new char[encoded.length()];
        for(int i = encoded.length() - 1; i >= 0; i--) {
            decoded[i] = (char)(encoded.charAt(i) ^ 0x10);

            if(--i < 0) break;
            decoded[i] = (char)(encoded.charAt(i) ^ 0x5a);
        }

        return new String(decoded);
    }
}
