/*
 * Draws a volume-at-price profile: the visible price range is split into a set number of equal
 * horizontal bins. Each bin collects the volume of the visible bars whose close falls inside it.
 * The data hooks do nothing, and all work happens in onCalcXY, which builds the bins from
 * valueList, the visible indexes and the value range from updateMaxMinValue. onDraw then paints
 * one bar per bin, with length proportional to the bin's share of the visible volume, and labels
 * it with that share in percent. The bin count is settingList entry 0.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;
import fcl.http.StreamUtils;

import java.util.ArrayList;
import java.util.List;

public class VolumeAtPriceChart extends OverlayChart {
    public final static String TITLE = StreamUtils.decodeString("");
    private final static int BIN_COUNT_INDEX = 0;

    /**
     * Rebuilt on every onCalcXY call. It is empty until that first runs, and onDraw checks for
     * this.
     */
    private ArrayList<VolumeAtPriceData> bins = new ArrayList<>();

    @Override
    public String getTitle() {
        return SettingInfo.decodeString("");
    }

    public VolumeAtPriceChart(ChartView chartView) {
        super(chartView);
        this.customDrawing = true;
    }

    /**
     * Neither data hook keeps state, because onCalcXY recomputes the bins from valueList on each
     * layout.
     */
    @Override
    public void onProcessRealtimeData(boolean plusPosition) {
    }

    @Override
    public void onProcessSnapshotData() {
    }

    @Override
    public void updateMaxMinValue(int sIdx, int eIdx) {
        super.updateMaxMinValue(sIdx, eIdx);
        // Adds the visible closes to the range so that every close falls inside some bin.
        for (int i = startIndex; i <= endIndex; i++) {
            double v = valueList.get(i).close;
            if (v > maxValue) maxValue = v;
            if (v < minValue) minValue = v;
        }
    }

    @Override
    public void onCalcXY(RectF area) {
        super.onCalcXY(area);

        // With no bars there is nothing to bin, and bins keeps its previous contents.
        if (valueList.size() == 0) return;

        // Split the visible price range into equal bins from the top down
        int bc = (int) settingList.get(0).value;
        double binTop = maxValue;
        // Example: a max of 110, a min of 100 and 5 bins give a range of 2 and the bins 110-108,
        // 108-106, 106-104, 104-102 and 102-100.
        double range = (maxValue - minValue) / bc;
        // Sized to the full list but indexed by absolute bar index, so only entries startIndex to
        // endIndex are filled.
        double[] volumeShare = new double[valueList.size()];

        bins.clear();
        for (int i = 0; i < bc; ++i) {
            VolumeAtPriceData bin = new VolumeAtPriceData(this);
            bin.topPrice = binTop;
            binTop -= range;
            bin.bottomPrice = binTop;
            bins.add(bin);
        }

        // Share of each visible bar in the total visible volume, in percent
        double totalVolume = 0.0F;
        for (int i = startIndex; i <= endIndex; ++i) {
            totalVolume += valueList.get(i).trans;
        }
        // Each visible bar's share of the visible volume. These shares add up to 100.
        for (int i = startIndex; i <= endIndex; ++i) {
            volumeShare[i] = valueList.get(i).trans / totalVolume * 100.0F;
        }
        // Bins are scanned from the top and the first match wins, so a close exactly on a
        // boundary, such as 108, goes to the upper bin.
        for (int i = startIndex; i <= endIndex; ++i) {
            for (int j = 0; j < bc; ++j) {
                VolumeAtPriceData bin = bins.get(j);
                if (valueList.get(i).close <= bin.topPrice && valueList.get(i).close >= bin.bottomPrice) {
                    bin.volume += valueList.get(i).trans;
                    bin.share += volumeShare[i];
                    break;
                }
            }
        }

        // The largest share sets the scale, so the fullest bin spans the whole chart width.
        double maxShare = 0.0F;
        for (int i = 0; i < bc; ++i) {
            VolumeAtPriceData bin = bins.get(i);
            if (maxShare < bin.share) {
                maxShare = bin.share;
            }
        }

        // Bins are stacked without gaps: each bin starts where the previous one ended, beginning
        // at the chart's top edge.
        float currentY = chartRect.top;
        binTop = maxValue;
        for (int i = 0; i < bc; ++i) {
            VolumeAtPriceData bin = bins.get(i);
            // Example: with shares of 40 and 20 and a chart 300 wide, the bars are 300 and 150
            // long.
            bin.length = (float) (bin.share / maxShare) * (chartRect.right - chartRect.left);
            bin.topY = currentY;
            binTop -= range;
            bin.bottomY = getYPositionByValue(binTop);
            currentY = bin.bottomY;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bins.size() == 0) return;
        paint.setTextSize(textSize);
        // Style 1 is Typeface.BOLD.
        paint.setTypeface(Typeface.create((String) null, 1));

        int bc = (int) settingList.get(0).value;
        for (int i = 0; i < bc; ++i) {
            VolumeAtPriceData bin = bins.get(i);
            paint.setColor(Color.rgb(208, 208, 208));
            // The translucent grey rectangle shows only as a 1-pixel border around the inner fill
            // drawn next.
            paint.setAlpha(95);
            RectF rect = new RectF(0.0F, bin.topY, bin.length, bin.bottomY);
            canvas.drawRect(rect, paint);
            // setColor also resets alpha, so this inner fill is opaque.
            paint.setColor(Color.rgb(255, 255, 192));
            rect.set(1.0F, bin.topY + 1.0F, bin.length - 1.0F, bin.bottomY - 1.0F);
            canvas.drawRect(rect, paint);
            String text = new StringBuilder().insert(0, ChartColors.formatValue(bin.share, 2)).append(StreamUtils.decodeString("")).toString();
            paint.setColor(Color.rgb(252, 0, 0));
            paint.setAlpha(242);
            // A bar longer than 15% of the width gets its label inside, ending about 8 pixels per
            // character before the bar's end. Shorter bars have the label start at the bar's end.
            if (bin.length > (chartRect.right - chartRect.left) * 0.15) {
                canvas.drawText(text, bin.length - text.length() * 8, (bin.topY + bin.bottomY) / 2.0F, paint);
            } else {
                canvas.drawText(text, bin.length, (bin.topY + bin.bottomY) / 2.0F, paint);
            }
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float x, float y) {
        settingBox.begin(canvas, x, y)
                .addText(new StringBuilder().insert(0, getTitle()).append(StreamUtils.decodeString("")).append((int) settingList.get(0).value).toString())
                .end();
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        // A bin count below 1 is raised to 1, which keeps the range division in onCalcXY defined.
        if (settings.get(0).value < 1.0F) {
            settings.get(0).value = 1.0F;
        }
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> list = new ArrayList<>();
        // The only setting is the VALUE-type bin count read as settingList.get(0).value.
        list.add(new SettingInfo(SettingInfo.decodeString(""), SettingInfo.Type.VALUE, 7, 0, 0f, false));
        return list;
    }
}
