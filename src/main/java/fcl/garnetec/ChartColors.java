/*
 * Holds the fixed colours the charts draw with and turns dp sizes and numbers into pixels and
 * display text. Numbers are always formatted in Locale.US, so grouping uses commas and the decimal
 * mark is a dot on every device. Several methods and constants are aliases that share one value or
 * one result.
 */
package fcl.garnetec;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Chart colours and number formats shared by the charts.
 */
public final class ChartColors {
    /**
     * Color.rgb gives fully opaque colour ints.
     */
    public static final int UP_COLOR = Color.rgb(240, 88, 88);
    public static final int DOWN_COLOR = Color.rgb(82, 148, 231);
    public static final int MA5_COLOR = Color.rgb(231, 25, 9);
    public static final int MA10_COLOR = Color.rgb(255, 152, 0);
    public static final int MA20_COLOR = Color.rgb(76, 175, 80);
    public static final int MA60_COLOR = Color.rgb(33, 150, 243);
    public static final int MA120_COLOR = Color.rgb(156, 39, 176);
    public static final int MA_OPTIONAL_COLOR = Color.rgb(121, 85, 72);
    public static final int LEVEL_LINE = Color.rgb(190, 190, 190);
    public static final int SIGNAL_LINE = Color.rgb(16, 197, 224);
    /**
     * These two share SIGNAL_LINE's value, and lineColor1 to lineColor5 share the moving-average
     * colours in order.
     */
    public static final int SIGNAL_LINE_COLOR = SIGNAL_LINE;
    public static final int DEFAULT_SIGNAL_COLOR = SIGNAL_LINE;
    public static final int lineColor = Color.rgb(231, 25, 9);
    public static final int lineColor1 = MA5_COLOR;
    public static final int lineColor2 = MA10_COLOR;
    public static final int lineColor3 = MA20_COLOR;
    public static final int lineColor4 = MA60_COLOR;
    public static final int lineColor5 = MA120_COLOR;
    public static final int gridLineColor = Color.rgb(221, 221, 221);

    private ChartColors() {
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density, so 10 dp on a density of 2 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Grouped number with the given fraction digits, e.g. 12,345.60. */
    public static String formatNumber(double value, int digits) {
        // Digits below 0 count as 0. The formatter rounds half up, so (1234.5, 0) gives 1,235 and
        // (1234.567, 2) gives 1,234.57.
        return String.format(Locale.US, "%,." + Math.max(0, digits) + "f", value);
    }

    public static String formatValue(double value, int digits) {
        // Gives the same text as formatNumber.
        return formatNumber(value, digits);
    }

    public static String formatDecimal(double value, int digits) {
        // Gives the same text as formatNumber.
        return formatNumber(value, digits);
    }

    public static String formatInteger(long value) {
        // 1234567 gives 1,234,567.
        return String.format(Locale.US, "%,d", value);
    }

    /** The divisor a scaled axis shows its values in, e.g. 1,000. */
    public static String formatScale(int scale) {
        return formatInteger(scale);
    }

    public static String unitLabel(int scale) {
        // Gives the same text as formatScale.
        return formatScale(scale);
    }
}
