/*
 * Holds one bar's price, trading and time values as public fields, plus a helper that XORs
 * characters with two alternating fixed keys.
 */
package fcl.garnetec;

public class ValueInfo {
    public static String xorDecode(String s) {
        int key = 83;
        int key2 = 27;

        int len = s.length();
        char result[] = new char[len];
        // Walks down from the last index two at a time, so the last char gets key2 and its left
        // neighbour key; for length 3, indices 2 and 0 use key2.
        for (int i = len - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i) ^ key2);

            if (i - 1 >= 0) {
                result[i - 1] = (char) (s.charAt(i - 1) ^ key);
            }
            i--;
        }

        return new String(result);
    }

    public double open;
    public double high;
    public double low;
    public double close;
    public long stockIndividualTrans;
    public long stockForeignTrans;
    public long stockOrganTrans;
    public long indexDailyAccTrans;
    public long stockIndividualAccTrans;
    public long stockForeignAccTrans;
    public long stockOrganAccTrans;
    public double trans;
    public long timeMs;
    public String baseTime;
    public String printTime;
    public int tradar;
    public int tradarTrend;
}
