/*
 * Holds fixed chart flags, a default count and text constants; three of the strings are built at
 * class load by SubChart and Indicator decoder methods.
 */
package fcl.garnetec;

import fcl.garnetec.indicator.Indicator;

public final class ChartConstants {
    public static final boolean TEST_ENABLED = false;
    public static final boolean DEBUG_ENABLED = false;
    public static final int DEFAULT_COUNT = 3;
    public static final String SUB_CHART_EMPTY = SubChart.decodeString("");
    public static final String TAG_EMPTY = Indicator.decodeString("");
    public static final String EMPTY_TEXT = "";
    public static final String DEFAULT_TEXT = SubChart.decodeString("");
}
