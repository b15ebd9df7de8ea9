/*
 * Gives overlay charts an optional logarithmic value axis in place of SubChart's linear mapping.
 * Chart mode 2 toggles logScale, and while it is on both getYPositionByValue and
 * getValueByYPosition use the log formula.
 */
package fcl.garnetec.overlay;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;

public abstract class OverlayChart extends SubChart {
    // Log座標下的最小值
    private static final double MIN_RANGE = 0.1f;
    // 使用Log座標
    private boolean logScale = false;
    protected boolean drawingSettingBox = true;

    /**
     * Get Y axis position by value
     *
     * @param value inputted value
     * @return Y axis position
     */
    @Override
    public final float getYPositionByValue(double value) {
        if (logScale) {
            if (minValue >= MIN_RANGE) {
                // The fraction of the height is log10(max/value) / log10(max/min), so maxValue
                // maps to the top. With min 10, max 1000 and value 100 it is 1/2.
                float d2 = (float) (Math.log10(maxValue / value) / Math.log10(maxValue / minValue)) * (chartRect.bottom - chartRect.top) + chartRect.top;
                return d2;
            } else {
                // A minimum below MIN_RANGE is shifted by a so it becomes MIN_RANGE. The log
                // branch then runs on the shifted range, and the fields are restored afterwards.
                double a = -minValue + MIN_RANGE;
                maxValue += a;
                minValue += a;
                float m = getYPositionByValue(value + a);
                maxValue -= a;
                minValue -= a;
                return m;
            }
        } else {
            return super.getYPositionByValue(value);
        }
    }

    /**
     * Get value by Y axis position
     *
     * @param yPos Y axis position
     * @return value of this position
     */
    @Override
    public final double getValueByYPosition(float yPos) {
        if (logScale) {
            if (minValue >= MIN_RANGE) {
                // The inverse of the mapping is max * (min/max)^fraction, so fraction 0 gives
                // maxValue and fraction 1 gives minValue.
                double d = maxValue * Math.pow(minValue / maxValue, (yPos - chartRect.top) / (chartRect.bottom - chartRect.top));
                return d;
            } else {
                double a = -minValue + MIN_RANGE;
                maxValue += a;
                minValue += a;
                double m = getValueByYPosition(yPos) - a;
                maxValue -= a;
                minValue -= a;
                return m;
            }
        } else {
            return super.getValueByYPosition(yPos);
        }
    }

    @Override
    public void onChartModeChanged(final int mode, final boolean value) {
        super.onChartModeChanged(mode, value);
        switch (mode) {
            case 2: // Log座標
                logScale = value;
                break;
        }
    }

    public OverlayChart(ChartView view) {
        super(view);
    }

    public final boolean isDrawingSettingBox() {
        return drawingSettingBox;
    }
}
